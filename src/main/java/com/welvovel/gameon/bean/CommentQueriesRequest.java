/*
 * Paged query for an event's comments that reuses the GetEventDetailsRequest fields and adds an
 * int page number and an int page size.
 */
package com.welvovel.gameon.bean;

public class CommentQueriesRequest extends GetEventDetailsRequest {

    int page;
    int limit;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
