/*
 * Extends BaseResponse with one int privacy value, read and written through a plain getter and
 * setter.
 */
package com.welvovel.gameon.bean;

public class PrivateCheckChangedResponse extends BaseResponse {
    private int isPrivate;

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }
}
