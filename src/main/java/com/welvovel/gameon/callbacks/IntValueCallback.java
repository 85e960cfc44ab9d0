package com.welvovel.gameon.callbacks;

/**
 * Has two methods, each pairing an int with a second value.
 */
public interface IntValueCallback {
    void onLabelSet(int swiped, String inGameName);

    void onFlagSet(int position, boolean isMine);
}
