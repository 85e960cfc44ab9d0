package com.welvovel.gameon.callbacks;

/**
 * Implementers must define all three methods, even if they need only one.
 */
public interface IntPairCallback {
    void onPairSelected(int first, int second);

    void onTripleSelected(int first, int second, int third);

    void onNamedCountChanged(String name, String value, int count);
}
