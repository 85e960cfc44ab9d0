package com.welvovel.gameon.callbacks;

import com.welvovel.gameon.bean.LoginSignupPojo;

/**
 * fetchGamesList has no arguments, while signUp carries the request.
 */
public interface LoginResultCallback {
    void signUp(LoginSignupPojo request);
    void fetchGamesList();
}
