/*
 * Extends BaseCallback with a typed hook that receives a LoginSignupResponse.
 */
package com.welvovel.gameon.view;

import com.welvovel.gameon.bean.LoginSignupResponse;

public interface LoginSignupCallback extends BaseCallback {

    void onLoginSignupSuccess(LoginSignupResponse response);

}
