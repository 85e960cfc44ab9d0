package com.welvovel.gameon.base;

import android.view.View;

/**
 * Click on a list row (or a view in it) at the given adapter position.
 */
public interface ViewItemListener {
    /**
     * The same listener serves whole rows and views inside them.
     */
    void onItemClick(View view, int position);
}
