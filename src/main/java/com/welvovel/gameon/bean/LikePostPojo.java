/*
 * Like or unlike for a post, with a string post id and a string likeUnlike value, on top of the
 * BaseRequestPojo fields.
 */
package com.welvovel.gameon.bean;

public class LikePostPojo extends BaseRequestPojo {

    String postid;
    String likeUnlike;

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getLikeUnlike() {
        return likeUnlike;
    }

    public void setLikeUnlike(String likeUnlike) {
        this.likeUnlike = likeUnlike;
    }
}
