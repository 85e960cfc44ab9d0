/*
 * Connects the login screen to three requests: email sign-in and password reset go to the backend
 * through Retrofit, and Facebook sign-in goes through the Facebook SDK and then a Graph "me"
 * request. Each backend call is enqueued asynchronously. Its outcome goes back to the
 * LoginSignupCallback view: progress is hidden, then a successful non-null body is delivered, a
 * non-2xx status triggers dismissDialog, or a transport failure triggers onError. For Facebook
 * login, registerFacebookLoginCallback must run first, and the hosting activity must pass its
 * results through onActivityOutcome so the shared CallbackManager can dispatch them.
 */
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
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter implements LoginActivityCallback {

    ApiService apiService;
    private LoginSignupCallback loginView;
    /**
     * Stays null until registerFacebookLoginCallback runs, and onActivityOutcome dereferences it,
     * so registration must come before any activity result arrives.
     */
    private CallbackManager callbackManager;

    public LoginPresenter(LoginSignupCallback loginView) {
        this.loginView = loginView;
        apiService = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void signIn(LoginSignupPojo loginSignupPojo) {
        // Progress is shown before the call is enqueued and hidden at the start of both onResponse
        // and onFailure, so the indicator clears however the call ends.
        loginView.showProgress();
        apiService.signIn(loginSignupPojo).enqueue(new Callback<LoginSignupResponse>() {
            @Override
            public void onResponse(Call<LoginSignupResponse> call, Response<LoginSignupResponse> response) {
                Log.i("login", "success" + response);
                loginView.hideProgress();
                // isSuccessful is true only for 2xx codes; a 2xx reply with an empty body hides
                // progress and reports nothing further to the view.
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        loginView.onLoginSignupSuccess(response.body());
                    }
                } else {
                    // A non-2xx status such as 401 arrives here rather than in onFailure, which
                    // Retrofit uses for I/O and conversion errors.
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
    public void registerFacebookLoginCallback() {
        // Each call creates a new CallbackManager and replaces the field, so results later passed
        // to onActivityOutcome reach only the latest registration.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The access token from the login result drives a Graph "me" request; its
                // completion callback runs later, after executeAsync below.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {

                            JSONObject object1;
                            // If the Graph response carries no JSON object, String.valueOf yields
                            // "null", which the JSONObject constructor rejects, so the error
                            // reaches showMessage through the catch below.
                            object1 = new JSONObject(String.valueOf(response.getJSONObject()));
                            Log.i("loginpresenter", "fb login :" + object1);
                            Gson gson = new Gson();
                            FbLoginResponse data = gson.fromJson(object1.toString(), FbLoginResponse.class);
                            object1.getJSONObject("picture").getJSONObject("data").getString("url");
                            loginView.onSuccess(data);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            loginView.showMessage(e.getMessage());
                        }
                    }
                });
                Bundle parameters = new Bundle();
                // These fields decide which keys the profile JSON contains, and so what Gson can
                // fill into FbLoginResponse.
                parameters.putString("fields", "email,id,name,picture,taggable_friends");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // The Facebook flow shows no progress, so cancel and error only post a message.
                loginView.showMessage("Cancelled");
            }

            @Override
            public void onError(FacebookException exception) {
                loginView.showMessage(exception.getMessage());
            }
        });
    }

    @Override
    public void onActivityOutcome(int requestCode, int resultCode, Intent data) {

        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void forgotPassword(String email) {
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

                        // The reset reply goes through the same onSuccess entry as the Facebook
                        // profile, so the view tells them apart by the object it receives.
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
