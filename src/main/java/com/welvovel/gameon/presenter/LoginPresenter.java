package com.welvovel.gameon.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.welvovel.gameon.bean.FbLoginResponse;
import com.welvovel.gameon.bean.ForgotPasswordRequest;
import com.welvovel.gameon.bean.ForgotPasswordResponse;
import com.welvovel.gameon.bean.LoginSignupPojo;
import com.welvovel.gameon.bean.LoginSignupResponse;
import com.welvovel.gameon.callbacks.LoginActivityCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.LoginSignupCallback;
import com.facebook.f;
import com.facebook.i;
import com.facebook.l;
import com.facebook.login.m;
import com.facebook.login.o;
import com.facebook.s;
import com.facebook.v;
import com.google.gson.Gson;

import org.a.b_2;
import org.a.c;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter implements LoginActivityCallback {

    ApiService apiService;
    private LoginSignupCallback loginView;
    private f callbackManager;

    public LoginPresenter(LoginSignupCallback loginView) {
        this.loginView = loginView;
        apiService = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void onLoginSucceeded(LoginSignupPojo loginSignupPojo) {
        loginView.showProgress();
        apiService.signIn(loginSignupPojo).enqueue(new Callback<LoginSignupResponse>() {
            @Override
            public void onResponse(Call<LoginSignupResponse> call, Response<LoginSignupResponse> response) {
                Log.i("login", "success" + response);
                loginView.hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        loginView.onLoginSignupSuccess(response.body());
                    }
                } else {
                    loginView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<LoginSignupResponse> call, Throwable t) {
                Log.i("login", "Failure" + t);
                loginView.hideProgress();
                t.printStackTrace();
                loginView.onError(t, "login");
            }
        });
    }

    @Override
    public void onCancelled() {
        callbackManager = f.a_2.a();
        m.a().a(callbackManager, new i<o>() {
            @Override
            public void a(o loginResult) {
                s request = s.a(loginResult.a(), new s.c() {
                    @Override
                    public void a(c object, v response) {
                        try {

                            c object1;
                            object1 = new c(String.valueOf(response.b()));
                            Log.i("loginpresenter", "fb login :" + object1);
                            Gson gson = new Gson();
                            FbLoginResponse data = gson.fromJson(object1.toString(), FbLoginResponse.class);
                            object1.f("picture").f("data").h("url");

                        } catch (b_2 e) {
                            e.printStackTrace();
                        }
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "email,id,name,picture,taggable_friends");
                request.a(parameters);
                request.j();
            }

            @Override
            public void a() {
                loginView.showMessage("Cancelled");
            }

            @Override
            public void a(l exception) {
                loginView.showMessage(exception.getMessage());
            }
        });
    }

    @Override
    public void onActivityOutcome(int requestCode, int resultCode, Intent data) {

        callbackManager.a(requestCode, resultCode, data);
    }

    @Override
    public void onLoginFailed(String email) {
        loginView.showProgress();
        ForgotPasswordRequest request = new ForgotPasswordRequest();
        request.setEmail(email);
        apiService.forgotPassword(request).enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                Log.i("ForgotPassword", "success" + response);
                loginView.hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        loginView.onSuccess(response.body());
                    }
                } else {
                    loginView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                Log.i("ForgotPassword", "Failure" + t);
                loginView.hideProgress();
                t.printStackTrace();
                loginView.onError(t, "ForgotPassword");
            }
        });
    }

}
