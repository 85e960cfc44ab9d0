package com.welvovel.gameon.bean;

/**
 * One row of the friend list: fid is the friend, userid the target of the row's action.
 */
public class Result {

    /**
     * userid is a boxed Integer and may be null, while fid is a primitive int that reads 0 when
     * absent.
     */
    private Integer userid;
    private int fid;
    private String username;
    private String image;

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
