/*
 * Adds an int comment id to the GetEventDetailsRequest fields to pick out one event comment.
 */
package com.welvovel.gameon.bean;

public class DeleteEventCommentRequest extends GetEventDetailsRequest {

    int comentid;

    public int getComentid() {
        return comentid;
    }

    public void setComentid(int comentid) {
        this.comentid = comentid;
    }
}
