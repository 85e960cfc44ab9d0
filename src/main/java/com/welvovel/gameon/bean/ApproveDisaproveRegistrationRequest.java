/*
 * Adds a registration id, an approve/disapprove code, a message and a player count to
 * GetEventDetailsRequest's fields.
 */
package com.welvovel.gameon.bean;

public class ApproveDisaproveRegistrationRequest extends GetEventDetailsRequest {

    int eventregistrationid;
    /**
     * Plain int code; nothing here limits its values, and it reads 0 until set.
     */
    int approvedisapprove;
    String message;
    /**
     * Reads 0 until set, like eventregistrationid.
     */
    int noofplayers;

    public int getEventregistrationid() {
        return eventregistrationid;
    }

    public void setEventregistrationid(int eventregistrationid) {
        this.eventregistrationid = eventregistrationid;
    }

    public int getApprovedisapprove() {
        return approvedisapprove;
    }

    public void setApprovedisapprove(int approvedisapprove) {
        this.approvedisapprove = approvedisapprove;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getNoofplayers() {
        return noofplayers;
    }

    public void setNoofplayers(int noofplayers) {
        this.noofplayers = noofplayers;
    }
}
