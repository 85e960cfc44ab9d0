package com.welvovel.gameon.callbacks;

/**
 * Marks confirm apart from dismiss.
 */
public interface ToggleCallback {
    void onConfirm();

    void onDismissed();
}
