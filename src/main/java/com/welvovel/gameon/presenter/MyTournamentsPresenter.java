/*
 * Loads two tournament lists for the signed-in user from the backend, the "other" events and the
 * joined events, and hands them to a NetworkCallback view. Both methods build the same
 * MyTournamentsRequest from the view's user id and the session key taken from getTag. The request
 * is fixed to page 1 with a limit of 50, and the two methods differ only in endpoint and tags.
 * Each method shows progress before enqueueing and hides it in both callbacks. Results reach the
 * view through onSuccess, non-2xx statuses through dismissDialog and transport failures through
 * onError.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.MyTournamentsRequest;
import com.welvovel.gameon.bean.MyTournamentsResponse;
import com.welvovel.gameon.callbacks.ToggleCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.NetworkCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTournamentsPresenter implements ToggleCallback {

    ApiService apiService;
    private NetworkCallback tournamentsView;

    public MyTournamentsPresenter(NetworkCallback tournamentsView) {
        this.tournamentsView = tournamentsView;
        // The service is built once per presenter, and both list requests share it.
        apiService = RetrofitClient.createService(ApiService.class);
    }


    @Override
    public void getMyOtherEvents() {
        tournamentsView.showProgress();
        MyTournamentsRequest tournamentsRequest = new MyTournamentsRequest();
        tournamentsRequest.setUserid(tournamentsView.getSignedInUserId());
        tournamentsRequest.setSessionKey(tournamentsView.getTag());
        // The remaining values are fixed: other user id "0", page "1" and limit "50". No later
        // page is ever requested, so only the first 50 entries can arrive.
        tournamentsRequest.setOtheruserid("0");
        tournamentsRequest.setLimit("50");
        tournamentsRequest.setPage("1");

        apiService.getMyOtherEvents(tournamentsRequest).enqueue(new Callback<MyTournamentsResponse>() {
            @Override
            public void onResponse(Call<MyTournamentsResponse> call, Response<MyTournamentsResponse> response) {
                Log.i("GetEvents", "success" + response);
                tournamentsView.hideProgress();
                if (response.isSuccessful()) {
                    // A 2xx reply with a null body only hides progress; the view gets neither
                    // onSuccess nor dismissDialog.
                    if (response.body() != null) {

                        tournamentsView.onSuccess(response.body());
                    }
                } else {
                    tournamentsView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<MyTournamentsResponse> call, Throwable t) {

                Log.i("GetPost", "Failure" + t);
                t.printStackTrace();
                tournamentsView.hideProgress();
                // The error tag "getEvents" lets the view tell this failure apart from the
                // joined-events failure, which carries "getRegisteredEvents".
                tournamentsView.onError(t, "getEvents");
            }
        });
    }

    @Override
    public void getMyJoinedEvents() {
        tournamentsView.showProgress();
        MyTournamentsRequest tournamentsRequest = new MyTournamentsRequest();
        tournamentsRequest.setUserid(tournamentsView.getSignedInUserId());
        tournamentsRequest.setSessionKey(tournamentsView.getTag());
        tournamentsRequest.setOtheruserid("0");
        tournamentsRequest.setLimit("50");
        tournamentsRequest.setPage("1");
        apiService.getMyJoinedEvents(tournamentsRequest).enqueue(new Callback<MyTournamentsResponse>() {
            @Override
            public void onResponse(Call<MyTournamentsResponse> call, Response<MyTournamentsResponse> response) {
                Log.i("registeredEvents", "success" + response);
                tournamentsView.hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        // Both endpoints deliver the same MyTournamentsResponse type to the same
                        // onSuccess, so the view must track which of the two calls it made to know
                        // which list arrived.
                        tournamentsView.onSuccess(response.body());
                    }
                } else {
                    tournamentsView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<MyTournamentsResponse> call, Throwable t) {

                Log.i("registeredEvents", "Failure" + t);
                t.printStackTrace();
                tournamentsView.hideProgress();
                tournamentsView.onError(t, "getRegisteredEvents");
            }
        });
    }
}
