/*
 * Extends BaseCallback with a result hook that takes a LoginSignupResponse.
 */
package com.welvovel.gameon.view;

import com.welvovel.gameon.bean.LoginSignupResponse;

public interface LoginSignupResultCallback extends BaseCallback {

    void onLoginSignupResult(LoginSignupResponse response);

}
