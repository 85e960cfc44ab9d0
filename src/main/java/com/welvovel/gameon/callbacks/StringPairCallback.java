/*
 * Takes old and new password Strings to change the password.
 */
package com.welvovel.gameon.callbacks;

public interface StringPairCallback {
    void changePassword(String oldPassword, String newPassword);
}
