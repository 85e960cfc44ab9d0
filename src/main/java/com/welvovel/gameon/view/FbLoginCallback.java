/*
 * Extends BaseCallback with one typed hook that receives a FbLoginResponse on success.
 */
package com.welvovel.gameon.view;

import com.welvovel.gameon.bean.FbLoginResponse;

public interface FbLoginCallback extends BaseCallback {

    void onFbLoginSuccess(FbLoginResponse response);

}
