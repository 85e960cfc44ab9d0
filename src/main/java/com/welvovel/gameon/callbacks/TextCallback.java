package com.welvovel.gameon.callbacks;

/**
 * Both methods get the text, including when it is being cleared.
 */
public interface TextCallback {
    void onTextSubmitted(String text);

    void onTextCleared(String text);
}
