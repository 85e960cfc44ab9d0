/*
 * Loads, adds and deletes event comments through Retrofit and reports each outcome to the
 * HomeCallback view. Every request carries the view's signed-in user id, its tag as the session
 * key, and the event id. The callbacks hide progress, pass a non-null body to onSuccess, dismiss
 * the dialog on an HTTP error, and call onError on a network failure. Only getEventComments shows
 * progress first; the other two only hide it.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.AddCommentQueryRequest;
import com.welvovel.gameon.bean.BaseResponse;
import com.welvovel.gameon.bean.CommentQueriesRequest;
import com.welvovel.gameon.bean.CommentQueriesResponse;
import com.welvovel.gameon.bean.DeleteEventCommentRequest;
import com.welvovel.gameon.bean.DeleteEventCommentResponse;
import com.welvovel.gameon.callbacks.IntPairCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.HomeCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentRemoteSource implements IntPairCallback {

    private HomeCallback view;
    ApiService api;

    public CommentRemoteSource(HomeCallback view) {
        this.view=view;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void getEventComments(int eventId, int page, int limit) {
        view.showProgress();
        CommentQueriesRequest commentQueriesRequest = new CommentQueriesRequest();
        commentQueriesRequest.setUserid(view.getSignedInUserId());
        commentQueriesRequest.setSessionKey(view.getTag());
        // page and limit are forwarded unchanged, so paging is the caller's job; nothing here
        // checks their range.
        commentQueriesRequest.setPage(page);
        commentQueriesRequest.setLimit(limit);
        commentQueriesRequest.setEventid(eventId);

        // The call is enqueued, so this method returns at once and the view hears back only
        // through the callback below.
        api.getEventComments(commentQueriesRequest).enqueue(new Callback<CommentQueriesResponse>() {
            @Override
            public void onResponse(Call<CommentQueriesResponse> call, Response<CommentQueriesResponse> response) {
                Log.i("getCommentsQueries", "success" + response);
                view.hideProgress();
                if (response.isSuccessful()) {
                    // A 2xx response with a null body leaves the view with progress hidden and no
                    // result call.
                    if (response.body() != null) {
                        view.onSuccess(response.body());
                    }
                } else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<CommentQueriesResponse> call, Throwable t) {
                Log.i("getCommentsQueries", "Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "getCommentsQueries");
            }

        });

    }

    @Override
    public void addEventComment(String imagePath, String comment, int eventId) {
        AddCommentQueryRequest addCommentQueryRequest = new AddCommentQueryRequest();
        addCommentQueryRequest.setUserid(view.getSignedInUserId());
        addCommentQueryRequest.setSessionKey(view.getTag());
        addCommentQueryRequest.setComment(comment);
        addCommentQueryRequest.setEventid(eventId);
        addCommentQueryRequest.setCommentimage(imagePath);
        // Both 2xx and error statuses come back through onResponse; a non-2xx status only
        // dismisses the dialog.
        api.addEventComment(addCommentQueryRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Log.i("addCommentQuery", "success" + response);
                // hideProgress runs although this method did not call showProgress, so any
                // progress the caller showed is hidden here.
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
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.i("addCommentQuery", "Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "addCommentQuery");
            }

        });
    }

    @Override
    public void deleteEventComment(int eventId, int id) {
        DeleteEventCommentRequest deleteEventCommentRequest = new DeleteEventCommentRequest();
        deleteEventCommentRequest.setUserid(view.getSignedInUserId());
        deleteEventCommentRequest.setSessionKey(view.getTag());
        deleteEventCommentRequest.setComentid(id);
        deleteEventCommentRequest.setEventid(eventId);
        api.deleteEventComment(deleteEventCommentRequest).enqueue(new Callback<DeleteEventCommentResponse>() {
            @Override
            public void onResponse(Call<DeleteEventCommentResponse> call, Response<DeleteEventCommentResponse> response) {
                Log.i("CommentQueryFrag", "success" + response);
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
            public void onFailure(Call<DeleteEventCommentResponse> call, Throwable t) {
                Log.i("CommentQueryFrag", "Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                // The tag given to onError is deleteEventComment, while the log uses
                // CommentQueryFrag.
                view.onError(t, "deleteEventComment");
            }

        });
    }
}
