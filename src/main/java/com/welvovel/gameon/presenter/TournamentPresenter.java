/*
 * Sends the tournament requests against the ApiService client and reports each result to a
 * YoutubeCallback view. These requests delete an event, store and send out a room id and password,
 * send an enable/disable notification request for an event, and read back an event's room id and
 * password. Every method builds a request object, enqueues it and returns. Later, a 2xx reply with
 * a body reaches the view, a non-2xx status ends in dismissDialog, and a failed call ends in
 * onError with a tag naming the call. deleteEvent, disablePushNotification and getRoomIdPass call
 * showProgress before sending.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.AddRoomIdPassRequest;
import com.welvovel.gameon.bean.AddRoomIdPassResponse;
import com.welvovel.gameon.bean.DeleteEventRequest;
import com.welvovel.gameon.bean.DeleteEventResponse;
import com.welvovel.gameon.bean.EnableDisableNotificationRequest;
import com.welvovel.gameon.bean.EnableDisableNotificationResponse;
import com.welvovel.gameon.bean.RoomIdPassRequest;
import com.welvovel.gameon.bean.RoomIdPassResponse;
import com.welvovel.gameon.bean.SendIdPassToUserResponse;
import com.welvovel.gameon.callbacks.MultiStringCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.YoutubeCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for tournament actions; every request carries the user id from
 * getSignedInUserId() and the session key from getTag(), and each result goes to the view's
 * onSuccess with its own response type.
 */
public class TournamentPresenter implements MultiStringCallback {

    /**
     * Supplies the user id and session key for every request and receives every result.
     */
    private YoutubeCallback view;
    ApiService api;

