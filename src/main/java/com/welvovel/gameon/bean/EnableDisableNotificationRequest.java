/*
 * Carries one string event id alongside the BaseRequestPojo fields, the same shape as
 * DeleteEventRequest.
 */
package com.welvovel.gameon.bean;

public class EnableDisableNotificationRequest extends BaseRequestPojo {

    String eventid;

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }
}
