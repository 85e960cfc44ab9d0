package com.welvovel.gameon.bean;

/**
 * Request body carrying the signed-in user's id and session key; most request beans extend it.
 */
public class BaseRequestPojo {

    /**
     * These are Strings, while AllTournamentsRequest and BlockedUsersListResponse.Result use an
     * int userid.
     */
    String userid;
    String sessionKey;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
