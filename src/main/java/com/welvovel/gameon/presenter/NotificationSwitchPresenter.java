/*
 * Sends the user's notification on/off choice to the server and mirrors the server's answer
 * locally. The reply decides what is stored, not the requested onoff string. After the body goes
 * to the view's onSuccess, the presenter writes the "notifications" flag to SharedPref and shows a
 * matching message. Transport failures go to onError and non-2xx statuses go to dismissDialog; in
 * both cases the stored flag is not written.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.NotificationSwitchPojo;
import com.welvovel.gameon.bean.NotificationSwitchResponse;
import com.welvovel.gameon.callbacks.SingleStringCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.view.UserCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationSwitchPresenter implements SingleStringCallback {

    private UserCallback view;
    ApiService api;

    public NotificationSwitchPresenter(UserCallback view) {
        this.view = view;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void setNotificationEnabled(String onoff) {
        NotificationSwitchPojo notificationSwitchPojo = new NotificationSwitchPojo();
        // The user id and session key come from the view's getSignedInUserId() and getTag()
        // results; those values are sent as they are returned.
        notificationSwitchPojo.setUserid(view.getSignedInUserId());
        notificationSwitchPojo.setSessionKey(view.getTag());
        // onoff is passed through unchecked; after this, only the reply's getOnoff() value is
        // used.
        notificationSwitchPojo.setOnoff(onoff);
        api.setNotificationEnabled(notificationSwitchPojo).enqueue(new Callback<NotificationSwitchResponse>() {
            @Override
            public void onResponse(Call<NotificationSwitchResponse> call, Response<NotificationSwitchResponse> response) {
                Log.i("setNotificationSwitch", "success" + response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The view gets the body first; the flag is stored and the message shown
                        // only afterwards.
                        view.onSuccess(response.body());
                        // Only the value 1 counts as enabled. Any other number, for example 0 or
                        // 2, writes false and shows the disabled message.
                        if(response.body().getOnoff()==1){
                            SharedPref.write("notifications", true);
                            view.showMessage("Notifications are enabled now");
                        }else {
                            SharedPref.write("notifications", false);
                            view.showMessage("Notifications are disabled");
                        }
                    }
                } else {
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<NotificationSwitchResponse> call, Throwable t) {
                Log.i("setNotificationSwitch", "Failure" + t);
                t.printStackTrace();
                // No message is shown and SharedPref is untouched, so the stored flag keeps
                // whatever value it had before this call.
                view.onError(t, "setNotificationSwitch");
            }
        });
    }
}
