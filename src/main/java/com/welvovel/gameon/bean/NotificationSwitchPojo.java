/*
 * Request body that adds a string onoff value to the fields inherited from BaseRequestPojo.
 */
package com.welvovel.gameon.bean;

public class NotificationSwitchPojo extends BaseRequestPojo {

    String onoff;

    public String getOnoff() {
        return onoff;
    }

    public void setOnoff(String onoff) {
        this.onoff = onoff;
    }
}
