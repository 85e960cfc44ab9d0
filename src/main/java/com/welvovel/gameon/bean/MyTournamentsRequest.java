/*
 * Paged tournaments query for the user named by otheruserid. Both limit and page are sent as
 * strings.
 */
package com.welvovel.gameon.bean;

public class MyTournamentsRequest extends UserKeys {

    String limit;
    String page;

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
