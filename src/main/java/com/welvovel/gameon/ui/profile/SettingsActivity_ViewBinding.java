/*
 * Binds SettingsActivity's two switches after the base binding. It hooks the notifications switch
 * to onCheckChanged and the change-password and blocked-users rows to onViewClicked. Every id is a
 * required lookup, so a missing view makes binding throw.
 */
package com.welvovel.gameon.ui.profile;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

/**
 * Binds the two switches, routes the notifications switch to onCheckChanged and the change-password
 * and blocked-users rows to onViewClicked.
 */
public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // A single lookup serves both the field and the listener, which is why its description
        // names both.
        view = Utils.findRequiredView(source, R.id.switch_notifications, "field 'mNotificationsSwitch' and method 'onCheckChanged'");
        target.mNotificationsSwitch = Utils.castView(view, R.id.switch_notifications, "field 'mNotificationsSwitch'", Switch.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckChanged(buttonView, isChecked);
            }
        });
        // The private switch gets no listener here; only its field is set.
        target.mPrivateSwitch = Utils.findRequiredViewAsType(source, R.id.switch_private, "field 'mPrivateSwitch'", Switch.class);
        // One debounced listener is shared by both rows; onViewClicked picks the action by view
        // id.
        DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'").setOnClickListener(clickListener);
        Utils.findRequiredView(source, R.id.tv_blocked_users, "method 'onViewClicked'").setOnClickListener(clickListener);
    }
}
