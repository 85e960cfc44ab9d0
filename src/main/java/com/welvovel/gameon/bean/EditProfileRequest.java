/*
 * Profile update body that carries the clan tag, the email and the in-game name, alongside the
 * BaseRequestPojo fields.
 */
package com.welvovel.gameon.bean;

public class EditProfileRequest extends BaseRequestPojo {

    /**
     * These fields are package-private, so code in the same package can set them without using the
     * setters.
     */
    String clanTagName;
    String email;
    String inGameName;

    public String getClanTagName() {
        return clanTagName;
    }

    public void setClanTagName(String clanTagName) {
        this.clanTagName = clanTagName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInGameName() {
        return inGameName;
    }

    public void setInGameName(String inGameName) {
        this.inGameName = inGameName;
    }
}
