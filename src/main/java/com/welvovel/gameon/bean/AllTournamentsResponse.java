/*
 * Adds a list of EventDetails to BaseResponse; the list is null until set.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class AllTournamentsResponse extends BaseResponse {

    private ArrayList<EventDetails> eventDetails;

    public ArrayList<EventDetails> getEventDetails() {
        return eventDetails;
    }

    public void setEventDetails(ArrayList<EventDetails> eventDetails) {
        this.eventDetails = eventDetails;
    }
}
