package com.welvovel.gameon.callbacks;

/**
 * Passes on three strings in the order given.
 */
public interface TripleStringCallback {
    void onTripleStringResult(String first, String second, String third);
}
