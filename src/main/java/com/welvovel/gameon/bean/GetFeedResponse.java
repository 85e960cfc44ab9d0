/*
 * Feed reply made of the BaseResponse status plus a list of PostDetail entries read from the
 * postDetail key.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class GetFeedResponse extends BaseResponse {

    private ArrayList<PostDetail> postDetail;

    public ArrayList<PostDetail> getPostDetail() {
        return postDetail;
    }

    public void setPostDetail(ArrayList<PostDetail> postDetail) {
        this.postDetail = postDetail;
    }
}
