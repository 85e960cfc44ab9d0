/*
 * Creates and edits feed posts through Retrofit and reports to the ProgressCallback view. Both
 * methods build an AddPostPojo with the description, the signed-in user id, the view's tag as
 * session key, post type "0" and an empty title. A non-null 2xx body goes to onSuccess, a non-2xx
 * status dismisses the dialog, and a network failure goes to onError. Neither method shows or
 * hides progress.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.AddPostPojo;
import com.welvovel.gameon.bean.AddPostResponse;
import com.welvovel.gameon.callbacks.StringResultCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.ProgressCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostRemoteSource implements StringResultCallback {

    private ProgressCallback view;
    ApiService api;

    public PostRemoteSource(ProgressCallback view) {
        this.view=view;
        api = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void addPost(String desc, String image) {

        AddPostPojo addPostRequest = new AddPostPojo();
        addPostRequest.setDescription(desc);
        // The user id is taken from the value returned by view.getSignedInUserId.
        addPostRequest.setUserid(view.getSignedInUserId());
        addPostRequest.setSessionKey(view.getTag());
        // image is passed without a null check, unlike editPost, which skips a null path.
        addPostRequest.setPostImage(image);
        // Post type and title are fixed here, so callers cannot set them.
        addPostRequest.setPostType("0");
        addPostRequest.setTitle("");
        api.addPost(addPostRequest).enqueue(new Callback<AddPostResponse>() {
            @Override
            public void onResponse(Call<AddPostResponse> call, Response<AddPostResponse> response) {
                Log.i("AddPost", "success" + response);
                if (response.isSuccessful()) {
                    // A 2xx response with no body reaches neither onSuccess nor onError.
                    if (response.body() != null) {
                        view.onSuccess(response.body());
                    }
                } else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<AddPostResponse> call, Throwable t) {
                Log.i("AddPost8", "Failure" + t);
                t.printStackTrace();
                // onError gets the tag registeredUsers, while the log uses AddPost8.
                view.onError(t, "registeredUsers");
            }

        });

    }

    /**
     * Edits the post postId. The image is left unset when path is
     * null, so it is not sent.
     */
    @Override
    public void editPost(String message, int postId,String path) {

        // The request type from addPost is reused; the post id and the editPost endpoint are what
        // make this an edit.
        AddPostPojo editPostRequest = new AddPostPojo();
        editPostRequest.setDescription(message);
        editPostRequest.setUserid(view.getSignedInUserId());
        editPostRequest.setSessionKey(view.getTag());
        if(path!=null){
            editPostRequest.setPostImage(path);
        }
        editPostRequest.setPostType("0");
        // postId is sent as its decimal string, so post 42 becomes "42".
        editPostRequest.setPostId(String.valueOf(postId));
        editPostRequest.setTitle("");
        api.editPost(editPostRequest).enqueue(new Callback<AddPostResponse>() {
            @Override
            public void onResponse(Call<AddPostResponse> call, Response<AddPostResponse> response) {
                Log.i("EditPost", "success" + response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        view.onSuccess(response.body());
                    }
                } else {

                    // A non-2xx status only dismisses the dialog; nothing reaches onError on this
                    // path.
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<AddPostResponse> call, Throwable t) {
                Log.i("EditPost", "Failure" + t);
                t.printStackTrace();
                view.onError(t, "EditPost");
            }

        });


    }
}
