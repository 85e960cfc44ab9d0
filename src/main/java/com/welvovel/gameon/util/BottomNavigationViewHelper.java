package com.welvovel.gameon.util;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * Keeps every tab's label shown and the tabs from shifting when one is selected.
 */
public class BottomNavigationViewHelper {

    /**
     * Both calls are needed: the label mode keeps every title shown, and the second stops the
     * selected tab sliding sideways.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
