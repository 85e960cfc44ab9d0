/*
 * Events reply that holds two separate EventDetails lists under the keys opgamers and othershost.
 * Gson fills each list from the key with the same name, and either list is null when its key is
 * missing.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class GetEventsResponse extends BaseResponse {

    private ArrayList<EventDetails> opgamers;
    private ArrayList<EventDetails> othershost;

    public ArrayList<EventDetails> getOpgamers() {
        return opgamers;
    }

    public void setOpgamers(ArrayList<EventDetails> opgamers) {
        this.opgamers = opgamers;
    }

    public ArrayList<EventDetails> getOthershost() {
        return othershost;
    }

    public void setOthershost(ArrayList<EventDetails> othershost) {
        this.othershost = othershost;
    }
}
