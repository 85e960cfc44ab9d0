/*
 * Fetches events from the server through Retrofit and hands the result to the YoutubeCallback
 * view. getTournaments shows progress and sends the signed-in user id, with the tag as session
 * key, plus a fixed page and limit. It then hides progress in both callbacks and routes a non-null
 * body to onSuccess, an HTTP error to dismissDialog, and a network failure to onError.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.GetEventsRequest;
import com.welvovel.gameon.bean.GetEventsResponse;
import com.welvovel.gameon.callbacks.EmptyCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.YoutubeCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsRemoteSource implements EmptyCallback {

    private YoutubeCallback view;
    ApiService api;

    public EventsRemoteSource(YoutubeCallback view) {
        this.view=view;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void getTournaments() {
            view.showProgress();
            GetEventsRequest getTournamentRequest = new GetEventsRequest();
            getTournamentRequest.setUserid(view.getSignedInUserId());
            getTournamentRequest.setSessionKey(view.getTag());
            // Page 1 with limit 50, both as strings, is always requested, so callers cannot ask
            // for later pages.
            getTournamentRequest.setLimit("50");
            getTournamentRequest.setPage("1");
            api.getTournaments(getTournamentRequest).enqueue(new Callback<GetEventsResponse>() {
                @Override
                public void onResponse(Call<GetEventsResponse> call, Response<GetEventsResponse> response) {
                    Log.i("GetEvents", "success" + response);
                    view.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            view.onSuccess(response.body());
                        }
                    } else {
                        view.dismissDialog();
                    }
                }

                @Override
                public void onFailure(Call<GetEventsResponse> call, Throwable t) {
                    // The log tag here is GetPost, while onError receives getEvents.
                    Log.i("GetPost", "Failure" + t);
                    t.printStackTrace();
                    view.hideProgress();
                    view.onError(t, "getEvents");
                }

            });

    }
}
