package com.welvovel.gameon.callbacks;

/**
 * onStart comes before the work, and onResult gives the outcome.
 */
public interface ActionCallback {
    void onResult(String result, String message);

    void onStart();
}
