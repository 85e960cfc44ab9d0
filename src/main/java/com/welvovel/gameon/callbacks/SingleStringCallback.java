package com.welvovel.gameon.callbacks;

/**
 * Called with the current query text.
 */
public interface SingleStringCallback {
    void onQueryChanged(String query);
}
