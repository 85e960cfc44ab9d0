package com.welvovel.gameon.callbacks;

/**
 * Loads the user's other events or the events the user joined.
 */
public interface ToggleCallback {
    void getMyOtherEvents();

    void getMyJoinedEvents();
}
