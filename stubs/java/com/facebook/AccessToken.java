/* Plain stand-in for the Facebook SDK, which is not rebuilt here: called members only; sign-in is unavailable. */
package com.facebook;

public class AccessToken {
    /** Nobody can be signed in to the stand-in. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
