/*
 * Settings screen with a notifications switch, a private-profile switch, and links to the password
 * change and blocked users screens. initViews creates the presenter and then sets both switches
 * from SharedPref, where "is_private" is written by ProfileFragment when a profile loads. The
 * notifications switch is the only control that reaches the server, by sending "1" when switched
 * on and "2" when switched off. Most UserCallback methods are empty here.
 */
package com.welvovel.gameon.ui.profile;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.callbacks.SingleStringCallback;
import com.welvovel.gameon.presenter.NotificationSwitchPresenter;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.view.UserCallback;

public class SettingsActivity extends BaseActivity implements UserCallback {

    @BindView(R.id.switch_notifications)
    Switch mNotificationsSwitch;

    @BindView(R.id.switch_private)
    Switch mPrivateSwitch;

    SingleStringCallback settingsPresenter;

    @Override
    protected void initViews() {
        super.initViews();

        // Created before the switches are set, because setting them can already call
        // onCheckChanged, and that can use the presenter.
        settingsPresenter = new NotificationSwitchPresenter(this);
        mNotificationsSwitch.setChecked(SharedPref.read("notifications", true));
        // Defaults to true when ProfileFragment has not yet stored a value.
        mPrivateSwitch.setChecked(SharedPref.read("is_private", true));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;

            case R.id.tv_blocked_users:
                startActivity(new Intent(this, BlockedUsersActivity.class));
                break;
        }
    }

    @OnCheckedChanged
    public void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.switch_notifications:
                // initViews showing the stored value also lands here; only a change is sent.
                if (isChecked == SharedPref.read("notifications", true)) {
                    break;
                }
                if (isChecked) {
                    settingsPresenter.setNotificationEnabled("1");
                } else {
                    settingsPresenter.setNotificationEnabled("2");
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e, String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public String getSignedInUserId() {
        return getUserIdString();
    }

    @Override
    public String getTag() {
        return getSessionKey();
    }


    @Override
    public <T> void onSuccess(T response) {

    }

    @Override
    public void dismissDialog() {

    }
}
