/*
 * Runs a profile screen's network actions. Each implemented method fills a request bean, enqueues
 * it on the shared ApiService and reports back to the ProfileCallback view. Most requests take the
 * user id from view.getSignedInUserId() and the session key from view.getTag(). The profile
 * lookups take both from their parameters, and the post listings put a parameter in the user id
 * field. A 2xx reply goes to onSuccess, or to onProfileLoaded for profiles, usually only when the
 * body is non-null; a non-2xx reply dismisses the dialog; onFailure hands the Throwable to onError
 * with a tag naming the action.
 */
package com.welvovel.gameon.presenter;

import android.util.Log;

import com.welvovel.gameon.bean.AcceptRejectRequestPojo;
import com.welvovel.gameon.bean.AcceptRejectRequestResponse;
import com.welvovel.gameon.bean.AddCommentPojo;
import com.welvovel.gameon.bean.AddCommentResponse;
import com.welvovel.gameon.bean.BaseRequestPojo;
import com.welvovel.gameon.bean.BaseResponse;
import com.welvovel.gameon.bean.BasicResponsePojo;
import com.welvovel.gameon.bean.BlockUserRequest;
import com.welvovel.gameon.bean.BlockUserResponse;
import com.welvovel.gameon.bean.CoverPicturePojo;
import com.welvovel.gameon.bean.CoverPictureResponse;
import com.welvovel.gameon.bean.DeletePostPojo;
import com.welvovel.gameon.bean.DeletePostResponse;
import com.welvovel.gameon.bean.FriendRequestResponse;
import com.welvovel.gameon.bean.GetCommentsPojo;
import com.welvovel.gameon.bean.GetCommentsResponse;
import com.welvovel.gameon.bean.GetFeedResponse;
import com.welvovel.gameon.bean.GetPostPojo;
import com.welvovel.gameon.bean.LikeCommentRequest;
import com.welvovel.gameon.bean.LikePostPojo;
import com.welvovel.gameon.bean.LogoutResponse;
import com.welvovel.gameon.bean.PostReportRequest;
import com.welvovel.gameon.bean.PostReportResponse;
import com.welvovel.gameon.bean.ProfileResponse;
import com.welvovel.gameon.bean.UserKeys;
import com.welvovel.gameon.callbacks.ExtendedGameSessionCallback;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.view.ProfileCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFeedPresenter implements ExtendedGameSessionCallback {

    /**
     * Built once per presenter in the constructor and used by every request method.
     */
    ApiService api;
    private ProfileCallback view;

    public ProfileFeedPresenter(ProfileCallback profileCallback) {
        this.view = profileCallback;
        api = RetrofitClient.createService(ApiService.class);

    }

    /**
     * Both the user id and the session token come from the caller, not from the view, so any
     * user's profile can be requested with matching credentials. A 2xx reply with a body is
     * delivered through onProfileLoaded rather than onSuccess.
     */
    @Override
    public void getUserProfile(String userId, String sessionToken) {
        UserKeys userKeys = new UserKeys();
        userKeys.setUserid(userId);
        userKeys.setSessionKey(sessionToken);
        // enqueue returns immediately. Retrofit runs the call in the background and on Android
        // calls onResponse or onFailure on the main thread, so the view is only touched there.
        api.getUserProfile(userKeys).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call,
                                   Response<ProfileResponse> response) {
                Log.i("ProfileFragment", "getProfileDetails success" + response);
                // isSuccessful is true only for a 2xx HTTP status. Any other status ends in
                // dismissDialog with no error message. onFailure covers I/O and body-conversion
                // errors instead.
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        view.onProfileLoaded(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call,
                                  Throwable t) {
                Log.i("ProfileFragment", "getProfileDetails Failure" + t);
                t.printStackTrace();
                // The tag string passed with the Throwable lets the view's single onError tell
                // which request failed.
                view.onError(t, "getProfileDetails");
            }
        });
    }

    @Override
    public void registerFacebookLoginCallback() {
        //do nothing
    }

    /**
     * Asks for one page of posts with a fixed limit of 20. The otherUserId argument is written
     * into the user id field, while the session key still comes from the view. For example, pageNo
     * 3 sends page 3 with limit "20".
     */
    @Override
    public void getMyPosts(int pageNo, String otherUserId) {
        final GetPostPojo postPojo = new GetPostPojo();
        postPojo.setUserid(otherUserId);
        postPojo.setSessionKey(view.getTag());
        // The page size travels as a String, while the page number stays an int.
        postPojo.setLimit("20");
        postPojo.setPage(pageNo);
        api.getMyPosts(postPojo).enqueue(new Callback<GetFeedResponse>() {
            @Override
            public void onResponse(Call<GetFeedResponse> call,
                                   Response<GetFeedResponse> response) {
                Log.i("getMyPosts", "success" + response);
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        // This one onSuccess receives every response type this presenter produces,
                        // so the view can only tell them apart by the object it is given.
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<GetFeedResponse> call,
                                  Throwable t) {
                Log.i("getMyPosts", "Failure" + t);
                t.printStackTrace();
                view.onError(t, "getMyPosts");
            }
        });
    }

    /**
     * Sends a delete for postId. The user id is the value returned by
     * view.getSignedInUserId() and the session key is view.getTag(); every request below
     * fills these two fields the same way.
     */
    @Override
    public void deletePost(int postId) {
        final DeletePostPojo deletePostPojo = new DeletePostPojo();
        deletePostPojo.setUserid(view.getSignedInUserId());
        deletePostPojo.setSessionKey(view.getTag());
        // The post id is sent as its decimal text, so 42 becomes "42".
        deletePostPojo.setPostid(String.valueOf(postId));
        api.deletePost(deletePostPojo).enqueue(new Callback<DeletePostResponse>() {
            @Override
            public void onResponse(Call<DeletePostResponse> call,
                                   Response<DeletePostResponse> response) {
                Log.i("DeletePost", "success" + response);
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<DeletePostResponse> call,
                                  Throwable t) {
                Log.i("DeletePost", "Failure" + t);
                t.printStackTrace();
                view.onError(t, "deletePost");
            }
        });
    }

    @Override
    public void reportPost(int postId, String message) {
        // Progress is shown before the request is built. Both callbacks hide it again, whatever
        // the outcome.
        view.showProgress();
        final PostReportRequest request = new PostReportRequest();
        request.setUserid(view.getSignedInUserId());
        request.setSessionKey(view.getTag());
        request.setPostid(String.valueOf(postId));
        // The report text is forwarded as given; nothing here checks it for null or emptiness.
        request.setReportmessage(message);
        api.reportPost(request).enqueue(new Callback<PostReportResponse>() {
            @Override
            public void onResponse(Call<PostReportResponse> call,
                                   Response<PostReportResponse> response) {
                Log.i("Report", "success in profile fragment" + response);
                view.hideProgress();
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<PostReportResponse> call,
                                  Throwable t) {
                Log.i("Report", "Failure" + t);
                t.printStackTrace();
                view.hideProgress();
                view.onError(t, "report");
            }
        });
    }

    /**
     * The like flag goes out as an int here, while likePost turns its flag into a String.
     */
    @Override
    public void likeComment(Integer postId, Integer commentId, int likeOrUnlike) {
        final LikeCommentRequest likeCommentRequest = new LikeCommentRequest();
        likeCommentRequest.setUserid(view.getSignedInUserId());
        likeCommentRequest.setSessionKey(view.getTag());
        likeCommentRequest.setPostid(String.valueOf(postId));
        likeCommentRequest.setCommentid(String.valueOf(commentId));
        likeCommentRequest.setLikeUnlike(likeOrUnlike);
        api.likeComment(likeCommentRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call,
                                   Response<BaseResponse> response) {
                Log.i("likeComment", "success" + response);
                // hideProgress is called on both outcomes, although showProgress is not called in
                // this method.
                view.hideProgress();
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call,
                                  Throwable t) {
                Log.i("likeComment", "Failure" + t);
                t.printStackTrace();
                view.hideProgress();
                view.onError(t, "likeComment");
            }
        });
    }

    /**
     * Follows the same flow as getUserProfile but also sends otherUserId. The caller again
     * supplies the user id and session token, and the result again goes to onProfileLoaded.
     */
    @Override
    public void getOtherUserProfile(String userId, String sessionToken, String otherUserId) {
        UserKeys userKeys = new UserKeys();
        userKeys.setUserid(userId);
        userKeys.setSessionKey(sessionToken);
        userKeys.setOtheruserid(otherUserId);
        api.getOtherUserProfile(userKeys).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call,
                                   Response<ProfileResponse> response) {
                Log.i("ProfileFragment", "getOthersProfile success" + response);
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        view.onProfileLoaded(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call,
                                  Throwable t) {
                Log.i("ProfileFragment", " getOthersProfile Failure" + t);
                t.printStackTrace();
                view.onError(t, "getOthersProfile");
            }
        });
    }

    @Override
    public void getOtherUserPosts(String userId, int pageNo, String otherUserId) {
        final GetPostPojo postPojo = new GetPostPojo();
        // Here userId is the caller's own id and otherUserId is sent separately, unlike
        // getMyPosts, which puts its single id into the user id field.
        postPojo.setUserid(userId);
        postPojo.setSessionKey(view.getTag());
        postPojo.setLimit("20");
        postPojo.setPage(pageNo);
        // String.valueOf leaves a non-null String unchanged but turns a null otherUserId into the
        // text "null".
        postPojo.setOtheruserid(String.valueOf(otherUserId));
        api.getOtherUserPosts(postPojo).enqueue(new Callback<GetFeedResponse>() {
            @Override
            public void onResponse(Call<GetFeedResponse> call,
                                   Response<GetFeedResponse> response) {
                Log.i("GetPost", "success" + response);
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<GetFeedResponse> call,
                                  Throwable t) {
                Log.i("GetPost", "Failure" + t);
                t.printStackTrace();
                view.onError(t, "getOtherPosts");
            }
        });

    }

    /**
     * Sends the same request as the search screen's version but shows no progress. Failures are
     * logged under the ProfileFragment tag, while onError still receives "sendRequest".
     */
    @Override
    public void sendFriendRequest(String otherUserId) {
        UserKeys userKeys = new UserKeys();
        userKeys.setUserid(view.getSignedInUserId());
        userKeys.setSessionKey(view.getTag());
        userKeys.setOtheruserid(otherUserId);
        api.sendFriendRequest(userKeys).enqueue(new Callback<FriendRequestResponse>() {
            @Override
            public void onResponse(Call<FriendRequestResponse> call,
                                   Response<FriendRequestResponse> response) {
                Log.i("sendRequest", "success" + response);
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<FriendRequestResponse> call,
                                  Throwable t) {
                Log.i("ProfileFragment", "Failure" + t);
                t.printStackTrace();
                view.onError(t, "sendRequest");
            }
        });
    }

    /**
     * Sends only the user id and session key. The LogoutResponse goes to onSuccess, and this
     * presenter clears no local state itself.
     */
    @Override
    public void signOut() {
        BaseRequestPojo baseRequestPojo = new BaseRequestPojo();
        baseRequestPojo.setUserid(view.getSignedInUserId());
        baseRequestPojo.setSessionKey(view.getTag());
        api.signOut(baseRequestPojo).enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call,
                                   Response<LogoutResponse> response) {
                Log.i("logout", "success" + response);
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call,
                                  Throwable t) {
                Log.i("logout", "Failure" + t);
                t.printStackTrace();
                view.onError(t, "logout");
            }
        });
    }

    @Override
    public void updatePicture(String encodedImage, boolean isCoverPic) {
        CoverPicturePojo coverPicturePojo = new CoverPicturePojo();
        coverPicturePojo.setUserid(view.getSignedInUserId());
        coverPicturePojo.setSessionKey(view.getTag());
        // The boolean maps to a code: true sends "1" and false sends "2", so no other value can be
        // produced.
        if(isCoverPic) {
            coverPicturePojo.setIscoverpic("1");
        }else {
            coverPicturePojo.setIscoverpic("2");
        }
        // The image string is forwarded exactly as the caller encoded it.
        coverPicturePojo.setImagee(encodedImage);
        api.updateCoverPicture(coverPicturePojo).enqueue(new Callback<CoverPictureResponse>() {
            @Override
            public void onResponse(Call<CoverPictureResponse> call,
                                   Response<CoverPictureResponse> response) {
                Log.i("updateUserImage", "success" + response);
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<CoverPictureResponse> call,
                                  Throwable t) {
                Log.i("updateUserImage", "Failure" + t);
                t.printStackTrace();
                view.onError(t, "updateUserImage");
            }
        });
    }

    @Override
    public void blockUser(String otherUserId, String  blockUnblock) {
        final BlockUserRequest request = new BlockUserRequest();
        request.setUserid(view.getSignedInUserId());
        request.setSessionKey(view.getTag());
        request.setBlockunblock(blockUnblock);
        request.setOtheruserid(otherUserId);
        api.blockUser(request).enqueue(new Callback<BlockUserResponse>() {
            @Override
            public void onResponse(Call<BlockUserResponse> call,
                                   Response<BlockUserResponse> response) {
                Log.i("blockUser", "BlockUser success" + response);
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<BlockUserResponse> call,
                                  Throwable t) {
                Log.i("blockUser", "BlockUser Failure" + t);
                t.printStackTrace();
                view.onError(t, "blockUser");
            }
        });
    }

    @Override
    public void likePost(int postId, int likeOrUnlike) {
        final LikePostPojo likePostPojo = new LikePostPojo();
        likePostPojo.setUserid(view.getSignedInUserId());
        likePostPojo.setSessionKey(view.getTag());
        likePostPojo.setPostid(String.valueOf(postId));
        // The like flag is converted to text, so 1 becomes "1".
        likePostPojo.setLikeUnlike(String.valueOf(likeOrUnlike));
        api.likePost(likePostPojo).enqueue(new Callback<BasicResponsePojo>() {
            @Override
            public void onResponse(Call<BasicResponsePojo> call,
                                   Response<BasicResponsePojo> response) {
                Log.i("LikePost", "success" + response);
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        view.onSuccess(response.body());
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<BasicResponsePojo> call,
                                  Throwable t) {
                Log.i("LikePost", "Failure" + t);
                t.printStackTrace();
                view.onError(t, "likePost");
            }
        });
    }

    @Override
    public void addComment(String comment, int postId, String commentType) {
        final AddCommentPojo addCommentPojo = new AddCommentPojo();
        addCommentPojo.setUserid(view.getSignedInUserId());
        addCommentPojo.setSessionKey(view.getTag());
        addCommentPojo.setPostid(String.valueOf(postId));
        addCommentPojo.setComment(comment);
        api.addPostComment(addCommentPojo).enqueue(new Callback<AddCommentResponse>() {
            @Override
            public void onResponse(Call<AddCommentResponse> call,
                                   Response<AddCommentResponse> response) {
                Log.i("AddComment", "success" + response);
                if(response.isSuccessful()) {
                    // There is no null check here, so a 2xx reply with an empty body reaches
                    // onSuccess as null.
                    view.onSuccess(response.body());
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<AddCommentResponse> call,
                                  Throwable t) {
                Log.i("AddComment", "Failure" + t);
                t.printStackTrace();
                view.onError(t, "AddComment");
            }
        });
    }

    /**
     * comments is used as the page size. For example, comments 10 and pageNo 2 send limit "10" and
     * page "2", both as Strings.
     */
    @Override
    public void getComments(int postId, int comments, int pageNo) {
        view.showProgress();
        GetCommentsPojo getCommentsPojo = new GetCommentsPojo();
        getCommentsPojo.setUserid(view.getSignedInUserId());
        getCommentsPojo.setSessionKey(view.getTag());
        getCommentsPojo.setPostid(String.valueOf(postId));
        getCommentsPojo.setLimit(String.valueOf(comments));
        getCommentsPojo.setPage(String.valueOf(pageNo));
        api.getPostComments(getCommentsPojo).enqueue(new Callback<GetCommentsResponse>() {
            @Override
            public void onResponse(Call<GetCommentsResponse> call,
                                   Response<GetCommentsResponse> response) {
                Log.i("getComments", "success" +response);
                view.hideProgress();
                if(response.isSuccessful()) {
                    // As in addComment, the body reaches onSuccess even when it is null.
                    view.onSuccess(response.body());
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<GetCommentsResponse> call,
                                  Throwable t) {
                Log.i("getComments", "Failure" + t);
                view.hideProgress();
                t.printStackTrace();
                view.onError(t, "getComments");
            }
        });
    }

    /**
     * Besides the HTTP status, a 2xx reply is judged by the body's success field.
     */
    @Override
    public void acceptOrRejectRequest(int otherUserId, String acceptReject) {
        view.showProgress();
        AcceptRejectRequestPojo acceptRejectRequestPojo = new AcceptRejectRequestPojo();
        acceptRejectRequestPojo.setUserid(view.getSignedInUserId());
        acceptRejectRequestPojo.setSessionKey(view.getTag());
        acceptRejectRequestPojo.setOtheruserid(String.valueOf(otherUserId));
        acceptRejectRequestPojo.setAcceptReject(acceptReject);
        api.acceptOrRejectRequest(acceptRejectRequestPojo).enqueue(new Callback<AcceptRejectRequestResponse>() {
            @Override
            public void onResponse(Call<AcceptRejectRequestResponse> call,
                                   Response<AcceptRejectRequestResponse> response) {
                Log.i("AcceptReject", "success" + response);
                view.hideProgress();
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        // Only success equal to 1 counts as done; any other value shows the
                        // server's message instead. Prefixing with "" turns a null message into
                        // the text "null".
                        if(response.body().getSuccess() == 1) {
                            view.onSuccess(response.body());
                        }else {
                            view.showMessage(""+response.body().getMessage());
                        }
                    }
                }else {
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<AcceptRejectRequestResponse> call,
                                  Throwable t) {
                Log.i("AcceptReject", "Failure" + t);
                t.printStackTrace();
                view.hideProgress();
                view.onError(t, "AcceptReject");
            }
        });
    }

    /**
     * These interface methods have empty bodies, so calling them sends no request and never calls
     * back into the view.
     */
    @Override
    public void getFeed(int pageNo) {
        //do nothing.
    }

    @Override
    public void getPostLikes(int postId) {
        //do nothing.
    }

    @Override
    public void deleteComment(Integer postId, Integer commentId) {
        //do nothing.
    }

    @Override
    public void updateComment(String comment, Integer postId, Integer commentId) {
        //do nothing.
    }
}
