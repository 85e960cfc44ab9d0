/*
 * Fetches one page of messages between the signed-in user and another user through Retrofit and
 * reports to the GameCallback view. The sender is the signed-in user and the receiver is the other
 * user. Unlike the sibling sources, no session key is set, and the success path passes the body to
 * onSuccess even when it is null.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.GetMessagesRequest;
import com.welvovel.gameon.bean.GetMessagesResponse;
import com.welvovel.gameon.callbacks.StringIntRangeCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.GameCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageRemoteSource implements StringIntRangeCallback {

    private GameCallback view;
    ApiService api;

    public MessageRemoteSource(GameCallback view) {
        this.view=view;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void getMessages(String threadId, String otherUserId, int page, int limit) {
        GetMessagesRequest getMessagesRequest = new GetMessagesRequest();
        getMessagesRequest.setLimit(limit);
        getMessagesRequest.setPage(page);
        getMessagesRequest.setReceiverid(otherUserId);
        getMessagesRequest.setSenderid(view.getSignedInUserId());
        // A null or empty thread id is sent as "0"; any other value, such as "12", is sent
        // unchanged.
        if (threadId != null && !threadId.equalsIgnoreCase("")) {
            getMessagesRequest.setThreadid(threadId);
        } else {

            getMessagesRequest.setThreadid("0");
        }

        api.getMessages(getMessagesRequest).enqueue(new Callback<GetMessagesResponse>() {
            @Override
            public void onResponse(Call<GetMessagesResponse> call, Response<GetMessagesResponse> response) {
                Log.i("GetMessages", "success" + response);
                // hideProgress runs although this method never calls showProgress, so a spinner
                // shown by the caller is cleared.
                view.hideProgress();
                if (response.isSuccessful()) {
                    view.onSuccess(response.body());
                } else {
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<GetMessagesResponse> call, Throwable t) {
                Log.i("GetMessages", "Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "GetMessages");
            }

        });

    }
}
