package com.welvovel.gameon.ui.tournament.details;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;

/**
 * Adding an event's results: the app has no data or endpoint for results yet, so the screen only
 * says so.
 */
public class AddResultActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        // Only the layout is supplied; the screen has no logic of its own.
        return R.layout.activity_add_result;
    }
}
