package com.welvovel.gameon.callbacks;

/**
 * onVectorChanged passes three ints on together in a single call.
 */
public interface IntTripleCallback {
    void onValueSelected(int position);

    void onRangeUpdated(int mentionStart, int mentionEnd);

    void onVectorChanged(int r, int g, int b);

    void onNamedInt(String filterType, int selectedPosition, String filterAll);
}
