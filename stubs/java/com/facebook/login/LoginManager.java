/* Plain stand-in for the Facebook SDK, which is not rebuilt here: called members only; sign-in is unavailable. */
package com.facebook.login;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Does nothing here. The SDK's logOut clears the current access token.
     */
    public void logOut() {
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        reportUnavailable();
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        reportUnavailable();
    }

    /** Sign-in is not rebuilt: the registered callback hears that the service is unavailable. */
    private void reportUnavailable() {
        if (callback != null) {
            callback.onError(new FacebookException("Facebook sign-in is not available"));
        }
    }
}
