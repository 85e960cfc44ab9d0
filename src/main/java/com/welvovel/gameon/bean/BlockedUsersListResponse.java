/*
 * Adds to BaseResponse a list of Result rows, each holding one user's id, name and image. The list
 * is null until set.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class BlockedUsersListResponse extends BaseResponse {

    private ArrayList<Result> result;

    public ArrayList<Result> getResult() {
        return result;
    }

    public void setResult(ArrayList<Result> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing BlockedUsersListResponse
     * instance.
     */
    public class Result {

        private int userid;
        private String name;
        private String image;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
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
    }
}
