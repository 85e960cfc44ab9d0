/*
 * Paged posts query for the user named by UserKeys' otheruserid. limit is a String, but page is an
 * int.
 */
package com.welvovel.gameon.bean;

public class GetPostPojo extends UserKeys {

    String limit;
    int page;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
