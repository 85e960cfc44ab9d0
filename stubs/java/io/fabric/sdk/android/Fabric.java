/* Plain stand-in for Fabric, which is not rebuilt here: called members only; crash reporting is not rebuilt, so starting kits does nothing. */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        // Ignores the kits and makes a new object on each call. Fabric returns one shared
        // instance.
        return new Fabric();
    }
}
