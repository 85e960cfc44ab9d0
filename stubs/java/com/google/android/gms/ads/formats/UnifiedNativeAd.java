/* Plain stand-in for Google Mobile Ads, which is not rebuilt here: called members only (none); no ad is ever loaded. */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
