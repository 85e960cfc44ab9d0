package com.welvovel.gameon.callbacks;

/**
 * onSlotDetailsSet gets four ints and a name string.
 */
public interface EventSlotCallback {
    void onSlotPicked(int slothRequested);

    void onSlotDetailsSet(int category, int players, int team, String addedByName, int msgIndex);
}
