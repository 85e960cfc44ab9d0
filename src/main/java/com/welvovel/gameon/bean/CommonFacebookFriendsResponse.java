/*
 * Gson holder for a list of Data entries, each with a string id and a display name. It does not
 * extend BaseResponse, so it has no success or message fields to check.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

/**
 * The Facebook Graph friends reply.
 */
public class CommonFacebookFriendsResponse {

    /**
     * Gson leaves this null when the reply has no data key, so check it before iterating.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public class Data {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
