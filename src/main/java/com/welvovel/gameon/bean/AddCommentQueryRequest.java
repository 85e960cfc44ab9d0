/*
 * Adds comment text and a comment image, both Strings, to the fields of GetEventDetailsRequest.
 */
package com.welvovel.gameon.bean;

public class AddCommentQueryRequest extends GetEventDetailsRequest {

    String comment;
    String commentimage;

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
