/*
 * Registers the signed-in user for an event. The caller's RegisterEventRequest is completed with
 * the user id and session key from the RoomCallback view and then enqueued on the ApiService. The
 * reply is judged twice: first the HTTP status, then the body's success field. Only a success of 1
 * reaches onSuccess, any other value is shown as a message, and transport failures go to onError.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.BaseResponse;
import com.welvovel.gameon.bean.RegisterEventRequest;
import com.welvovel.gameon.callbacks.RegisterEventCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.RoomCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterEventPresenter implements RegisterEventCallback {

    ApiService api;
    private RoomCallback view;

    public RegisterEventPresenter(RoomCallback  registerEventCallback) {
        this.view = registerEventCallback;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void registerEvent(RegisterEventRequest request) {
        view.showProgress();
        // This writes into the caller's own object and overwrites any user id or session key it
        // already held. The request must not be null.
        request.setUserid(view.getSignedInUserId());
        request.setSessionKey(view.getTag());
        api.registerEvent(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call,
                                   Response<BaseResponse> response) {
                Log.i("RegisterEvent", "success" + response);
                view.hideProgress();
                if(response.isSuccessful()) {
                    // A 2xx reply without a body reaches neither branch, so only the progress is
                    // hidden.
                    if(response.body() != null) {
                        if(response.body().getSuccess() == 1) {
                            view.onSuccess(response.body());
                        }else {
                            // Concatenating with "" yields the text "null" when the server sends
                            // no message.
                            view.showMessage(""+response.body().getMessage());
                        }
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call,
                                  Throwable t) {
                Log.i("RegisterEvent", "Failure" + t);
                t.printStackTrace();
                view.hideProgress();
                view.onError(t, "registerForEvent");
            }
        });
    }
}
