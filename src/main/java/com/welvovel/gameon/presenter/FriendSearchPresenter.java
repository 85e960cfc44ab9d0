/*
 * Connects a friend-search screen to the backend. Each of its two actions builds a request from
 * the signed-in user id and the session key taken from view.getTag(), enqueues it on the
 * ApiService and reports the outcome to the same TeamCallback view. A 2xx reply goes to onSuccess.
 * A non-2xx reply only dismisses the dialog. A transport or conversion failure goes to onError,
 * tagged with the action's name. Progress is shown before each call and hidden again on every
 * callback path.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.FriendRequestResponse;
import com.welvovel.gameon.bean.SearchFriendRequest;
import com.welvovel.gameon.bean.SearchFriendResponse;
import com.welvovel.gameon.bean.UserKeys;
import com.welvovel.gameon.callbacks.StringActionCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.TeamCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendSearchPresenter implements StringActionCallback {

    /**
     * Created once in the constructor and shared by both request methods.
     */
    ApiService api;
    private TeamCallback view;


    public FriendSearchPresenter(TeamCallback callback){
        this.view=callback;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void searchUserByName(String searchValue) {
        SearchFriendRequest searchFriendRequest = new SearchFriendRequest();
        searchFriendRequest.setUserid(view.getSignedInUserId());
        searchFriendRequest.setSessionKey(view.getTag());
        searchFriendRequest.setSearchValue(searchValue);
        view.showProgress();
        // enqueue returns at once. Retrofit runs the call in the background and on Android
        // delivers onResponse or onFailure on the main thread, so the view methods below run
        // there.
        api.searchUserByName(searchFriendRequest).enqueue(new Callback<SearchFriendResponse>() {
            @Override
            public void onResponse(Call<SearchFriendResponse> call, Response<SearchFriendResponse> response) {
                Log.i("SearchFriend", "success" + response);
                view.hideProgress();
                if(response.isSuccessful()) {
                    // The body is passed on without a null check, so a 2xx reply with an empty
                    // body reaches onSuccess as null.
                    view.onSuccess(response.body());
                }else {
                    // A non-2xx status is not reported through onError; the open dialog is simply
                    // dismissed.
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<SearchFriendResponse> call, Throwable t) {
                Log.i("SearchFriend", "Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "searchFriend");
            }
        });
    }

    @Override
    public void sendFriendRequest(String otherUserId) {
        view.showProgress();
        UserKeys userKeys = new UserKeys();
        userKeys.setUserid(view.getSignedInUserId());
        userKeys.setSessionKey(view.getTag());
        userKeys.setOtheruserid(otherUserId);
        api.sendFriendRequest(userKeys).enqueue(new Callback<FriendRequestResponse>() {
            @Override
            public void onResponse(Call<FriendRequestResponse> call, Response<FriendRequestResponse> response) {
                Log.i("sendRequest", "success" + response);
                view.hideProgress();
                if (response.isSuccessful()) {
                    // Like the profile presenter's friend request, this forwards the response body
                    // to the view.
                    if (response.body() != null) {
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<FriendRequestResponse> call, Throwable t) {
                Log.i("sendRequest", "Failure" + t);
                t.printStackTrace();
                // Here onError runs before hideProgress, the reverse of the order in the search
                // failure path.
                view.onError(t, "sendRequest");
                view.hideProgress();
            }
        });
    }
}
