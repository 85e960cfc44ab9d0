package com.welvovel.gameon.bean;

/**
 * url is the URL the uploaded file is served at.
 */
public class UploadImageResponse extends BaseResponse {

    /**
     * Stays null unless the reply sets it; check before use.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
