package com.welvovel.gameon.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.airbnb.lottie.LottieAnimationView;
import com.welvovel.gameon.AppConstants;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.bean.FbLoginCheckResponse;
import com.welvovel.gameon.bean.ForgotPasswordResponse;
import com.welvovel.gameon.bean.LoginSignupPojo;
import com.welvovel.gameon.bean.LoginSignupResponse;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.callbacks.LoginActivityCallback;
import com.welvovel.gameon.presenter.LoginPresenter;
import com.welvovel.gameon.ui.signup.SignupActivity;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;
import com.welvovel.gameon.view.LoginSignupCallback;
import com.google.gson.Gson;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Arrays;

public class LoginActivity extends BaseActivity implements LoginSignupCallback {

    @BindView(R.id.et_email)
    EditText mEmailEt;
    @BindView(R.id.et_password)
    EditText mPasswordEt;
    @BindView(R.id.tv_create_account)
    TextView mCreateAccountTv;
    @BindView(R.id.tv_forgot_password)
    TextView mForgotPasswordTv;
    @BindView(R.id.iv_login_bg)
    ImageView mLoginBgIv;
    @BindView(R.id.lav_loader)
    LottieAnimationView mLoader;

    LoginSignupPojo loginRequest;
    private LoginActivityCallback loginPresenter;

    View forgotPasswordView;
    AlertDialog forgotPasswordDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        super.initViews();
        loginPresenter = new LoginPresenter(this);
        loginPresenter.registerFacebookLoginCallback();
        Glide.with(this).load(R.raw.second_son_gif).into(mLoginBgIv);
    }

    @Override
    public String getSignedInUserId() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    @OnClick({R.id.button_login, R.id.tv_forgot_password, R.id.tv_create_account, R.id.button_fb})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_login: {
                hideKeyboard();
                loginRequest = new LoginSignupPojo();
                if (validateLoginInput()) {
                    loginPresenter.signIn(loginRequest);
                }
                break;
            }

            case R.id.tv_forgot_password: {
                showForgotPasswordDialog();
                break;
            }

            case R.id.tv_create_account: {
                startActivity(new Intent(this, SignupActivity.class));
                break;
            }

            case R.id.button_fb: {
                com.facebook.login.LoginManager.getInstance().logOut();
                com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this,
                        Arrays.asList("public_profile,user_friends"));
                break;
            }

            default: {
                break;
            }
        }
    }

    private void showForgotPasswordDialog() {
        forgotPasswordView = LayoutInflater.from(this).inflate(R.layout.dialog_forgot_password, null);
        forgotPasswordDialog = new AlertDialog.Builder(this).create();
        forgotPasswordDialog.setView(forgotPasswordView);


        final EditText emailEt = (EditText) forgotPasswordView.findViewById(R.id.et_email);
        View doneBtn = forgotPasswordView.findViewById(R.id.button_done);

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emailEt.getText().toString().trim().length()>0) {
                    loginPresenter.forgotPassword(emailEt.getText().toString());
                    UtilMethods.hideKeyboard(LoginActivity.this);
                }
            }
        });

        ImageView vector = (ImageView) forgotPasswordView.findViewById(R.id.iv_forgot);
        forgotPasswordDialog.show();
        Glide.with(this).load(R.raw.forgot_password).into(vector);
    }


    private boolean validateLoginInput() {
        boolean formValid = false;
        // 1: empty email, 2: invalid email, 3: empty password
        int stage = 1;

        if (mEmailEt.getText().toString().trim().length() > 0) {
            if (isValidEmail(mEmailEt.getText().toString().trim())) {
                if (mPasswordEt.getText().toString().trim().length() > 0) {
                    stage = 0;
                    formValid = true;
                } else
                    stage = 3;
            } else
                stage = 2;
        }
        switch (stage) {
            case 1:
                mEmailEt.setError(getResources().getString(R.string.error_empty_field));
                break;

            case 2:
                mEmailEt.setError(getResources().getString(R.string.error_invalid_email));
                break;

            case 3:
                mPasswordEt.setError(getResources().getString(R.string.error_empty_field));
                break;
        }
        if (formValid) {
            loginRequest.setEmail(mEmailEt.getText().toString());
            loginRequest.setPassword(mPasswordEt.getText().toString());
            loginRequest.setDeviceType(2);
            loginRequest.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
            loginRequest.setLoginType(2);
        }
        return formValid;
    }

    @Override
    public void showProgress() {
        showProgress2();
    }

    @Override
    public void hideProgress() {
        hideProgress2();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void dismissDialog() {
        mLoader.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e, String message) {
        e.printStackTrace();
    }

    @Override
    public void onLoginSignupSuccess(LoginSignupResponse loginSignupResponse) {
        mLoader.setVisibility(View.GONE);
        if (loginSignupResponse.getSuccess() == 1) {
            UsersDetail usersDetails = loginSignupResponse.getUsersDetails().get(0);
            SharedPref.write("user_details", new Gson().toJson(usersDetails));
            SharedPref.write("userid", String.valueOf(usersDetails.getUserid()));
            SharedPref.write("session_key", usersDetails.getSessionKey());
            SharedPref.write("is_support", usersDetails.getIssupport());
            SharedPref.write("logged", true);

            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra(AppConstants.unreadNotiCountKey, -1);
            intent.putExtra(AppConstants.unreadMsgCountKey, -1);
            startActivity(intent);
            finish();
        } else {
            showToast(loginSignupResponse.getMessage());
        }
    }

    @Override
    public <T> void onSuccess(T t) {
        mLoader.setVisibility(View.GONE);
        if (t instanceof FbLoginCheckResponse) {
            FbLoginCheckResponse fbLoginCheckResponse = (FbLoginCheckResponse) t;
            if (fbLoginCheckResponse.getAlreadyLoggedin() == 1) {
                FbLoginCheckResponse.UsersDetail usersDetails = fbLoginCheckResponse.getUsersDetails().get(0);
                SharedPref.write("user_details", new Gson().toJson(usersDetails));
                SharedPref.write("userid", String.valueOf(usersDetails.getUserid()));
                SharedPref.write("session_key", usersDetails.getSessionKey());
                SharedPref.write("logged", true);

                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.putExtra(AppConstants.unreadNotiCountKey, -1);
                intent.putExtra(AppConstants.unreadMsgCountKey, -1);
                startActivity(intent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", fbLoginCheckResponse.getUsersDetails().get(0));
                Intent signUpIntent = new Intent(LoginActivity.this, com.welvovel.gameon.ui.signup.SignupActivity.class);
                signUpIntent.putExtra("bundle", bundle);
                startActivity(signUpIntent);
            }
        } else if (t instanceof ForgotPasswordResponse) {
            ForgotPasswordResponse forgotPasswordResponse = (ForgotPasswordResponse) t;
            showMessage(forgotPasswordResponse.getMessage());
            if (forgotPasswordResponse.getSuccess().equalsIgnoreCase("1")) {
                forgotPasswordDialog.dismiss();
                UtilMethods.hideKeyboard(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loginPresenter.onActivityOutcome(requestCode, resultCode, data);
    }
}
