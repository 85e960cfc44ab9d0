/*
 * Binds EditProfileActivity's clan tag, in-game name and email fields after the base binding. All
 * three ids and the save button are required lookups.
 */
package com.welvovel.gameon.ui.profile.editprofile;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

/**
 * Binds the three fields and routes save taps to onViewClicked.
 */
public class EditProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EditProfileActivity target;

    public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mClanTagEt = Utils.findRequiredViewAsType(source, R.id.et_clan_tag, "field 'mClanTagEt'", EditText.class);
        target.mInGameNameEt = Utils.findRequiredViewAsType(source, R.id.et_in_game_name, "field 'mInGameNameEt'", EditText.class);
        target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailEt'", EditText.class);
        // The debounced listener drops repeated taps until the next frame, so a double tap on save
        // calls onViewClicked, and so the presenter, once.
        Utils.findRequiredView(source, R.id.button_save, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
