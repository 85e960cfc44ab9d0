/*
 * Paged query for a post's comments. postid, limit and page are all strings, whereas
 * CommentQueriesRequest uses ints for page and limit.
 */
package com.welvovel.gameon.bean;

public class GetCommentsPojo extends BaseRequestPojo {

    String postid;
    String limit;
    String page;

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
