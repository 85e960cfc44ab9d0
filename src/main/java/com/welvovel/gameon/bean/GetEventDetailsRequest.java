/*
 * Request body that adds a single int event id to the fields inherited from BaseRequestPojo.
 */
package com.welvovel.gameon.bean;

public class GetEventDetailsRequest extends BaseRequestPojo{

    int eventid;

    public int getEventid() {
        return eventid;
    }

    public void setEventid(int eventid) {
        this.eventid = eventid;
    }
}
