/*
 * Request body that holds only an email. Unlike most requests here, it does not extend
 * BaseRequestPojo.
 */
package com.welvovel.gameon.bean;

public class ForgotPasswordRequest {

    String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
