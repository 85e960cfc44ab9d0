/*
 * Reuses the AddCommentPojo fields and adds the string id of the comment being updated.
 */
package com.welvovel.gameon.bean;

public class UpdateCommentPojo extends AddCommentPojo {

    String commentid;

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }
}
