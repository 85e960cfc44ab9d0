package com.welvovel.gameon.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.a.a_2;
import butterknife.a.b_2;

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
    view = b_2.a(source, R.id.tv_create_account, "field 'mCreateAccountTv' and method 'onViewClick'");
    target.mCreateAccountTv = b_2.c(view, R.id.tv_create_account, "field 'mCreateAccountTv'", TextView.class);
    createAccountView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
    view = b_2.a(source, R.id.tv_forgot_password, "field 'mForgotPasswordTv' and method 'onViewClick'");
    target.mForgotPasswordTv = b_2.c(view, R.id.tv_forgot_password, "field 'mForgotPasswordTv'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
    target.mEmailEt = b_2.b(source, R.id.et_email, "field 'mEmailEt'", EditText.class);
    target.mPasswordEt = b_2.b(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
    target.mLoginBgIv = b_2.b(source, R.id.iv_login_bg, "field 'mLoginBgIv'", ImageView.class);
    target.mLoader = b_2.b(source, R.id.lav_loader, "field 'mLoader'", LottieAnimationView.class);
    view = b_2.a(source, R.id.button_login, "method 'onViewClick'");
    loginButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
    view = b_2.a(source, R.id.button_fb, "method 'onViewClick'");
    fbButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
  }
}
