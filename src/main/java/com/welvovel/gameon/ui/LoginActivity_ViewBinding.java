package com.welvovel.gameon.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View forgotPasswordView;

  private View createAccountView;

  private View loginButtonView;

  private View fbButtonView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_create_account, "field 'mCreateAccountTv' and method 'onViewClick'");
    target.mCreateAccountTv = Utils.castView(view, R.id.tv_create_account, "field 'mCreateAccountTv'", TextView.class);
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'mForgotPasswordTv' and method 'onViewClick'");
    target.mForgotPasswordTv = Utils.castView(view, R.id.tv_forgot_password, "field 'mForgotPasswordTv'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
    target.mLoginBgIv = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'mLoginBgIv'", ImageView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.lav_loader, "field 'mLoader'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onViewClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_fb, "method 'onViewClick'");
    fbButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
