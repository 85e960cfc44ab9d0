/*
 * Holds a post id, comment text and comment image as Strings, on top of the user id and session
 * key from BaseRequestPojo.
 */
package com.welvovel.gameon.bean;

public class AddCommentPojo extends BaseRequestPojo {

    String postid;
    String comment;
    String commentimage;

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentimage() {
        return commentimage;
    }

    public void setCommentimage(String commentimage) {
        this.commentimage = commentimage;
    }
}
