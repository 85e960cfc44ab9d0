/*
 * Extends BaseCallback with a hook that receives the loaded ProfileResponse.
 */
package com.welvovel.gameon.view;

import com.welvovel.gameon.bean.ProfileResponse;

public interface ProfileCallback extends BaseCallback {

    void onProfileLoaded(ProfileResponse response);

}
