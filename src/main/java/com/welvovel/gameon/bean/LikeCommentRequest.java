/*
 * Like or unlike for one comment, naming the post and the comment by string ids. likeUnlike is an
 * int here, while LikePostPojo sends it as a String.
 */
package com.welvovel.gameon.bean;

public class LikeCommentRequest extends BaseRequestPojo {

    String postid;
    String commentid;
    int likeUnlike;

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public int getLikeUnlike() {
        return likeUnlike;
    }

    public void setLikeUnlike(int likeUnlike) {
        this.likeUnlike = likeUnlike;
    }
}
