/*
 * Binds the game name view of a CurrentGameAdapter row by id, throwing if it is missing or not an
 * ArciformTextView, and clears it on unbind. unbind works once: it drops the target first, so a
 * second call throws IllegalStateException.
 */
package com.welvovel.gameon.ui.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.customviews.ArciformTextView;

public class CurrentGameAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CurrentGameAdapter.ViewHolder target;

    public CurrentGameAdapter$ViewHolder_ViewBinding(CurrentGameAdapter.ViewHolder target,
                                                     View source) {
        this.target = target;

        target.gameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'gameName'", ArciformTextView.class);
    }

    @Override
    public void unbind() {
        CurrentGameAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameName = null;
    }
}
