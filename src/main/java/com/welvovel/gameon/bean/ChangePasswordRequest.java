/*
 * Request body for a password change that carries the current and the new password as strings,
 * alongside the fields inherited from BaseRequestPojo.
 */
package com.welvovel.gameon.bean;

public class ChangePasswordRequest extends BaseRequestPojo {

    String oldPassword;
    String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
