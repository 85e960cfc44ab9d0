/* Plain stand-in for the Facebook SDK, which is not rebuilt here: called members only; sign-in is unavailable. */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    public AccessToken getAccessToken() {
        // Always null here. The SDK's result carries the granted token.
        return null;
    }
}
