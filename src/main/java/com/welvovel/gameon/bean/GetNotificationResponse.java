/*
 * Notifications reply made of the BaseResponse status plus a list of Data entries. Each entry
 * holds an int type code, the other party's name and image, the message text, a modified timestamp
 * string and an int read flag. It also holds ids for another user and for a request, and it can
 * carry post and event detail lists.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class GetNotificationResponse extends BaseResponse {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Non-static inner class that holds one notification entry.
     */
    public class Data {

        /**
         * Int code for the kind of notification. This class does not interpret its values.
         */
        private int notificationType;
        private String name;
        private String image;
        private String message;
        private String modified;
        /**
         * Int read flag sent by the server. It stays 0 when the key is missing.
         */
        private int isread;
        /**
         * Primitive ints default to 0 when Gson finds no matching key, so a 0 in otheruserid or
         * requestid can also mean the key was absent.
         */
        private int otheruserid;
        private int requestid;
        /**
         * These lists stay null when their keys are absent from an entry, so check them before
         * use.
         */
        private ArrayList<PostDetail> postdetails;
        private ArrayList<EventDetails> eventdetails;

        public int getNotificationType() {
            return notificationType;
        }

        public void setNotificationType(int notificationType) {
            this.notificationType = notificationType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getModified() {
            return modified;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }

        public int getIsread() {
            return isread;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public int getOtheruserid() {
            return otheruserid;
        }

        public void setOtheruserid(int otheruserid) {
            this.otheruserid = otheruserid;
        }

        public int getRequestid() {
            return requestid;
        }

        public void setRequestid(int requestid) {
            this.requestid = requestid;
        }

        public ArrayList<PostDetail> getPostdetails() {
            return postdetails;
        }

        public void setPostdetails(ArrayList<PostDetail> postdetails) {
            this.postdetails = postdetails;
        }

        public ArrayList<EventDetails> getEventdetails() {
            return eventdetails;
        }

        public void setEventdetails(ArrayList<EventDetails> eventdetails) {
            this.eventdetails = eventdetails;
        }
    }
}
