package com.welvovel.gameon.callbacks;

/**
 * onRangeChosen mixes a String date with int month and year.
 */
public interface IndexCallback {
    void onIndexSelected(int position);

    void onIndexRemoved(int position);

    void onRangeChosen(String filterType, String startDate, int month, int year);
}
