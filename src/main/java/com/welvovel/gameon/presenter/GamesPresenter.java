/*
 * Connects a LoginSignupResultCallback view to the ApiService client built in the constructor, and
 * sends asynchronous Retrofit calls for registration and for the games list. Each call is enqueued
 * and returns at once. A 2xx reply with a parsed body later reaches the view through
 * onLoginSignupResult or onSuccess, any other status through dismissDialog, and a failed request
 * through onError with a tag naming the call.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.GamesListResponse;
import com.welvovel.gameon.bean.LoginSignupPojo;
import com.welvovel.gameon.bean.LoginSignupResponse;
import com.welvovel.gameon.callbacks.LoginResultCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.LoginSignupResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GamesPresenter implements LoginResultCallback {

    /**
     * Receives every result below; it is set once in the constructor and never replaced.
     */
    private LoginSignupResultCallback view;
    ApiService api;

    public GamesPresenter(LoginSignupResultCallback view) {
        this.view = view;
        api = RetrofitClient.createService(ApiService.class);
    }


    @Override
    public void signUp(LoginSignupPojo signUpPojo) {
        // enqueue runs the request off the calling thread, so signUp returns before any view
        // method is called.
        api.register(signUpPojo).enqueue(new Callback<LoginSignupResponse>() {
            @Override
            public void onResponse(Call<LoginSignupResponse> call, Response<LoginSignupResponse> response) {
                Log.i("SignupTwo", "success" + response);
                // isSuccessful is true only for status codes 200 through 299; a 2xx reply whose
                // body is null calls nothing on the view.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        view.onLoginSignupResult(response.body());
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

    @Override
    public void fetchGamesList() {
        // fetchGamesList refetches the games list; it shows no progress, so only dismissDialog or onError
        // end any waiting state the view set.
        api.fetchGamesList().enqueue(new Callback<GamesListResponse>() {
            @Override
            public void onResponse(Call<GamesListResponse> call, Response<GamesListResponse> response) {
                if (response.isSuccessful()){
                    if (response.body()!=null){
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<GamesListResponse> call, Throwable t) {
                // The "getGamesList" tag lets the view tell this failure apart from the "signup"
                // one above; unlike signUp, nothing is logged here.
                view.onError(t,"getGamesList");
            }
        });
    }
}
