package com.welvovel.gameon.callbacks;

/**
 * Passes on two strings in the order given.
 */
public interface StringPairCallback {
    void onPairReceived(String fa, String ma);
}
