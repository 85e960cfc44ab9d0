/* Plain stand-in for the Facebook SDK, which is not rebuilt here: called members only; sign-in is unavailable. */
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {

    public static class Builder {
        /**
         * These setters drop their values. The SDK's builder keeps them for build().
         */
        public Builder setQuote(String quote) {
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent();
        }
    }
}
