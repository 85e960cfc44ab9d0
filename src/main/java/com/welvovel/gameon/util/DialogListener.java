package com.welvovel.gameon.util;

/**
 * Told when the base screens' image chooser dialog is dismissed.
 */
public interface DialogListener {
    /**
     * Carries no result; it only signals that the dialog has closed.
     */
    void onDialogDismiss();
}
