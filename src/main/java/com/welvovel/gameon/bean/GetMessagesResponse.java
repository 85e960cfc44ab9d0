/*
 * Message page reply that holds the id of the thread the messages belong to and the MessageDetail
 * list, on top of the BaseResponse status.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class GetMessagesResponse extends BaseResponse {

    /**
     * Kept as a String like GetMessagesRequest's threadid, so the value can be passed back
     * unchanged.
     */
    private String threadid;
    private ArrayList<MessageDetail> messageDetails;

    public String getThreadid() {
        return threadid;
    }

    public void setThreadid(String threadid) {
        this.threadid = threadid;
    }

    public ArrayList<MessageDetail> getMessageDetails() {
        return messageDetails;
    }

    public void setMessageDetails(ArrayList<MessageDetail> messageDetails) {
        this.messageDetails = messageDetails;
    }
}
