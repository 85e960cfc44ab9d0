/*
 * Lets the user change their password with three fields: current, new and confirmation. Pressing
 * done runs validateInputs, which flags the first empty field, or a mismatch between new and
 * confirmation, on its TextInputLayout. Only when every check passes does the presenter receive
 * the current and new passwords. Typing in a field clears that field's error. The presenter
 * replies through onSuccess, which toasts the server message and closes the screen when success is
 * 1.
 */
package com.welvovel.gameon.ui.profile;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.bean.ChangePasswordResponse;
import com.welvovel.gameon.callbacks.StringPairCallback;
import com.welvovel.gameon.presenter.PasswordRemoteSource;
import com.welvovel.gameon.view.FeedCallback;

public class ChangePasswordActivity extends BaseActivity implements FeedCallback {

    @BindView(R.id.et_current_password)
    EditText mCurrentPasswordEt;
    @BindView(R.id.et_new_password)
    EditText mNewPasswordEt;
    @BindView(R.id.et_new_password_confirm)
    EditText mConfirmPasswordEt;
    @BindView(R.id.text_input_current_password)
    TextInputLayout mCurrentPasswordTextILayout;
    @BindView(R.id.text_input_new_password)
    TextInputLayout mNewPasswordTextILayout;
    @BindView(R.id.text_input_confirm_password)
    TextInputLayout mConfirmPasswordTextILayout;

    StringPairCallback presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Created here so it exists before any click can reach onViewClicked, which calls it.
        presenter = new PasswordRemoteSource(this);
        addTextWatchers();
    }

    /**
     * Each watcher clears only its own layout's error as soon as the text changes, so an error set
     * by validateInputs stays until the user edits that field.
     */
    private void addTextWatchers() {
        mCurrentPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Turning error display off also removes the error text and the space it took
                // under the field.
                if (mCurrentPasswordTextILayout.isErrorEnabled()) {
                    mCurrentPasswordTextILayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mNewPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mNewPasswordTextILayout.isErrorEnabled()) {
                    mNewPasswordTextILayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mConfirmPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mConfirmPasswordTextILayout.isErrorEnabled()) {
                    mConfirmPasswordTextILayout.setErrorEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public <T> void onSuccess(T response) {
        if (response != null && response instanceof ChangePasswordResponse) {
            ChangePasswordResponse changePasswordResponse = (ChangePasswordResponse) response;

            // The message is shown whatever the outcome, before deciding whether to leave.
            Toast.makeText(this, changePasswordResponse.getMessage().toString(), Toast.LENGTH_SHORT).show();
            // Only success 1 closes the screen; on any other value the user stays, with the fields
            // as typed, and can try again.
            if (changePasswordResponse.getSuccess() == 1) {
                finish();
            }
        }

    }

    @Override
    public void onError(Throwable error, String message) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public String getTag() {
        return getSessionKey();
    }

    @Override
    public String getSignedInUserId() {
        return getUserIdString();
    }

    @OnClick(R.id.button_done)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_done:
                if (validateInputs()) {
                    // The confirmation is never sent; it serves only the local equality check in
                    // validateInputs.
                    presenter.changePassword(mCurrentPasswordEt.getText().toString(), mNewPasswordEt.getText().toString());
                }
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure, so one error shows at a time and
     * focus moves to that field. Example: current filled, new "abc", confirm "abd" passes all
     * three empty checks and fails the match check on the confirmation field. Returns true only
     * when all three fields are non-empty and the new password equals the confirmation.
     */
    private boolean validateInputs() {
        if (mCurrentPasswordEt.getText().toString().length() == 0) {
            mCurrentPasswordTextILayout.setError(getString(R.string.error_empty_field));
            mCurrentPasswordTextILayout.requestFocus();
            return false;
        }
        if (mNewPasswordEt.getText().toString().length() == 0) {
            mNewPasswordTextILayout.setError(getString(R.string.error_empty_field));
            mNewPasswordTextILayout.requestFocus();
            return false;
        }
        if (mConfirmPasswordEt.getText().toString().length() == 0) {
            mConfirmPasswordTextILayout.setError(getString(R.string.error_empty_field));
            mConfirmPasswordTextILayout.requestFocus();
            return false;
        }

        // equals compares exactly, with case and without trimming, so "Abc" against "abc", or a
        // trailing space, counts as a mismatch.
        if (!mNewPasswordEt.getText().toString().equals(mConfirmPasswordEt.getText().toString())) {
            mConfirmPasswordTextILayout.setError(getString(R.string.error_password_mismatch));
            mConfirmPasswordTextILayout.requestFocus();
            return false;
        }
        return true;
    }

}
