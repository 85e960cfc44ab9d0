package com.welvovel.gameon.callbacks;

import com.welvovel.gameon.bean.LoginSignupPojo;

/**
 * Gives back the signup response object.
 */
public interface LoginCallback {
    void onSignupSucceeded(LoginSignupPojo response);
}
