/*
 * Fetches the signed-in user's notifications one page at a time and sends accept or reject answers
 * to requests from other users, reporting to an OfferCallback view. Both requests carry the user
 * id and the session key from the view's getTag. getNotifications shows progress only when asked,
 * while acceptOrRejectRequest never touches the progress indicator. Successful non-null bodies,
 * non-2xx statuses and transport failures go to onSuccess, dismissDialog and onError respectively.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.AcceptRejectRequestPojo;
import com.welvovel.gameon.bean.AcceptRejectRequestResponse;
import com.welvovel.gameon.bean.GetNotificationResponse;
import com.welvovel.gameon.bean.GetPostPojo;
import com.welvovel.gameon.callbacks.IntValueCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.OfferCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationPresenter implements IntValueCallback {


    ApiService apiService;
    private OfferCallback notificationView;

    public NotificationPresenter(OfferCallback notificationView) {
        this.notificationView = notificationView;
        apiService = RetrofitClient.createService(ApiService.class);
    }


    @Override
    public void getNotifications(int page, boolean progress) {

        // When progress is false no spinner is shown, yet both callbacks still call hideProgress,
        // so the view must accept a hide without a matching show.
        if (progress) {
            notificationView.showProgress();
        }
        GetPostPojo notification = new GetPostPojo();
        notification.setUserid(notificationView.getSignedInUserId());
        notification.setSessionKey(notificationView.getTag());
        // Each page holds up to 25 notifications; the caller's page number is passed through
        // unchanged as an int, while the limit goes as a string.
        notification.setLimit("25");
        notification.setPage(page);
        apiService.getNotifications(notification).enqueue(new Callback<GetNotificationResponse>() {
            @Override
            public void onResponse(Call<GetNotificationResponse> call, Response<GetNotificationResponse> response) {
                Log.i("GetNotification", "success" + response);
                notificationView.hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        notificationView.onSuccess(response.body());
                    }
                } else {
                    notificationView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<GetNotificationResponse> call, Throwable t) {
                Log.i("GetNotification", "Failure" + t);
                t.printStackTrace();
                notificationView.hideProgress();
                notificationView.onError(t, "GetNotification");
            }
        });
    }

    @Override
    public void acceptOrRejectRequest(int otherUserId, String acceptReject) {
        AcceptRejectRequestPojo notification = new AcceptRejectRequestPojo();
        notification.setUserid(notificationView.getSignedInUserId());
        notification.setSessionKey(notificationView.getTag());
        // The other user's id is sent as a string, for example 42 becomes "42"; acceptReject is
        // forwarded as given, so its accepted values are set by the caller and the backend.
        notification.setOtheruserid(String.valueOf(otherUserId));
        notification.setAcceptReject(acceptReject);

        apiService.acceptOrRejectRequest(notification).enqueue(new Callback<AcceptRejectRequestResponse>() {
            @Override
            public void onResponse(Call<AcceptRejectRequestResponse> call, Response<AcceptRejectRequestResponse> response) {
                Log.i("AcceptRejectRequest", "success" + response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        // This reply shares onSuccess with the notification list and is told apart
                        // by its type, AcceptRejectRequestResponse rather than
                        // GetNotificationResponse.
                        notificationView.onSuccess(response.body());
                    }
                } else {
                    notificationView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<AcceptRejectRequestResponse> call, Throwable t) {

                Log.i("AcceptRejectRequest", "Failure" + t);
                t.printStackTrace();
                // No progress was shown for this request, so failure goes straight to onError.
                notificationView.onError(t, "AcceptRejectRequest");
            }
        });
    }
}
