package com.welvovel.gameon.callbacks;

/**
 * Both methods take a single string.
 */
public interface StringActionCallback {
    void onNameCleared(String params);

    void onNameEntered(String userName);
}
