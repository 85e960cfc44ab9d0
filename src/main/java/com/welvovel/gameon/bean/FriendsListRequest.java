/*
 * Request body that adds a single string field, otheruserid, to the fields inherited from
 * BaseRequestPojo.
 */
package com.welvovel.gameon.bean;

public class FriendsListRequest extends BaseRequestPojo{

    String otheruserid;

    public String getOtheruserid() {
        return otheruserid;
    }

    public void setOtheruserid(String otheruserid) {
        this.otheruserid = otheruserid;
    }
}