    public TournamentPresenter(YoutubeCallback view) {
        this.view = view;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void deleteEvent(String eventID) {
        // Progress is raised before the request is built and lowered first in both callbacks.
        view.showProgress();
        DeleteEventRequest deleteEventRequest = new DeleteEventRequest();
        deleteEventRequest.setUserid(view.getSignedInUserId());
        deleteEventRequest.setSessionKey(view.getTag());
        // eventID arrives as a String here, while the other methods take an int event id.
        deleteEventRequest.setEventid(eventID);
        api.deleteEvent(deleteEventRequest).enqueue(new Callback<DeleteEventResponse>() {
            @Override
            public void onResponse(Call<DeleteEventResponse> call, Response<DeleteEventResponse> response) {
                Log.i("DeleteEvents", "success" + response);
                view.hideProgress();
                // isSuccessful covers only statuses 200 through 299; a 2xx reply with a null body
                // hides progress but calls no other view method.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        view.onSuccess(response.body());
                    }
                } else {
                    view.dismissDialog();
                }
            }

            // onFailure covers requests that produced no usable HTTP response, such as network
            // errors or a body that could not be converted.
            @Override
            public void onFailure(Call<DeleteEventResponse> call, Throwable t) {
                Log.i("DeleteEvents", "Failure" + t);
                t.printStackTrace();
                view.hideProgress();
                view.onError(t, "deleteEvent");
            }
        });

    }

    @Override
    public void addRoomIdPass(String roomid, String password, int eventid) {
        AddRoomIdPassRequest addRoomIdPassRequest = new AddRoomIdPassRequest();
        addRoomIdPassRequest.setUserid(view.getSignedInUserId());
        addRoomIdPassRequest.setSessionKey(view.getTag());
        addRoomIdPassRequest.setEventid(eventid);
        addRoomIdPassRequest.setRoomno(roomid);
        addRoomIdPassRequest.setPassword(password);
        api.addRoomIdPass(addRoomIdPassRequest).enqueue(new Callback<AddRoomIdPassResponse>() {
            @Override
            public void onResponse(Call<AddRoomIdPassResponse> call, Response<AddRoomIdPassResponse> response) {
                Log.i("addRoomIdPass", "success" + response);
                view.hideProgress();
                if (response.isSuccessful()) {
                    if (response.body()!=null) {
                        view.onSuccess(response.body());
                    }
                } else {
                    // A rejected status ends here without onError, so the view gets no Throwable
                    // for it.
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<AddRoomIdPassResponse> call, Throwable t) {
                Log.i("addRoomIdPass", "Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "addRoomIdPass");
            }
        });

    }

    @Override
    public void sendIdPassToUser(String roomid, String password, int eventid) {
        // Builds the same five-field AddRoomIdPassRequest as addRoomIdPass, but posts it to the
        // sendIdPassToUser endpoint.
        AddRoomIdPassRequest addRoomIdPassRequest = new AddRoomIdPassRequest();
        addRoomIdPassRequest.setUserid(view.getSignedInUserId());
        addRoomIdPassRequest.setSessionKey(view.getTag());
        addRoomIdPassRequest.setEventid(eventid);
        addRoomIdPassRequest.setRoomno(roomid);
        addRoomIdPassRequest.setPassword(password);
        // No progress is shown or hidden for this call, so the view changes only through
        // onSuccess, dismissDialog or onError.
        api.sendIdPassToUser(addRoomIdPassRequest).enqueue(new Callback<SendIdPassToUserResponse>() {
            @Override
            public void onResponse(Call<SendIdPassToUserResponse> call, Response<SendIdPassToUserResponse> response) {
                Log.i("sendRoomIdPass", "success" + response);
                if (response.isSuccessful()) {
                    if (response.body()!=null) {
                        view.onSuccess(response.body());
                    }
                } else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<SendIdPassToUserResponse> call, Throwable t) {
                Log.i("sendRoomIdPass", "Failure" + t);
                t.printStackTrace();
                // Tagged "sendRoomIdPass" rather than with the method name, which lets the view
                // tell it apart from the "addRoomIdPass" failure.
                view.onError(t, "sendRoomIdPass");
            }
        });

    }

    @Override
    public void disablePushNotification(boolean state,int eventId) {
        view.showProgress();
        EnableDisableNotificationRequest enableDisableNotificationRequest = new EnableDisableNotificationRequest();
        enableDisableNotificationRequest.setUserid(view.getSignedInUserId());
        enableDisableNotificationRequest.setSessionKey(view.getTag());
        // The int event id is sent as its decimal string, so 42 becomes "42", because this
        // request's setter takes a String.
        enableDisableNotificationRequest.setEventid(String.valueOf(eventId));
        api.disablePushNotification(enableDisableNotificationRequest).enqueue(new Callback<EnableDisableNotificationResponse>() {
            @Override
            public void onResponse(Call<EnableDisableNotificationResponse> call, Response<EnableDisableNotificationResponse> response) {
                Log.i("TournamentDetails", "enable disable notification success" + response);
                view.hideProgress();
                if (response.isSuccessful()) {
                    if (response.body()!=null) {
                        view.onSuccess(response.body());
                    }
                } else {
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<EnableDisableNotificationResponse> call, Throwable t) {
                Log.i("TournamentDetails", "enable disable notification Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                // The view receives "enableDisableNotification" as the tag for this failure, not
                // the method name.
                view.onError(t, "enableDisableNotification");
            }
        });
    }

    @Override
    public void getRoomIdPass(int id) {
        view.showProgress();
        RoomIdPassRequest roomIdPassRequest = new RoomIdPassRequest();
        roomIdPassRequest.setUserid(view.getSignedInUserId());
        roomIdPassRequest.setSessionKey(view.getTag());
        // The int id is set without conversion, unlike disablePushNotification, which turns its
        // event id into a String.
        roomIdPassRequest.setEventid(id);
        api.getRoomIdPass(roomIdPassRequest).enqueue(new Callback<RoomIdPassResponse>() {
            @Override
            public void onResponse(Call<RoomIdPassResponse> call, Response<RoomIdPassResponse> response) {
                Log.i("TournamentDetails", "getRoomIdPass success" + response);
                view.hideProgress();
                if (response.isSuccessful()) {
                    // The response body reaches the view only through this call; the presenter
                    // keeps no copy of it.
                    if (response.body()!=null) {
                        view.onSuccess(response.body());
                    }
                } else {
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<RoomIdPassResponse> call, Throwable t) {
                Log.i("TournamentDetails", "getRoomIdPass Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "getRoomIdPass");
            }
        });
    }
}
