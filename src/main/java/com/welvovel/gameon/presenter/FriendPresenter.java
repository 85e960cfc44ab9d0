/*
 * Fetches a user's friend list and sends friend requests, passing the results to a KeyCallback
 * view. Both methods build a request carrying the other user's id plus the view's signed-in user
 * id and tag, then enqueue it. A non-null 2xx body goes to onSuccess, any other status goes to
 * dismissDialog, and thrown failures go to onError. Only the list fetch shows and hides progress.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.FriendListResponse;
import com.welvovel.gameon.bean.FriendRequestResponse;
import com.welvovel.gameon.bean.FriendsListRequest;
import com.welvovel.gameon.bean.UserKeys;
import com.welvovel.gameon.callbacks.TextCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.KeyCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendPresenter implements TextCallback {

    private KeyCallback view;
    ApiService apiService;
    public FriendPresenter(KeyCallback view){
        this.view = view;
        apiService = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void getFriendList(String otherUserId) {
        view.showProgress();
        FriendsListRequest eventInviteRequest = new FriendsListRequest();
        // otherUserId chooses whose list is fetched. It is passed as a string with no checks here.
        eventInviteRequest.setOtheruserid(otherUserId);
        eventInviteRequest.setUserid(view.getSignedInUserId());
        eventInviteRequest.setSessionKey(view.getTag());

        (apiService.getFriendList(eventInviteRequest)).enqueue(new Callback<FriendListResponse>() {
            @Override
            public void onResponse(Call<FriendListResponse> call, Response<FriendListResponse> response) {
                Log.i("FriendList","success"+response);

                view.hideProgress();

                if(response.isSuccessful()){
                    // A 2xx response with no body calls nothing on the view beyond hideProgress,
                    // so the view gets neither a success nor an error.
                    if(response.body()!=null) {


                        view.onSuccess(response.body());
                    }

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<FriendListResponse> call, Throwable t) {
                Log.i("FriendList","Failure"+t);
                t.printStackTrace();
                view.hideProgress();
                view.onError(t,"FriendList");

            }
        });
    }

    @Override
    public void sendFriendRequest(String otherUserId) {
        // No progress indicator is shown for this request, and neither callback hides one.
        UserKeys friendsRequest = new UserKeys();
        friendsRequest.setUserid(view.getSignedInUserId());
        friendsRequest.setSessionKey(view.getTag());
        friendsRequest.setOtheruserid(otherUserId);

        (apiService.sendFriendRequest(friendsRequest)).enqueue(new Callback<FriendRequestResponse>() {
            @Override
            public void onResponse(Call<FriendRequestResponse> call, Response<FriendRequestResponse> response) {
                Log.i("SendRequest","success"+response);


                if(response.isSuccessful()){
                    if(response.body()!=null) {
                        view.onSuccess(response.body());
                    }

                }else{
                    // A non-2xx status only dismisses the dialog; no error reaches the view.
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<FriendRequestResponse> call, Throwable t) {
                Log.i("SendRequest","Failure"+t);
                t.printStackTrace();
                // Failures report the SendRequest tag, which differs from the FriendList tag used
                // by getFriendList.
                view.onError(t,"SendRequest");

            }
        });
    }
}
