/*
 * Carries out actions on a single post and its comments: adding, editing, deleting, liking and
 * listing comments, liking the post, listing its likes and reporting it. Each call builds its own
 * request object and enqueues it on the shared ApiService. Every request carries the signed-in
 * user id and the session key taken from the view's getTag, with post and comment ids sent as
 * strings. All results flow back to one PaymentCallback view: onSuccess for successful replies,
 * dismissDialog for other statuses and onError with a per-action tag for transport failures. The
 * view tells replies apart by their response type.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.AddCommentPojo;
import com.welvovel.gameon.bean.AddCommentResponse;
import com.welvovel.gameon.bean.BaseResponse;
import com.welvovel.gameon.bean.BasicResponsePojo;
import com.welvovel.gameon.bean.DeleteCommentPojo;
import com.welvovel.gameon.bean.DeleteCommentResponse;
import com.welvovel.gameon.bean.GetCommentsPojo;
import com.welvovel.gameon.bean.GetCommentsResponse;
import com.welvovel.gameon.bean.LikeCommentRequest;
import com.welvovel.gameon.bean.LikePostPojo;
import com.welvovel.gameon.bean.PostLikesRequest;
import com.welvovel.gameon.bean.PostLikesResponse;
import com.welvovel.gameon.bean.PostReportRequest;
import com.welvovel.gameon.bean.PostReportResponse;
import com.welvovel.gameon.bean.UpdateCommentPojo;
import com.welvovel.gameon.bean.UpdateCommentResponse;
import com.welvovel.gameon.callbacks.IntTripleCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.PaymentCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostPresenter2 implements IntTripleCallback {


    /**
     * Package-visible so that PostDetailPresenter, in the same package, can reach the view and
     * service directly.
     */
    PaymentCallback postView;
     ApiService apiService;

    public PostPresenter2(PaymentCallback postView) {
        this.postView = postView;
        apiService = RetrofitClient.createService(ApiService.class);
    }


    /**
     * The Integer ids go through String.valueOf, so a null postId or commentId is sent as the text
     * "null" rather than throwing here.
     */
    public void updateComment(String comment, Integer postId, Integer commentId, String image) {
        UpdateCommentPojo updateCommentRequest = new UpdateCommentPojo();
        updateCommentRequest.setUserid(postView.getSignedInUserId());
        updateCommentRequest.setSessionKey(postView.getTag());
        updateCommentRequest.setPostid(String.valueOf(postId));
        updateCommentRequest.setCommentid(String.valueOf(commentId));
        updateCommentRequest.setCommentimage(image);
        updateCommentRequest.setComment(comment);
        apiService.updatePostComment(updateCommentRequest).enqueue(new Callback<UpdateCommentResponse>() {
            @Override
            public void onResponse(Call<UpdateCommentResponse> call, Response<UpdateCommentResponse> response) {
                Log.i("UpdateComment", "success" + response);
                postView.hideProgress();
                if (response.isSuccessful()) {

                    // The body is forwarded without a null check, so onSuccess must tolerate null
                    // when a 2xx reply has no body.
                    postView.onSuccess(response.body());

                } else {
                    postView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<UpdateCommentResponse> call, Throwable t) {
                Log.i("UpdateComment", "Failure" + t);
                postView.hideProgress();
                t.printStackTrace();
                postView.onError(t, "UpdateComment");
            }
        });
    }

    public void deleteComment(Integer postId, Integer commentId) {
        DeleteCommentPojo deleteCommentRequest = new DeleteCommentPojo();
        deleteCommentRequest.setUserid(postView.getSignedInUserId());
        deleteCommentRequest.setSessionKey(postView.getTag());
        deleteCommentRequest.setPostid(String.valueOf(postId));
        deleteCommentRequest.setComentid(String.valueOf(commentId));
        apiService.deletePostComment(deleteCommentRequest).enqueue(new Callback<DeleteCommentResponse>() {
            @Override
            public void onResponse(Call<DeleteCommentResponse> call, Response<DeleteCommentResponse> response) {
                Log.i("DeleteComment", "success" + response);
                postView.hideProgress();
                if (response.isSuccessful()) {

                    // As in updateComment, the body reaches onSuccess even if null.
                    postView.onSuccess(response.body());

                } else {
                    postView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<DeleteCommentResponse> call, Throwable t) {
                Log.i("DeleteComment", "Failure" + t);
                postView.hideProgress();
                t.printStackTrace();
                postView.onError(t, "DeleteComment");
            }
        });
    }

    @Override
    public void likePost(int postId, final int likeUnlike) {

        LikePostPojo likePost = new LikePostPojo();
        likePost.setUserid(postView.getSignedInUserId());
        likePost.setSessionKey(postView.getTag());
        likePost.setPostid(String.valueOf(postId));
        // likeUnlike is sent as its decimal string, for example 1 becomes "1"; what each value
        // means is settled between the caller and the backend.
        likePost.setLikeUnlike(String.valueOf(likeUnlike));
        apiService.likePost(likePost).enqueue(new Callback<BasicResponsePojo>() {
            @Override
            public void onResponse(Call<BasicResponsePojo> call, Response<BasicResponsePojo> response) {
                Log.i("LikePost", "success" + response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        postView.onSuccess(response.body());
                    }
                } else {
                    postView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<BasicResponsePojo> call, Throwable t) {

                Log.i("LikePost", "Failure" + t);
                t.printStackTrace();
                postView.onError(t, "LikePost");
            }
        });
    }


    public void likeComment(int postId, Integer commentId, int likeUnlike) {
        LikeCommentRequest likeCommentRequest = new LikeCommentRequest();
        likeCommentRequest.setUserid(postView.getSignedInUserId());
        likeCommentRequest.setSessionKey(postView.getTag());
        likeCommentRequest.setPostid(String.valueOf(postId));
        likeCommentRequest.setCommentid(String.valueOf(commentId));
        // Unlike likePost, the like flag is handed to this request as an int, not a string.
        likeCommentRequest.setLikeUnlike(likeUnlike);
        apiService.likeComment(likeCommentRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Log.i("likeComment", "success" + response);
                postView.hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        postView.onSuccess(response.body());
                    }
                } else {
                    postView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.i("likeComment", "Failure" + t);
                t.printStackTrace();
                postView.hideProgress();
                postView.onError(t, "likeComment");
            }
        });
    }

    @Override
    public void addComment(String comment, int postId, String image) {

        AddCommentPojo addComment = new AddCommentPojo();
        addComment.setUserid(postView.getSignedInUserId());
        addComment.setSessionKey(postView.getTag());
        addComment.setPostid(String.valueOf(postId));
        addComment.setComment(comment);
        addComment.setCommentimage(image);
        apiService.addPostComment(addComment).enqueue(new Callback<AddCommentResponse>() {
            @Override
            public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
                Log.i("AddComment", "success" + response);

                if (response.isSuccessful()) {

                    postView.onSuccess(response.body());
                } else {
                    postView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<AddCommentResponse> call, Throwable t) {

                Log.i("AddComment", "Failure" + t);
                t.printStackTrace();
                postView.onError(t, "AddComment");
            }
        });

    }

    @Override
    public void getComments(int postId, int limit, int page) {
        // Progress is shown here and hidden in both callbacks; limit and page are turned into
        // strings, for example limit 10 and page 3 become "10" and "3".
        postView.showProgress();
        GetCommentsPojo getPost = new GetCommentsPojo();
        getPost.setUserid(postView.getSignedInUserId());
        getPost.setSessionKey(postView.getTag());
        getPost.setPostid(String.valueOf(postId));
        getPost.setLimit(String.valueOf(limit));
        getPost.setPage(String.valueOf(page));
        apiService.getPostComments(getPost).enqueue(new Callback<GetCommentsResponse>() {
            @Override
            public void onResponse(Call<GetCommentsResponse> call, Response<GetCommentsResponse> response) {
                Log.i("getComments", "success" + response);
                postView.hideProgress();
                if (response.isSuccessful()) {
                    postView.onSuccess(response.body());

                } else {
                    postView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<GetCommentsResponse> call, Throwable t) {
                Log.i("getComments", "Failure" + t);
                postView.hideProgress();
                t.printStackTrace();
                postView.onError(t, "getComments");
            }
        });

    }

    @Override
    public void getPostLikes(int postId) {
        PostLikesRequest postLike = new PostLikesRequest();
        postLike.setUserid(postView.getSignedInUserId());
        postLike.setSessionKey(postView.getTag());
        postLike.setPostid(String.valueOf(postId));
        apiService.getPostLikes(postLike).enqueue(new Callback<PostLikesResponse>() {
            @Override
            public void onResponse(Call<PostLikesResponse> call, Response<PostLikesResponse> response) {
                Log.i("GetPostLikes", "success" + response);
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        postView.onSuccess(response.body());

                    }
                } else {
                    postView.dismissDialog();

                }
            }

            @Override
            public void onFailure(Call<PostLikesResponse> call, Throwable t) {
                Log.i("GetPostLikes", "Failure" + t);
                t.printStackTrace();
                postView.onError(t, "GetPostLikes");
            }
        });
    }

    public void reportPost(int postId, String report) {
        // Reporting shows progress, which both callbacks hide before reporting the outcome; the
        // report text is sent as given.
        postView.showProgress();
        PostReportRequest reportRequest = new PostReportRequest();
        reportRequest.setUserid(postView.getSignedInUserId());
        reportRequest.setSessionKey(postView.getTag());
        reportRequest.setPostid(String.valueOf(postId));
        reportRequest.setReportmessage(report);
        apiService.reportPost(reportRequest).enqueue(new Callback<PostReportResponse>() {
            @Override
            public void onResponse(Call<PostReportResponse> call, Response<PostReportResponse> response) {
                Log.i("report", "success" + response);
                postView.hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        postView.onSuccess(response.body());
                    }
                } else {
                    postView.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<PostReportResponse> call, Throwable t) {
                Log.i("report", "Failure" + t);
                t.printStackTrace();
                postView.hideProgress();
                postView.onError(t, "report");
            }
        });
    }


}
