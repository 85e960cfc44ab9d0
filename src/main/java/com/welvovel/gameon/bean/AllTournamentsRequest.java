/*
 * Holds a paged, filtered query for events. It extends nothing, so it declares its own userid and
 * sessionKey.
 */
package com.welvovel.gameon.bean;

public class AllTournamentsRequest {

    /**
     * userid is an int here, unlike the String userid in BaseRequestPojo.
     */
    int userid;
    String sessionKey;
    /**
     * limit and page are ints that read 0 until set.
     */
    int limit;
    int page;
    /**
     * all, eventdate, eventday, ispaid and mode are Strings that stay null when unset.
     */
    String all;
    String eventdate;
    String eventday;
    /**
     * ispaid is a String here, while AddEventRequest holds it as an int.
     */
    String ispaid;
    String mode;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getEventdate() {
        return eventdate;
    }

    public void setEventdate(String eventdate) {
        this.eventdate = eventdate;
    }

    public String getEventday() {
        return eventday;
    }

    public void setEventday(String eventday) {
        this.eventday = eventday;
    }

    public String getIspaid() {
        return ispaid;
    }

    public void setIspaid(String ispaid) {
        this.ispaid = ispaid;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
