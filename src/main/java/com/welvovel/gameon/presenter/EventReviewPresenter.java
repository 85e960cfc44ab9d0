/*
 * Loads and posts event reviews over the ApiService and routes each result to an InboxCallback
 * view. Every method stamps its request with the view's signed-in user id and tag, shows progress,
 * and enqueues the call. Each callback hides progress, then hands a 2xx body to onSuccess or, on
 * any other status, dismisses the dialog. Thrown failures reach onError with a string tag. All
 * three methods share one view, so list, detail and add-review bodies all arrive at the same
 * onSuccess.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.AddEventReviewRequest;
import com.welvovel.gameon.bean.AddReviewResponse;
import com.welvovel.gameon.bean.EventReviewDetailResponse;
import com.welvovel.gameon.bean.EventReviewsRequest;
import com.welvovel.gameon.bean.EventReviewsResponse;
import com.welvovel.gameon.callbacks.IndexCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.InboxCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for event reviews: two calls load the list or the detail, and addEventReview
 * posts a new review.
 */
public class EventReviewPresenter implements IndexCallback {

    /**
     * Held for the presenter's whole life: it supplies the credentials for every request and
     * receives every result.
     */
    private InboxCallback view;
    ApiService apiService;
    public EventReviewPresenter(InboxCallback view){
        this.view = view;
        apiService = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void getEventReviews(int index) {
        view.showProgress();
        EventReviewsRequest eventReviewsRequest = new EventReviewsRequest();
        eventReviewsRequest.setUserid(view.getSignedInUserId());
        eventReviewsRequest.setSessionKey(view.getTag());
        // The index argument is sent unchanged as the event id.
        eventReviewsRequest.setEventid(index);

        (apiService.getEventReviews(eventReviewsRequest)).enqueue(new Callback<EventReviewsResponse>() {
            @Override
            public void onResponse(Call<EventReviewsResponse> call, Response<EventReviewsResponse> response) {
                Log.i("getEventReviews","success"+response);

                view.hideProgress();

                // Only 2xx statuses forward the body, which is not null-checked here. Other
                // statuses close the dialog without an error callback.
                if(response.isSuccessful()){
                  view.onSuccess(response.body());

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<EventReviewsResponse> call, Throwable t) {
                Log.i("getEventReviews","Failure"+t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t,"getEventReviews");

            }
        });

    }

    @Override
    public void addEventReview(String reviewMessage, String rating, int hostId, int eventId) {
        view.showProgress();
        AddEventReviewRequest eventReviewsRequest = new AddEventReviewRequest();
        eventReviewsRequest.setUserid(view.getSignedInUserId());
        eventReviewsRequest.setSessionKey(view.getTag());
        // Event and host ids travel as strings in this request, unlike the int event id of the
        // list and detail requests. For example, eventId 42 is sent as "42".
        eventReviewsRequest.setEventid(String.valueOf(eventId));
        eventReviewsRequest.setHostid(String.valueOf(hostId));
        eventReviewsRequest.setReviewmessage(reviewMessage);
        // The review message and rating are passed through as given, with no range or empty check
        // here.
        eventReviewsRequest.setRating(rating);


        (apiService.addEventReview(eventReviewsRequest)).enqueue(new Callback<AddReviewResponse>() {
            @Override
            public void onResponse(Call<AddReviewResponse> call, Response<AddReviewResponse> response) {
                Log.i("getEventReviews","success"+response);

                view.hideProgress();

                if(response.isSuccessful()){
                    view.onSuccess(response.body());

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<AddReviewResponse> call, Throwable t) {
                Log.i("getEventReviews","Failure"+t);
                view.hideProgress();
                t.printStackTrace();
                // Failures here report the getEventReviews tag, the same one the list call uses,
                // so the tag alone does not say which of the two calls failed.
                view.onError(t,"getEventReviews");

            }
        });
    }

    /**
     * Fetches review details for the event id given as index.
     */
    @Override
    public void getEventReviewDetails(int index) {
        view.showProgress();
        EventReviewsRequest eventReviewDetailRequest = new EventReviewsRequest();
        eventReviewDetailRequest.setUserid(view.getSignedInUserId());
        eventReviewDetailRequest.setSessionKey(view.getTag());
        // Uses the same request type and fields as getEventReviews; only the ApiService method and
        // the response type differ.
        eventReviewDetailRequest.setEventid(index);
        (apiService.getEventReviewDetails(eventReviewDetailRequest)).enqueue(new Callback<EventReviewDetailResponse>() {
            @Override
            public void onResponse(Call<EventReviewDetailResponse> call, Response<EventReviewDetailResponse> response) {
                Log.i("EventReviewFrag","success"+response);

                view.hideProgress();

                if(response.isSuccessful()){
                    view.onSuccess(response.body());

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<EventReviewDetailResponse> call, Throwable t) {
                Log.i("EventReviewFrag","Failure"+t);
                view.hideProgress();
                t.printStackTrace();
                // Thrown failures report the getEventReviewDetails tag, while the log lines use
                // EventReviewFrag.
                view.onError(t,"getEventReviewDetails");

            }
        });
    }
}
