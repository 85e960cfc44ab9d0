package com.welvovel.gameon.bean;

/**
 * Unlike BaseResponse, success is a String here ("1" when the mail was sent).
 */
public class ForgotPasswordResponse {

    private String success;
    private String message;

    /**
     * Compare this as a String; an int check as with BaseResponse will not compile.
     */
    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
