package com.welvovel.gameon.bean;

/** Reply of posts/addpostcomments: postcommentid is the new comment's id. */
public class AddCommentResponse extends BaseResponse {

    /**
     * This is an Integer, so it stays null when the reply lacks the field.
     */
    private Integer postcommentid;

    public Integer getPostcommentid() {
        return postcommentid;
    }
}
