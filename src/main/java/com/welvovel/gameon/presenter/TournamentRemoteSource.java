/*
 * Requests a filtered list of tournaments through Retrofit and reports to the ConnectionCallback
 * view. requestTournaments copies the filter fields from the caller's request into a fresh one
 * that carries the signed-in user id and the tag, then shows progress. On reply it hides progress
 * and passes a non-null 2xx body to onSuccess, a non-2xx status to dismissDialog, and a network
 * failure to onError.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.AllTournamentsRequest;
import com.welvovel.gameon.bean.AllTournamentsResponse;
import com.welvovel.gameon.callbacks.AllTournamentsCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.ConnectionCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TournamentRemoteSource implements AllTournamentsCallback {

    private ConnectionCallback view;
    ApiService api;

    public TournamentRemoteSource(ConnectionCallback view) {
        this.view=view;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void requestTournaments(AllTournamentsRequest req) {
        view.showProgress();
        AllTournamentsRequest getTournamentRequest = new AllTournamentsRequest();
        // The signed-in id is parsed as an int; a non-numeric value makes parseInt throw
        // NumberFormatException after showProgress and before any request is sent.
        getTournamentRequest.setUserid(Integer.parseInt(view.getSignedInUserId()));
        getTournamentRequest.setSessionKey(view.getTag());
        // Page 1 and limit 50 are fixed; only the all flag, event date, event day, paid flag and
        // mode are taken from req.
        getTournamentRequest.setLimit(50);
        getTournamentRequest.setPage(1);
        getTournamentRequest.setAll(req.getAll());
        getTournamentRequest.setEventdate(req.getEventdate());
        getTournamentRequest.setEventday(req.getEventday());
        getTournamentRequest.setIspaid(req.getIspaid());
        getTournamentRequest.setMode(req.getMode());

        api.getAllTournaments(getTournamentRequest).enqueue(new Callback<AllTournamentsResponse>() {
            @Override
            public void onResponse(Call<AllTournamentsResponse> call, Response<AllTournamentsResponse> response) {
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
            public void onFailure(Call<AllTournamentsResponse> call, Throwable t) {
                Log.i("GetPost", "Failure" + t);
                t.printStackTrace();
                view.hideProgress();
                view.onError(t, "getEvents");
            }

        });

    }
}
