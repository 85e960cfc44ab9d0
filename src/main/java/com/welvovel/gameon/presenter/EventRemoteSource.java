/*
 * Sends add and edit requests for an event through Retrofit and reports back to the ErrorCallback
 * view. The caller's AddEventRequest is sent as is, with no user id or session key added here.
 * Both methods show progress and hide it in either callback. They pass a non-null body to
 * onSuccess, dismiss the dialog on an HTTP error, and call onError on a network failure.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.AddEventRequest;
import com.welvovel.gameon.bean.AddEventResponse;
import com.welvovel.gameon.callbacks.AddEventCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.ErrorCallback;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventRemoteSource implements AddEventCallback {

    private ErrorCallback view;
    ApiService api;

    public EventRemoteSource(ErrorCallback view) {
        this.view=view;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void addEvent(AddEventRequest addTournamentRequest) {
        view.showProgress();
        // The request is sent as received, so any identifying fields come from the caller.
        api.addEvent(addTournamentRequest).enqueue(new Callback<AddEventResponse>() {
            @Override
            public void onResponse(Call<AddEventResponse> call, Response<AddEventResponse> response) {
                Log.i("AddEvent", "success" + response);
                view.hideProgress();
                if (response.isSuccessful()) {
                    // A 2xx response with no body leaves the view with progress hidden and nothing
                    // else.
                    if (response.body() != null) {
                        view.onSuccess(response.body());
                    }
                } else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<AddEventResponse> call, Throwable t) {
                Log.i("AddEvent", "Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "AddEvent");
                // Only a timeout adds this message, after onError has run; other failures get
                // onError alone.
                if (t instanceof SocketTimeoutException) {
                    view.showMessage("Request timed out, please check your internet connection or try again later");
                }
            }

        });
    }

    @Override
    public void editEvent(AddEventRequest addTournamentRequest) {
        view.showProgress();
        // Same flow as addEvent but through editEvent, and a timeout gets no extra message here.
        api.editEvent(addTournamentRequest).enqueue(new Callback<AddEventResponse>() {
            @Override
            public void onResponse(Call<AddEventResponse> call, Response<AddEventResponse> response) {
                Log.i("EditEvent", "success" + response);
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
            public void onFailure(Call<AddEventResponse> call, Throwable t) {
                Log.i("EditEvent", "Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "EditEvent");
            }
        });
    }

}
