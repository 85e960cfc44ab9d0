package com.welvovel.gameon.callbacks;

import com.welvovel.gameon.bean.LoginSignupPojo;

/**
 * onRetry has no arguments, while onLoginResult carries the response.
 */
public interface LoginResultCallback {
    void onLoginResult(LoginSignupPojo response);
    void onRetry();
}
