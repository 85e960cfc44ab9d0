package com.welvovel.gameon.bean;

/**
 * Request body that names another user by id.
 */
public class UserKeys extends BaseRequestPojo {

    /**
     * A String id, though some replies carry otheruserid as an int.
     */
    String otheruserid;

    public String getOtheruserid() {
        return otheruserid;
    }

    public void setOtheruserid(String otheruserid) {
        this.otheruserid = otheruserid;
    }
}
