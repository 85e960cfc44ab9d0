package com.welvovel.gameon.bean;

/**
 * Reply of most calls: success is 1 when the call worked, message is shown otherwise.
 */
public class BaseResponse {

    /**
     * Primitive: a reply without success reads as 0, not 1, so it counts as not worked.
     */
    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
