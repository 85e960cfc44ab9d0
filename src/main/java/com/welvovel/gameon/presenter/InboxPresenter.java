/*
 * Fetches the signed-in user's message chat list and hands it to a LocationCallback view.
 * getChatList sends only the view's user id and tag and enqueues the call. It reports a 2xx body
 * to onSuccess, other statuses to dismissDialog, and thrown failures to onError.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.BaseRequestPojo;
import com.welvovel.gameon.bean.MessageChatListResponse;
import com.welvovel.gameon.callbacks.BooleanCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.LocationCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxPresenter implements BooleanCallback {

    private LocationCallback view;
    ApiService apiService;

    public InboxPresenter(LocationCallback view){
        this.view = view;
        apiService = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void getChatList(boolean showProgress) {
        // Passing false skips showing progress, yet both callbacks still call hideProgress when
        // the call ends, whichever value was passed.
        if(showProgress) {
            view.showProgress();
        }
        BaseRequestPojo baseRequestPojo = new BaseRequestPojo();
        baseRequestPojo.setUserid(view.getSignedInUserId());
        baseRequestPojo.setSessionKey(view.getTag());

        (apiService.getMessageChatList(baseRequestPojo)).enqueue(new Callback<MessageChatListResponse>() {
            @Override
            public void onResponse(Call<MessageChatListResponse> call, Response<MessageChatListResponse> response) {
                Log.i("GetInboxList","success"+response);

                view.hideProgress();

                if(response.isSuccessful()){
                    // The body is forwarded without a null check.
                    view.onSuccess(response.body());

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<MessageChatListResponse> call, Throwable t) {
                Log.i("GetInboxList","Failure"+t);
                view.hideProgress();
                t.printStackTrace();
                // Failures carry the GetInboxList tag.
                view.onError(t,"GetInboxList");

            }
        });
    }
}
