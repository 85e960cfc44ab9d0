/*
 * Drives the post feed and its comments, likes, reports and deletes against the ApiService, plus a
 * Facebook login flow, and reports to an FbLoginCallback view. Each network method copies the
 * view's signed-in user id and tag into a request object, converts numeric ids to strings, and
 * enqueues the call. The callbacks send a 2xx body to onSuccess, other statuses to dismissDialog,
 * and thrown failures to onError with a per-call tag. Progress handling differs per method: only
 * getComments and reportPost call showProgress, while updateComment, deleteComment and likeComment
 * only hide it. The Facebook flow registers a login callback, fetches the user's profile through a
 * Graph request, and hands the mapped result to onFbLoginSuccess.
 */
package com.welvovel.gameon.presenter;

import android.os.Bundle;
import android.util.Log;

import com.welvovel.gameon.bean.AddCommentPojo;
import com.welvovel.gameon.bean.AddCommentResponse;
import com.welvovel.gameon.bean.BaseResponse;
import com.welvovel.gameon.bean.BasicResponsePojo;
import com.welvovel.gameon.bean.DeleteCommentPojo;
import com.welvovel.gameon.bean.DeleteCommentResponse;
import com.welvovel.gameon.bean.DeletePostPojo;
import com.welvovel.gameon.bean.DeletePostResponse;
import com.welvovel.gameon.bean.FbLoginResponse;
import com.welvovel.gameon.bean.GetCommentsPojo;
import com.welvovel.gameon.bean.GetCommentsResponse;
import com.welvovel.gameon.bean.GetFeedResponse;
import com.welvovel.gameon.bean.GetPostPojo;
import com.welvovel.gameon.bean.LikeCommentRequest;
import com.welvovel.gameon.bean.LikePostPojo;
import com.welvovel.gameon.bean.PostLikesRequest;
import com.welvovel.gameon.bean.PostLikesResponse;
import com.welvovel.gameon.bean.PostReportRequest;
import com.welvovel.gameon.bean.PostReportResponse;
import com.welvovel.gameon.bean.UpdateCommentPojo;
import com.welvovel.gameon.bean.UpdateCommentResponse;
import com.welvovel.gameon.callbacks.GameSessionCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.FbLoginCallback;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostPresenter implements GameSessionCallback {

    /**
     * A single view serves every call here, so all response types converge on one onSuccess.
     */
    private FbLoginCallback view;
    ApiService apiService;

    /**
     * Set by registerFacebookLoginCallback and null until that method runs.
     */
    private CallbackManager callbackManager;

    public PostPresenter(FbLoginCallback view){
        this.view = view;
        apiService = RetrofitClient.createService(ApiService.class);
    }

    @Override
    public void getFeed(int index) {
        // No progress indicator is shown or hidden for feed loads.
        GetPostPojo getPostPojo = new GetPostPojo();
        getPostPojo.setUserid(view.getSignedInUserId());
        getPostPojo.setSessionKey(view.getTag());
        //todo replace hard-code
        getPostPojo.setLimit("15");
        // The page comes from the caller's index, while the page size stays at the fixed string
        // "15". For index 2, the request asks for page 2 with limit "15".
        getPostPojo.setPage(index);

        (apiService.getFeed(getPostPojo)).enqueue(new Callback<GetFeedResponse>() {
            @Override
            public void onResponse(Call<GetFeedResponse> call, Response<GetFeedResponse> response) {
                Log.i("GetPost","success"+response);

                if(response.isSuccessful()){
                    // A 2xx response with a null body reaches neither onSuccess nor dismissDialog,
                    // so the view hears nothing.
                    if(response.body()!=null) {
                        view.onSuccess(response.body());
                    }

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<GetFeedResponse> call, Throwable t) {
                Log.i("GetPost","Failure"+t);
                t.printStackTrace();
                // Feed failures reach onError with the GetPost tag. No dialog is dismissed on this
                // path.
                view.onError(t,"GetPost");

            }
        });
    }

    @Override
    public void likePost(int replyPostId, int likeUnlike) {
        // No progress is shown or hidden for likes; the view learns the outcome only through its
        // result callbacks.
        LikePostPojo likePostPojo = new LikePostPojo();
        likePostPojo.setUserid(view.getSignedInUserId());
        likePostPojo.setSessionKey(view.getTag());
        likePostPojo.setPostid(String.valueOf(replyPostId));
        // likeUnlike is sent as its decimal string, so 1 becomes "1". No check limits it to
        // particular values here.
        likePostPojo.setLikeUnlike(String.valueOf(likeUnlike));

        (apiService.likePost(likePostPojo)).enqueue(new Callback<BasicResponsePojo>() {
            @Override
            public void onResponse(Call<BasicResponsePojo> call, Response<BasicResponsePojo> response) {
                Log.i("LikePost","success"+response);

                if(response.isSuccessful()){
                    if(response.body()!=null) {
                        view.onSuccess(response.body());
                    }

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<BasicResponsePojo> call, Throwable t) {
                Log.i("LikePost","Failure"+t);
                t.printStackTrace();
                view.onError(t,"LikePost");

            }
        });
    }

    @Override
    public void addComment(String comment, int replyPostId, String image) {
        // Adding a comment does no progress handling; the view hears the outcome only through
        // onSuccess, dismissDialog or onError.
        AddCommentPojo addCommentPojo = new AddCommentPojo();
        addCommentPojo.setUserid(view.getSignedInUserId());
        addCommentPojo.setSessionKey(view.getTag());
        addCommentPojo.setPostid(String.valueOf(replyPostId));
        addCommentPojo.setComment(comment);
        // The image is set as given, with no check here.
        addCommentPojo.setCommentimage(image);

        (apiService.addPostComment(addCommentPojo)).enqueue(new Callback<AddCommentResponse>() {
            @Override
            public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
                Log.i("AddComment","success"+response);

                if(response.isSuccessful()){
                    // Unlike getFeed and likePost, the body is forwarded even when it is null.
                    view.onSuccess(response.body());


                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<AddCommentResponse> call, Throwable t) {
                Log.i("AddComment","Failure"+t);
                t.printStackTrace();
                // Failure leaves progress untouched, just as the success path does.
                view.onError(t,"AddComment");

            }
        });
    }


    @Override
    public void getComments(int postId, int limit, int page) {
        // Progress is shown here and hidden in both callbacks, so each request pairs one show with
        // one hide.
        view.showProgress();
        GetCommentsPojo getCommentsPojo = new GetCommentsPojo();
        getCommentsPojo.setUserid(view.getSignedInUserId());
        getCommentsPojo.setSessionKey(view.getTag());
        getCommentsPojo.setPostid(String.valueOf(postId));
        // limit and page are converted to strings; for example, limit 10 and page 0 become "10"
        // and "0".
        getCommentsPojo.setLimit(String.valueOf(limit));
        getCommentsPojo.setPage(String.valueOf(page));

        (apiService.getPostComments(getCommentsPojo)).enqueue(new Callback<GetCommentsResponse>() {
            @Override
            public void onResponse(Call<GetCommentsResponse> call, Response<GetCommentsResponse> response) {
                Log.i("GetComments","success"+response);

                view.hideProgress();

                if(response.isSuccessful()){
                    view.onSuccess(response.body());

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<GetCommentsResponse> call, Throwable t) {
                Log.i("GetComments","Failure"+t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t,"GetComments");

            }
        });
    }

    @Override
    public void updateComment(String comment, Integer replyPostId, Integer replyComment) {
        // Both callbacks call hideProgress, although this method never calls showProgress.
        UpdateCommentPojo updateCommentPojo = new UpdateCommentPojo();
        updateCommentPojo.setUserid(view.getSignedInUserId());
        updateCommentPojo.setSessionKey(view.getTag());
        updateCommentPojo.setPostid(String.valueOf(replyPostId));
        // The ids are boxed Integers, so a null one takes the String.valueOf(Object) overload and
        // is sent as the string "null".
        updateCommentPojo.setCommentid(String.valueOf(replyComment));
        updateCommentPojo.setComment(comment);

        (apiService.updatePostComment(updateCommentPojo)).enqueue(new Callback<UpdateCommentResponse>() {
            @Override
            public void onResponse(Call<UpdateCommentResponse> call, Response<UpdateCommentResponse> response) {
                Log.i("UpdateComment","success"+response);

                view.hideProgress();

                if(response.isSuccessful()){
                    // Any 2xx body, null included, goes to onSuccess.
                    view.onSuccess(response.body());

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<UpdateCommentResponse> call, Throwable t) {
                Log.i("UpdateComment","Failure"+t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t,"UpdateComment");

            }
        });
    }

    @Override
    public void deleteComment(Integer replyPostId, Integer replyComment) {
        // As in updateComment, progress is only hidden here and never shown.
        DeleteCommentPojo deleteCommentPojo = new DeleteCommentPojo();
        deleteCommentPojo.setUserid(view.getSignedInUserId());
        deleteCommentPojo.setSessionKey(view.getTag());
        deleteCommentPojo.setPostid(String.valueOf(replyPostId));
        // The comment id goes into setComentid, spelled as the request class defines it.
        deleteCommentPojo.setComentid(String.valueOf(replyComment));

        (apiService.deletePostComment(deleteCommentPojo)).enqueue(new Callback<DeleteCommentResponse>() {
            @Override
            public void onResponse(Call<DeleteCommentResponse> call, Response<DeleteCommentResponse> response) {
                Log.i("DeleteComment","success"+response);

                view.hideProgress();

                if(response.isSuccessful()){
                    view.onSuccess(response.body());

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<DeleteCommentResponse> call, Throwable t) {
                Log.i("DeleteComment","Failure"+t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t,"DeleteComment");

            }
        });
    }

    @Override
    public void getPostLikes(int postId) {
        // This lookup does no progress handling.
        PostLikesRequest postLikesRequest = new PostLikesRequest();
        postLikesRequest.setUserid(view.getSignedInUserId());
        postLikesRequest.setSessionKey(view.getTag());

        postLikesRequest.setPostid(String.valueOf(postId));

        (apiService.getPostLikes(postLikesRequest)).enqueue(new Callback<PostLikesResponse>() {
            @Override
            public void onResponse(Call<PostLikesResponse> call, Response<PostLikesResponse> response) {
                Log.i("GetPostLikes","success"+response);

                if(response.isSuccessful()){
                    if(response.body()!=null) {
                        // A null 2xx body is skipped silently.
                        view.onSuccess(response.body());
                    }

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<PostLikesResponse> call, Throwable t) {
                Log.i("GetPostLikes","Failure"+t);
                t.printStackTrace();
                view.onError(t,"GetPostLikes");

            }
        });
    }



    @Override
    public void deletePost(int postId) {
        // Deletion sends only the post id besides the credentials, and it does no progress
        // handling.
        DeletePostPojo deletePostPojo = new DeletePostPojo();
        deletePostPojo.setUserid(view.getSignedInUserId());
        deletePostPojo.setSessionKey(view.getTag());
        deletePostPojo.setPostid(String.valueOf(postId));


        (apiService.deletePost(deletePostPojo)).enqueue(new Callback<DeletePostResponse>() {
            @Override
            public void onResponse(Call<DeletePostResponse> call, Response<DeletePostResponse> response) {
                Log.i("DeletePost","success"+response);

                if(response.isSuccessful()){
                    if(response.body()!=null) {
                        view.onSuccess(response.body());
                    }

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<DeletePostResponse> call, Throwable t) {
                Log.i("DeletePost","Failure"+t);
                t.printStackTrace();
                view.onError(t,"DeletePost");

            }
        });
    }

    @Override
    public void reportPost(int replyPostId, String message) {
        // One of the two methods here that shows progress; both of its callbacks hide it before
        // anything else is reported.
        view.showProgress();
        PostReportRequest postReportRequest = new PostReportRequest();
        postReportRequest.setUserid(view.getSignedInUserId());
        postReportRequest.setSessionKey(view.getTag());
        postReportRequest.setPostid(String.valueOf(replyPostId));
        postReportRequest.setReportmessage(message);


        (apiService.reportPost(postReportRequest)).enqueue(new Callback<PostReportResponse>() {
            @Override
            public void onResponse(Call<PostReportResponse> call, Response<PostReportResponse> response) {
                // Logs and reports under the DeletePost tag, the same tag deletePost uses, so a
                // view branching on the tag treats both failures alike.
                Log.i("DeletePost","success"+response);
                view.hideProgress();
                if(response.isSuccessful()){
                    if(response.body()!=null) {
                        // Only a non-null 2xx body reaches onSuccess.
                        view.onSuccess(response.body());
                    }

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<PostReportResponse> call, Throwable t) {
                Log.i("DeletePost","Failure"+t);
                t.printStackTrace();
                view.hideProgress();
                view.onError(t,"DeletePost");

            }
        });
    }


    @Override
    public void likeComment(Integer replyPostId, Integer replyComment, int likeUnlike) {
        LikeCommentRequest likeCommentPojo = new LikeCommentRequest();
        likeCommentPojo.setUserid(view.getSignedInUserId());
        likeCommentPojo.setSessionKey(view.getTag());
        likeCommentPojo.setPostid(String.valueOf(replyPostId));
        likeCommentPojo.setCommentid(String.valueOf(replyComment));
        // likeUnlike is passed here as an int, whereas likePost sends it as a string.
        likeCommentPojo.setLikeUnlike(likeUnlike);


        (apiService.likeComment(likeCommentPojo)).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Log.i("likeComment","success"+response);
                // hideProgress runs on both paths, although likeComment never calls showProgress.
                view.hideProgress();
                if(response.isSuccessful()){
                    if(response.body()!=null) {
                        view.onSuccess(response.body());
                    }

                }else{
                    view.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.i("likeComment","Failure"+t);
                t.printStackTrace();
                view.hideProgress();
                view.onError(t,"likeComment");

            }
        });
    }

    @Override
    public void registerFacebookLoginCallback() {
        // Each call creates a new CallbackManager and replaces the stored one.
        callbackManager = CallbackManager.Factory.create();
        // The callback is registered on the LoginManager singleton against the new manager, so
        // repeated calls register again.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    // Cancel is ignored; a login error is shown by the view.
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        // A login error reaches the view only as its message text; onError is not
                        // called.
                        view.showMessage(error.getMessage());
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {


                        // A successful login triggers a Graph me request with the new access token
                        // to fetch the user's profile.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        // user has logged in
                                        try {
                                            // Reads the response's JSON, not the object parameter.
                                            // If getJSONObject returns null, String.valueOf yields
                                            // "null", which JSONObject rejects with a
                                            // JSONException, so showMessage runs instead of
                                            // onFbLoginSuccess.
                                            JSONObject user = new JSONObject(String.valueOf(response.getJSONObject()));
                                            Log.i("loginpresenter","fb login :"+user);

                                            Gson gson = new Gson();

                                            // Gson maps the JSON by field name into
                                            // FbLoginResponse; fields absent from the JSON keep
                                            // their default values.
                                            FbLoginResponse loginResponse = gson.fromJson(user.toString(),FbLoginResponse.class);
                                            // The URL is read and then discarded. A missing
                                            // picture, data or url key still throws JSONException
                                            // here, which skips onFbLoginSuccess.
                                            user.getJSONObject("picture").getJSONObject("data").getString("url");

                                            // Reached only after every lookup above has succeeded.
                                            view.onFbLoginSuccess(loginResponse);

                                        } catch (JSONException ex) {
                                            ex.printStackTrace();
                                            // Any JSON problem reaches the view only as a message
                                            // string.
                                            view.showMessage(ex.getMessage());
                                        }

                                    }

                                });

                        // Request parameters
                        Bundle parameters = new Bundle();
                        // These are the requested profile fields; the Gson mapping above can only
                        // fill what the response returns.
                        parameters.putString("fields", "email,id,name,picture,taggable_friends");
                        request.setParameters(parameters);
                        // Runs asynchronously, so onCompleted fires later with the result.
                        request.executeAsync();



                    }

                });
    }


}
