package com.welvovel.gameon.callbacks;

/**
 * Errors carry an int code as well as the message and detail.
 */
public interface StringResultCallback {
    void onMessage(String message, String detail);

    void onErrorWithCode(String message, int code, String detail);
}
