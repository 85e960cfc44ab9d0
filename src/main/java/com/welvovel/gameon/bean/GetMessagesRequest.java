/*
 * Paged message query that names the sender, the receiver and the thread by string id and adds an
 * int page and limit. It does not extend BaseRequestPojo, so it carries only these five fields.
 */
package com.welvovel.gameon.bean;

public class GetMessagesRequest {

    String senderid;
    String receiverid;
    String threadid;
    /**
     * Primitive ints default to 0, so a page or limit that is never set is still serialized, as 0.
     */
    int page;
    int limit;

    public String getSenderid() {
        return senderid;
    }

    public void setSenderid(String senderid) {
        this.senderid = senderid;
    }

    public String getReceiverid() {
        return receiverid;
    }

    public void setReceiverid(String receiverid) {
        this.receiverid = receiverid;
    }

    public String getThreadid() {
        return threadid;
    }

    public void setThreadid(String threadid) {
        this.threadid = threadid;
    }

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
