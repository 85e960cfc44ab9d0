/*
 * Holds the reply to a chat list request: method, message and an int success status, plus a list
 * of MessageUserDetail entries. Each entry carries a string thread id, int message, sender and
 * user ids, an unread count, a type code, and text, image, name and time fields.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class MessageChatListResponse {

    /**
     * Stays null until set, so callers should check before iterating.
     */
    private ArrayList<MessageUserDetail> messageUserDetails;

    private String method;
    private String message;
    /**
     * A primitive int, so an unset value reads as 0 rather than null.
     */
    private int success;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public ArrayList<MessageUserDetail> getMessageUserDetails() {
        return messageUserDetails;
    }

    public void setMessageUserDetails(ArrayList<MessageUserDetail> messageUserDetails) {
        this.messageUserDetails = messageUserDetails;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }


    /**
     * Non-static inner class, so creating one with new needs an enclosing instance, as in
     * outer.new MessageUserDetail().
     */
    public class MessageUserDetail {

        /**
         * The thread id is a String while the other ids here are ints, so comparing it with
         * numeric ids needs a conversion.
         */
        private String threadid;
        private int messageid;
        /**
         * Stored as given; this class never counts or updates it.
         */
        private int totalUnRead;
        private int senderid;
        private int userid;
        /**
         * Int code whose values are not defined in this class; unset it reads 0.
         */
        private int messageType;

        public int getTotalUnRead() {
            return totalUnRead;
        }

        public void setTotalUnRead(int totalUnRead) {
            this.totalUnRead = totalUnRead;
        }

        public int getMessageid() {
            return messageid;
        }

        public void setMessageid(int messageid) {
            this.messageid = messageid;
        }

        public String getThreadid() {
            return threadid;
        }

        public void setThreadid(String threadid) {
            this.threadid = threadid;
        }

        private String image;
        private String textMessage;
        private String inGameName;
        /**
         * Capitalised, unlike its siblings; the setter's parameter starts with a lowercase m, so
         * the assignment reaches this field without this.
         */
        private String MessageImage;
        private String createdon;


        public String getTextMessage() {
            return textMessage;
        }

        public void setTextMessage(String textMessage) {
            this.textMessage = textMessage;
        }

        public String getMessageImage() {
            return MessageImage;
        }

        public void setMessageImage(String messageImage) {
            MessageImage = messageImage;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public int getSenderid() {
            return senderid;
        }

        public void setSenderid(int senderid) {
            this.senderid = senderid;
        }

        public String getCreatedon() {
            return createdon;
        }

        public void setCreatedon(String createdon) {
            this.createdon = createdon;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getInGameName() {
            return inGameName;
        }

        public void setInGameName(String inGameName) {
            this.inGameName = inGameName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

    }

}
