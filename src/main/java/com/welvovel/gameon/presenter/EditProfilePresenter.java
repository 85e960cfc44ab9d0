/*
 * Sends a profile edit to the server and reports the outcome to a BaseCallback view. editProfile
 * fills an EditProfileRequest from its three arguments plus the view's signed-in user id and tag,
 * then enqueues the call asynchronously. The view gets showProgress first and hideProgress once
 * the call ends, whichever way it ends.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.BaseResponse;
import com.welvovel.gameon.bean.EditProfileRequest;
import com.welvovel.gameon.callbacks.TripleStringCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.BaseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfilePresenter implements TripleStringCallback {

    private BaseCallback view;
    ApiService apiService;
    public EditProfilePresenter(BaseCallback view){
        this.view = view;
        apiService = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void editProfile(String clanTag, String ingame, String email) {
        view.showProgress();
        EditProfileRequest editProfileRequest = new EditProfileRequest();
        editProfileRequest.setClanTagName(clanTag);
        editProfileRequest.setEmail(email);
        editProfileRequest.setInGameName(ingame);
        // The user id and session key come from the view through getSignedInUserId and
        // getTag, so every request depends on those two view calls.
        editProfileRequest.setUserid(view.getSignedInUserId());
        editProfileRequest.setSessionKey(view.getTag());

        (apiService.editProfile(editProfileRequest)).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Log.i("GetMessages","success"+response);

                view.hideProgress();

                // Any 2xx status counts as success, and the body goes to onSuccess as is. Any
                // other status only dismisses the dialog and reports no error to the view.
                if(response.isSuccessful()){
                    view.onSuccess(response.body());

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or conversion failures reach onError with the GetMessages tag, after
                // progress is hidden and the stack trace is printed.
                Log.i("GetMessages","Failure"+t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t,"GetMessages");

            }
        });
    }
}
