/*
 * Request that adds the privacy setting as a String to whatever BaseRequestPojo carries.
 */
package com.welvovel.gameon.bean;

public class PrivateSwitchPojo extends BaseRequestPojo {
    String isPrivate;

    public String getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }
}
