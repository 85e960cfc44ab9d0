/*
 * Login actions: sign in, reset a password by email, pass on Android activity results, and
 * register Facebook login.
 */
package com.welvovel.gameon.callbacks;

import android.content.Intent;

import com.welvovel.gameon.bean.LoginSignupPojo;

public interface LoginActivityCallback {
    void signIn(LoginSignupPojo loginRequest);

    void forgotPassword(String email);

    void onActivityOutcome(int requestCode, int resultCode, Intent data);

    void registerFacebookLoginCallback();
}
