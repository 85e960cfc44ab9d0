/*
 * Sends a change-password request with the signed-in user id, the view's tag as session key, and
 * the old and new passwords, then reports to the FeedCallback view. Both callbacks hide progress.
 * A 2xx response goes to onSuccess with its body, which may be null because it is not checked. A
 * non-2xx status dismisses the dialog, and a network failure goes to onError.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.ChangePasswordRequest;
import com.welvovel.gameon.bean.ChangePasswordResponse;
import com.welvovel.gameon.callbacks.StringPairCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.FeedCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordRemoteSource implements StringPairCallback {

    private FeedCallback view;
    ApiService api;
    public PasswordRemoteSource(FeedCallback view) {
        this.view = view;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        ChangePasswordRequest changePassword = new ChangePasswordRequest();
        changePassword.setUserid(view.getSignedInUserId());
        changePassword.setSessionKey(view.getTag());
        // Both passwords go into the request exactly as passed; nothing here checks them for
        // emptiness or equality.
        changePassword.setOldPassword(oldPassword);
        changePassword.setNewPassword(newPassword);
        api.changePassword(changePassword).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                Log.i("ChangePassword", "success" + response);
                view.hideProgress();
                if (response.isSuccessful()) {
                    view.onSuccess(response.body());
                } else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                Log.i("ChangePassword", "Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "ChangePassword");
            }

        });
    }
}
