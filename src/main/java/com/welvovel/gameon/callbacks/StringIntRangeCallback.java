package com.welvovel.gameon.callbacks;

/**
 * Gives a label and value along with start and end ints.
 */
public interface StringIntRangeCallback {
    void onRangeSelected(String label, String value, int start, int end);
}
