/*
 * Registers a new account through ApiService.register and reports the outcome to a
 * LoginSignupCompleteCallback view. The call is asynchronous. A 2xx reply with a body goes to
 * onLoginSignupComplete, any other status to dismissDialog, and a transport or parsing failure to
 * onError tagged "signup". No progress indicator is shown or hidden here.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.LoginSignupPojo;
import com.welvovel.gameon.bean.LoginSignupResponse;
import com.welvovel.gameon.callbacks.LoginCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.LoginSignupCompleteCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupPresenter implements LoginCallback {

    private LoginSignupCompleteCallback view;
    ApiService api;

    public SignupPresenter(LoginSignupCompleteCallback view) {
        this.view = view;
        api = RetrofitClient.createService(ApiService.class);
    }


    @Override
    public void signUp(LoginSignupPojo signUpPojo) {
        // signUpPojo is sent as given; no field is checked or filled in before the request.
        api.register(signUpPojo).enqueue(new Callback<LoginSignupResponse>() {
            @Override
            public void onResponse(Call<LoginSignupResponse> call, Response<LoginSignupResponse> response) {
                Log.i("SignupTwo", "success" + response);
                if (response.isSuccessful()) {
                    // A 2xx status with a null body falls through both branches and calls nothing
                    // on the view.
                    if (response.body() != null) {
                        view.onLoginSignupComplete(response.body());
                    }
                } else {
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<LoginSignupResponse> call, Throwable t) {
                Log.i("SignupTwo", "Failure" + t);
                t.printStackTrace();
                view.onError(t, "signup");
            }
        });
    }
}
