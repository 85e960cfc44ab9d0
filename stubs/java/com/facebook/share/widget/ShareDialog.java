/* Plain stand-in for the Facebook SDK, which is not rebuilt here: called members only; sign-in is unavailable. */
package com.facebook.share.widget;

import android.support.v4.app.Fragment;

public class ShareDialog {
    public ShareDialog(Fragment fragment) {
    }

    /** Sharing is not rebuilt, so no content can be shown. */
    public static boolean canShow(Class<?> contentType) {
        return false;
    }

    /**
     * Does nothing here. The SDK's dialog opens the share screen.
     */
    public void show(Object content) {
    }
}
