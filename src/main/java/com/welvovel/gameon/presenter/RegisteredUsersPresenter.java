/*
 * Manages event registrations for a SearchCallback view. One call lists the users registered for
 * an event, and the other approves or disapproves a single registration. Both build their request
 * from the signed-in user id and the session key from view.getTag(), show progress, enqueue on the
 * shared ApiService and hide progress in every callback. A 2xx reply with a body goes to
 * onSuccess, a non-2xx reply dismisses the dialog, and a failure goes to onError with a tag naming
 * the action.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.ApproveDisaproveRegReqResponse;
import com.welvovel.gameon.bean.ApproveDisaproveRegistrationRequest;
import com.welvovel.gameon.bean.RegisteredUsersRequest;
import com.welvovel.gameon.bean.RegisteredUsersResponse;
import com.welvovel.gameon.callbacks.EventSlotCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.SearchCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisteredUsersPresenter implements EventSlotCallback {

    /**
     * Created once in the constructor and shared by both requests.
     */
    ApiService api;
    private SearchCallback view;

    public RegisteredUsersPresenter(SearchCallback searchCallback) {
        this.view=searchCallback;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void getRegisteredUsers(int eventId) {
        view.showProgress();
        RegisteredUsersRequest request = new RegisteredUsersRequest();
        request.setUserid(view.getSignedInUserId());
        request.setSessionKey(view.getTag());
        // The event id stays an int in this request instead of being converted to text.
        request.setEventid(eventId);
        api.getRegisteredUsers(request).enqueue(new Callback<RegisteredUsersResponse>() {
            @Override
            public void onResponse(Call<RegisteredUsersResponse> call, Response<RegisteredUsersResponse> response) {
                Log.i("Registeredusers", "success" + response);
                // Progress is hidden before the status is checked, so it disappears on success and
                // on a non-2xx reply alike.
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
            public void onFailure(Call<RegisteredUsersResponse> call, Throwable t) {
                Log.i("Registeredusers", "Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "getRegisteredUsers");
            }
        });
    }

    /**
     * Each argument is copied unchecked into its own field of the request, so argument order
     * matters only at the call site. Values such as noOfPlayers are sent without any range check
     * here.
     */
    @Override
    public void approveRegistration(int approveDisaprove, int eventRegisId, int eventId, String message, int noOfPlayers) {
        view.showProgress();
        ApproveDisaproveRegistrationRequest request = new ApproveDisaproveRegistrationRequest();
        request.setUserid(view.getSignedInUserId());
        request.setEventid(eventId);
        request.setMessage(message);
        request.setNoofplayers(noOfPlayers);
        request.setSessionKey(view.getTag());
        request.setEventregistrationid(eventRegisId);
        request.setApprovedisapprove(approveDisaprove);
        api.approveRegistration(request).enqueue(new Callback<ApproveDisaproveRegReqResponse>() {
            @Override
            public void onResponse(Call<ApproveDisaproveRegReqResponse> call, Response<ApproveDisaproveRegReqResponse> response) {
                Log.i("ApproveDisaproveRegReq", "success" + response);
                view.hideProgress();
                if(response.isSuccessful()) {
                    // A 2xx reply without a body only hides the progress; the view gets no other
                    // callback.
                    if(response.body() != null) {
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<ApproveDisaproveRegReqResponse> call, Throwable t) {
                Log.i("ApproveDisaproveRegReq", "Failure" + t);
                // Progress is hidden before onError, so the view's error handling runs with the
                // indicator already gone.
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "approveDisaproveRequest");
            }
        });
    }
}
