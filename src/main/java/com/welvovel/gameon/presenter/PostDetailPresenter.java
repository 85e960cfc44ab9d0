/*
 * Adds post deletion to the comment, like and report actions inherited from PostPresenter2,
 * reusing its package-visible postView and apiService fields. deletePost sends the user id, the
 * session key from getTag and the post id as a string. It then reports the reply through
 * onSuccess, dismissDialog or onError.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.DeletePostPojo;
import com.welvovel.gameon.bean.DeletePostResponse;
import com.welvovel.gameon.view.PaymentCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDetailPresenter extends PostPresenter2 {

    public PostDetailPresenter(PaymentCallback postView) {
        super(postView);
    }

    /** Deletes the post as the feed's PostPresenter.deletePost does. */
    public void deletePost(int postId) {
        DeletePostPojo deletePostPojo = new DeletePostPojo();
        deletePostPojo.setUserid(postView.getSignedInUserId());
        deletePostPojo.setSessionKey(postView.getTag());
        deletePostPojo.setPostid(String.valueOf(postId));
        apiService.deletePost(deletePostPojo).enqueue(new Callback<DeletePostResponse>() {
            @Override
            public void onResponse(Call<DeletePostResponse> call, Response<DeletePostResponse> response) {
                Log.i("DeletePost", "success" + response);
                // The combined check sends a 2xx reply with a null body to dismissDialog, where
                // the inherited methods with a null check simply stay silent.
                if (response.isSuccessful() && response.body() != null) {
                    postView.onSuccess(response.body());
                } else {
                    postView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<DeletePostResponse> call, Throwable t) {
                Log.i("DeletePost", "Failure" + t);
                postView.onError(t, "DeletePost");
            }
        });
    }

}
