package com.welvovel.gameon.callbacks;

/**
 * Called with the notification switch's on or off value.
 */
public interface SingleStringCallback {
    void setNotificationEnabled(String onoff);
}
