/* Plain stand-in for Crashlytics, which is not rebuilt here: called members only; no crash is reported. */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
