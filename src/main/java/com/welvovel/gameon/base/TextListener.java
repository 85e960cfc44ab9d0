package com.welvovel.gameon.base;

/**
 * Row clicks plus the date label of each bound row (ChatAdapter).
 */
public interface TextListener extends ViewItemListener {
    /**
     * Called for each row as it is bound, not on a click.
     */
    void onText(String dateLabel);
}
