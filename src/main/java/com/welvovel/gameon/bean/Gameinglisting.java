/*
 * Holds one game listing row: an int id, a name, an image string, creation and modification times
 * as text, and an int active flag, each reached through a plain getter and setter with no checks.
 */
package com.welvovel.gameon.bean;

public class Gameinglisting {

    private int gameslistid;
    private String gamename;
    private String gameimage;
    /**
     * Both timestamps stay raw strings; nothing here parses them, so any format check is left to
     * callers.
     */
    private String createdon;
    private String modified;
    /**
     * An int rather than a boolean, so any number is accepted and callers decide which values
     * count as active.
     */
    private int isactive;

    public int getGameslistid() {
        return gameslistid;
    }

    public void setGameslistid(int gameslistid) {
        this.gameslistid = gameslistid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGameimage() {
        return gameimage;
    }

    public void setGameimage(String gameimage) {
        this.gameimage = gameimage;
    }

    public String getCreatedon() {
        return createdon;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public int getIsactive() {
        return isactive;
    }

    public void setIsactive(int isactive) {
        this.isactive = isactive;
    }

}
