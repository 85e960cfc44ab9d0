package com.welvovel.gameon.callbacks;

import com.welvovel.gameon.bean.LoginSignupPojo;

/**
 * Sends the signup request.
 */
public interface LoginCallback {
    void signUp(LoginSignupPojo request);
}
