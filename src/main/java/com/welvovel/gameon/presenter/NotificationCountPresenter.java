/*
 * Asks the server for the signed-in user's unread notification count and passes the reply to a
 * WalletCallback view. The request body is built from the view's getTag() and getSignedInUserId()
 * values. Progress is shown before the call, and both onResponse and onFailure hide it before
 * reporting, so any finished request clears it.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.BaseRequestPojo;
import com.welvovel.gameon.bean.NotificationCountResponse;
import com.welvovel.gameon.callbacks.SimpleActionCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.WalletCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationCountPresenter implements SimpleActionCallback {

    private WalletCallback view;
    ApiService api;

    public NotificationCountPresenter(WalletCallback view) {
        this.view = view;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void getUnreadNotificationCount() {
        // Shown before the request is built; each completion path below calls hideProgress before
        // it reports the result.
        view.showProgress();
        BaseRequestPojo pojo = new BaseRequestPojo();
        pojo.setSessionKey(view.getTag());
        pojo.setUserid(view.getSignedInUserId());
        api.getUnreadNotificationCount(pojo).enqueue(new Callback<NotificationCountResponse>() {
            @Override
            public void onResponse(Call<NotificationCountResponse> call, Response<NotificationCountResponse> response) {
                Log.i("GetNotiCount", "SPLASH SCREEEN success" + response);
                view.hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        view.onSuccess(response.body());
                    }
                } else {
                    // A non-2xx status ends in dismissDialog rather than onError, so the view gets
                    // no Throwable when the server rejects the request.
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<NotificationCountResponse> call, Throwable t) {
                Log.i("GetNotiCount", "SPLASH Failure" + t);
                t.printStackTrace();
                view.hideProgress();
                view.onError(t, "getEvents");
            }
        });
    }
}
