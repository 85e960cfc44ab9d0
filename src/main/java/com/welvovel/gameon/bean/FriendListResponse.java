/*
 * BaseResponse status plus a list of Result rows. Gson leaves the list null if the result key is
 * absent.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class FriendListResponse extends BaseResponse {

    private ArrayList<Result> result;

    public ArrayList<Result> getResult() {
        return result;
    }

    public void setResult(ArrayList<Result> result) {
        this.result = result;
    }
}
