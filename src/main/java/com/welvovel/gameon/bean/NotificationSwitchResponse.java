/*
 * Plain holder for a notification switch reply: an int onoff state, a session key and a string
 * user id.
 */
package com.welvovel.gameon.bean;

public class NotificationSwitchResponse {

    /**
     * An int here, while NotificationSwitchPojo sends onoff as a String, so callers convert
     * between the two.
     */
    private int onoff;
    private String sessionKey;
    private String userid;

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
