/*
 * Sends block-related requests to the server through a Retrofit ApiService and reports results to
 * the EventCallback view. Each request carries the view's signed-in user id and uses view.getTag()
 * as the session key. A successful response with a body goes to onSuccess, an HTTP error only
 * dismisses the dialog, and a network failure goes to onError.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.BaseRequestPojo;
import com.welvovel.gameon.bean.BlockUserRequest;
import com.welvovel.gameon.bean.BlockUserResponse;
import com.welvovel.gameon.bean.BlockedUsersListResponse;
import com.welvovel.gameon.callbacks.ActionCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.EventCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockUserRemoteSource implements ActionCallback {

    private EventCallback view;
    ApiService api;

    public BlockUserRemoteSource(EventCallback view) {
        this.view=view;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void getBlockedUsers() {
        // Progress is shown here and hidden in both callbacks, before the result is handed on.
        view.showProgress();
        BaseRequestPojo blockUserPojo = new BaseRequestPojo();
        blockUserPojo.setUserid(view.getSignedInUserId());
        blockUserPojo.setSessionKey(view.getTag());

        api.getBlockedUsers(blockUserPojo).enqueue(new Callback<BlockedUsersListResponse>() {
            @Override
            public void onResponse(Call<BlockedUsersListResponse> call, Response<BlockedUsersListResponse> response) {
                Log.i("BlockedUsersAc", "success" + response);
                view.hideProgress();
                if (response.isSuccessful()) {
                    // A successful response with no body calls nothing on the view beyond
                    // hideProgress.
                    if (response.body() != null) {
                        view.onSuccess(response.body());
                    }
                } else {
                    // A non-2xx status arrives here rather than in onFailure, which Retrofit uses
                    // for network or conversion errors.
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<BlockedUsersListResponse> call, Throwable t) {
                Log.i("BlockedUsersAc", "Failure" + t);
                t.printStackTrace();
                view.hideProgress();
                view.onError(t, "BlockedUsersAc");
            }

        });

    }

    @Override
    public void blockUser(String userId, String result) {
        BlockUserRequest blockUserRequest = new BlockUserRequest();
        blockUserRequest.setUserid(view.getSignedInUserId());
        blockUserRequest.setSessionKey(view.getTag());
        // result is sent unchanged as the block/unblock flag, and userId is the user being acted
        // on.
        blockUserRequest.setBlockunblock(result);
        blockUserRequest.setOtheruserid(userId);
        api.blockUser(blockUserRequest).enqueue(new Callback<BlockUserResponse>() {
            @Override
            public void onResponse(Call<BlockUserResponse> call, Response<BlockUserResponse> response) {
                Log.i("blockUser", "BlockUser success" + response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        view.onSuccess(response.body());
                    }
                } else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<BlockUserResponse> call, Throwable t) {
                Log.i("blockUser", "BlockUser Failure" + t);
                t.printStackTrace();
                // The string passed to onError tells the view which request failed.
                view.onError(t, "blockUser");
            }

        });
    }
}
