/*
 * Request body that names one comment to delete by its post id and comment id, both strings, on
 * top of the BaseRequestPojo fields.
 */
package com.welvovel.gameon.bean;

public class DeleteCommentPojo extends BaseRequestPojo {

    String postid;
    String comentid;

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getComentid() {
        return comentid;
    }

    public void setComentid(String comentid) {
        this.comentid = comentid;
    }
}
