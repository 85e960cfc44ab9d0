/*
 * Fills the three fields from the user passed in the "data" extra, or else from the JSON stored
 * under "user_details", and checks them when save is tapped. Only input that passes every check
 * reaches EditProfilePresenter. The presenter reports back through onSuccess, which shows the
 * server's message and finishes with success when the server returns 1.
 */
package com.welvovel.gameon.ui.profile.editprofile;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.bean.BaseResponse;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.callbacks.TripleStringCallback;
import com.welvovel.gameon.presenter.EditProfilePresenter;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.view.BaseCallback;

/**
 * Edits the clan tag, in-game name and email of the user in the "data" extra (or the stored user)
 * and returns RESULT_OK once the server has saved them.
 */
public class EditProfileActivity extends BaseActivity implements BaseCallback {

    @BindView(R.id.et_clan_tag)
    EditText mClanTagEt;
    @BindView(R.id.et_in_game_name)
    EditText mInGameNameEt;
    @BindView(R.id.et_email)
    EditText mEmailEt;

    TripleStringCallback presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter = new EditProfilePresenter(this);
        // The profile screen passes null while its profile has not loaded yet.
        UsersDetail user = (UsersDetail) getIntent().getSerializableExtra("data");
        if (user == null) {
            // If this also yields null, the three fields are left blank and must be typed in.
            user = new Gson().fromJson(SharedPref.read("user_details", ""), UsersDetail.class);
        }
        if (user != null) {
            mClanTagEt.setText(user.getClanTagName());
            mInGameNameEt.setText(user.getInGameName());
            mEmailEt.setText(user.getEmail());
        }
    }

    @OnClick(R.id.button_save)
    public void onViewClicked(View view) {
        String clanTag = mClanTagEt.getText().toString().trim();
        String inGameName = mInGameNameEt.getText().toString().trim();
        String email = mEmailEt.getText().toString().trim();
        // The checks run in order and only the first failing field gets an error; with clan tag
        // and name both empty, only the clan tag is marked.
        if (clanTag.isEmpty()) {
            mClanTagEt.setError(getString(R.string.error_empty_field));
        } else if (inGameName.isEmpty()) {
            mInGameNameEt.setError(getString(R.string.error_empty_field));
        } else if (!isValidEmail(email)) {
            mEmailEt.setError(getString(R.string.error_invalid_email));
        } else {
            // Sends the trimmed values; nothing is sent while any check fails.
            presenter.editProfile(clanTag, inGameName, email);
        }
    }

    @Override
    public <T> void onSuccess(T response) {
        if (response instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) response;
            // The server's message is shown whether or not the save worked; only success 1 closes
            // the screen.
            showToast(baseResponse.getMessage());
            if (baseResponse.getSuccess() == 1) {
                finishWithSuccess();
            }
        }
    }

    /**
     * Errors do not show anything here, and the screen stays open with the input kept.
     */
    @Override
    public void onError(Throwable throwable, String message) {
    }

    @Override
    public void dismissDialog() {
    }
}
