/*
 * Extends BaseCallback with a completion hook that takes a LoginSignupResponse.
 */
package com.welvovel.gameon.view;

import com.welvovel.gameon.bean.LoginSignupResponse;

public interface LoginSignupCompleteCallback extends BaseCallback {

    void onLoginSignupComplete(LoginSignupResponse response);

}
