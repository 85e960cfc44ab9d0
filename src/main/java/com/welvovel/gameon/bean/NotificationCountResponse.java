/*
 * Unread counters reply that holds a list of MessageUserDetail entries. Each entry carries an
 * unread notification count and an unread message count as ints.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class NotificationCountResponse extends BaseResponse {

    /**
     * Gson leaves this null if the reply has no messageUserDetails key.
     */
    private ArrayList<MessageUserDetail> messageUserDetails;

    public ArrayList<MessageUserDetail> getMessageUserDetails() {
        return messageUserDetails;
    }

    public void setMessageUserDetails(ArrayList<MessageUserDetail> messageUserDetails) {
        this.messageUserDetails = messageUserDetails;
    }

    public class MessageUserDetail {

        /**
         * Each count stays 0 when its key is missing from the JSON.
         */
        private int unreadnotificationcount;
        private int unreadmessagecount;

        public int getUnreadnotificationcount() {
            return unreadnotificationcount;
        }

        public void setUnreadnotificationcount(int unreadnotificationcount) {
            this.unreadnotificationcount = unreadnotificationcount;
        }

        public int getUnreadmessagecount() {
            return unreadmessagecount;
        }

        public void setUnreadmessagecount(int unreadmessagecount) {
            this.unreadmessagecount = unreadmessagecount;
        }
    }
}
