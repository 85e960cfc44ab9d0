package com.welvovel.gameon.bean;

/**
 * The Facebook Graph "me" reply; only the user id is used.
 */
public class FbLoginResponse {

    /**
     * Graph user ids are strings, so id stays a String.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
