/*
 * Declares the server API as a Retrofit interface. Every method is a POST to a path relative to
 * the base URL that RetrofitClient sets, and each returns an unexecuted Call that the caller must
 * execute or enqueue. Request beans are serialized into the body, and responses are parsed into
 * the named bean by the Gson converter registered there. Paths fall under users/, posts/ and
 * events/, plus one multipart upload. Several beans are shared between endpoints, so changing one
 * bean's fields affects every method that uses it.
 */
package com.welvovel.gameon.network;

import com.welvovel.gameon.bean.AcceptRejectRequestPojo;
import com.welvovel.gameon.bean.AcceptRejectRequestResponse;
import com.welvovel.gameon.bean.AddCommentPojo;
import com.welvovel.gameon.bean.AddCommentQueryRequest;
import com.welvovel.gameon.bean.AddCommentResponse;
import com.welvovel.gameon.bean.AddEventRequest;
import com.welvovel.gameon.bean.AddEventResponse;
import com.welvovel.gameon.bean.AddEventReviewRequest;
import com.welvovel.gameon.bean.AddPostPojo;
import com.welvovel.gameon.bean.AddPostResponse;
import com.welvovel.gameon.bean.AddReviewResponse;
import com.welvovel.gameon.bean.AddRoomIdPassRequest;
import com.welvovel.gameon.bean.AddRoomIdPassResponse;
import com.welvovel.gameon.bean.AllTournamentsRequest;
import com.welvovel.gameon.bean.AllTournamentsResponse;
import com.welvovel.gameon.bean.ApproveDisaproveRegReqResponse;
import com.welvovel.gameon.bean.ApproveDisaproveRegistrationRequest;
import com.welvovel.gameon.bean.BaseRequestPojo;
import com.welvovel.gameon.bean.BaseResponse;
import com.welvovel.gameon.bean.BasicResponsePojo;
import com.welvovel.gameon.bean.BlockUserRequest;
import com.welvovel.gameon.bean.BlockUserResponse;
import com.welvovel.gameon.bean.BlockedUsersListResponse;
import com.welvovel.gameon.bean.ChangePasswordRequest;
import com.welvovel.gameon.bean.ChangePasswordResponse;
import com.welvovel.gameon.bean.CommentQueriesRequest;
import com.welvovel.gameon.bean.CommentQueriesResponse;
import com.welvovel.gameon.bean.CoverPicturePojo;
import com.welvovel.gameon.bean.CoverPictureResponse;
import com.welvovel.gameon.bean.DeleteCommentPojo;
import com.welvovel.gameon.bean.DeleteCommentResponse;
import com.welvovel.gameon.bean.DeleteEventCommentRequest;
import com.welvovel.gameon.bean.DeleteEventCommentResponse;
import com.welvovel.gameon.bean.DeleteEventRequest;
import com.welvovel.gameon.bean.DeleteEventResponse;
import com.welvovel.gameon.bean.DeletePostPojo;
import com.welvovel.gameon.bean.DeletePostResponse;
import com.welvovel.gameon.bean.EditProfileRequest;
import com.welvovel.gameon.bean.EnableDisableNotificationRequest;
import com.welvovel.gameon.bean.EnableDisableNotificationResponse;
import com.welvovel.gameon.bean.EventReviewDetailResponse;
import com.welvovel.gameon.bean.EventReviewsRequest;
import com.welvovel.gameon.bean.EventReviewsResponse;
import com.welvovel.gameon.bean.ForgotPasswordRequest;
import com.welvovel.gameon.bean.ForgotPasswordResponse;
import com.welvovel.gameon.bean.FriendListResponse;
import com.welvovel.gameon.bean.FriendRequestResponse;
import com.welvovel.gameon.bean.FriendsListRequest;
import com.welvovel.gameon.bean.GamesListResponse;
import com.welvovel.gameon.bean.GetCommentsPojo;
import com.welvovel.gameon.bean.GetCommentsResponse;
import com.welvovel.gameon.bean.GetEventsRequest;
import com.welvovel.gameon.bean.GetEventsResponse;
import com.welvovel.gameon.bean.GetFeedResponse;
import com.welvovel.gameon.bean.GetMessagesRequest;
import com.welvovel.gameon.bean.GetMessagesResponse;
import com.welvovel.gameon.bean.GetNotificationResponse;
import com.welvovel.gameon.bean.GetPostPojo;
import com.welvovel.gameon.bean.LikeCommentRequest;
import com.welvovel.gameon.bean.LikePostPojo;
import com.welvovel.gameon.bean.LoginSignupPojo;
import com.welvovel.gameon.bean.LoginSignupResponse;
import com.welvovel.gameon.bean.LogoutResponse;
import com.welvovel.gameon.bean.MessageChatListResponse;
import com.welvovel.gameon.bean.MyTournamentsRequest;
import com.welvovel.gameon.bean.MyTournamentsResponse;
import com.welvovel.gameon.bean.NotificationCountResponse;
import com.welvovel.gameon.bean.NotificationSwitchPojo;
import com.welvovel.gameon.bean.NotificationSwitchResponse;
import com.welvovel.gameon.bean.PostLikesRequest;
import com.welvovel.gameon.bean.PostLikesResponse;
import com.welvovel.gameon.bean.PostReportRequest;
import com.welvovel.gameon.bean.PostReportResponse;
import com.welvovel.gameon.bean.ProfileResponse;
import com.welvovel.gameon.bean.RegisterEventRequest;
import com.welvovel.gameon.bean.RegisteredUsersRequest;
import com.welvovel.gameon.bean.RegisteredUsersResponse;
import com.welvovel.gameon.bean.RoomIdPassRequest;
import com.welvovel.gameon.bean.RoomIdPassResponse;
import com.welvovel.gameon.bean.SearchFriendRequest;
import com.welvovel.gameon.bean.SearchFriendResponse;
import com.welvovel.gameon.bean.SendIdPassToUserResponse;
import com.welvovel.gameon.bean.UpdateCommentPojo;
import com.welvovel.gameon.bean.UpdateCommentResponse;
import com.welvovel.gameon.bean.UploadImageResponse;
import com.welvovel.gameon.bean.UserKeys;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Method names are local labels only. The path strings reach the server exactly as written, with
 * their mixed casing, so renaming a method is harmless while editing a path changes the request.
 */
public interface ApiService {
    /**
     * register and signIn send the same LoginSignupPojo and parse the same LoginSignupResponse;
     * only the path separates the two operations.
     */
    @POST("users/registration")
    Call<LoginSignupResponse> register(@Body LoginSignupPojo loginSignupPojo);

    @POST("users/signin")
    Call<LoginSignupResponse> signIn(@Body LoginSignupPojo loginSignupPojo);

    /**
     * Both profile lookups parse into ProfileResponse, and they share the UserKeys body with
     * sendFriendRequest.
     */
    @POST("users/userDetails")
    Call<ProfileResponse> getUserProfile(@Body UserKeys profileKeys);

    @POST("users/otherUserDetails")
    Call<ProfileResponse> getOtherUserProfile(@Body UserKeys profileKeys);

    /**
     * editProfile is parsed into the generic BaseResponse, as are likeComment, registerEvent and
     * addEventComment, so those calls expose only BaseResponse's fields.
     */
    @POST("users/editProfile")
    Call<BaseResponse> editProfile(@Body EditProfileRequest editProfileRequest);

    @POST("users/blockuser")
    Call<BlockUserResponse> blockUser(@Body BlockUserRequest blockUserRequest);

    /**
     * BaseRequestPojo is the body for getBlockedUsers, signOut, getMessageChatList and
     * getUnreadNotificationCount, so a field added to it is sent by all four.
     */
    @POST("users/blockuserList")
    Call<BlockedUsersListResponse> getBlockedUsers(@Body BaseRequestPojo blockedUsersListRequest);

    @POST("users/changepassword")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * This is the only method with no parameter, so its request carries no serialized object.
     */
    @POST("users/gameinglisting")
    Call<GamesListResponse> fetchGamesList();

    @POST("users/forgetpassword")
    Call<ForgotPasswordResponse> forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    @POST("users/signout")
    Call<LogoutResponse> signOut(@Body BaseRequestPojo logoutPojo);

    /**
     * Post comments are fetched with GetCommentsPojo, while the event counterpart further down
     * uses CommentQueriesRequest and a different path.
     */
    @POST("posts/getpostcomments")
    Call<GetCommentsResponse> getPostComments(@Body GetCommentsPojo getPostComments);

    @POST("users/sendfriendrequest")
    Call<FriendRequestResponse> sendFriendRequest(@Body UserKeys friendRequestPojo);

    @POST("posts/likepost")
    Call<BasicResponsePojo> likePost(@Body LikePostPojo likePostRequest);

    @POST("posts/likecomment")
    Call<BaseResponse> likeComment(@Body LikeCommentRequest likeCommentRequest);

    /**
     * addPost and editPost send the same AddPostPojo and share AddPostResponse. A field added for
     * one is serialized for the other as well whenever it is set.
     */
    @POST("posts/addpost")
    Call<AddPostResponse> addPost(@Body AddPostPojo addPostPojo);

    @POST("posts/editPost")
    Call<AddPostResponse> editPost(@Body AddPostPojo addPostPojo);

    /**
     * Adding, updating and deleting a post comment each use their own request and response beans,
     * unlike the add and edit post pair above.
     */
    @POST("posts/addpostcomments")
    Call<AddCommentResponse> addPostComment(@Body AddCommentPojo addCommentPojo);

    @POST("posts/updatepostcomments")
    Call<UpdateCommentResponse> updatePostComment(@Body UpdateCommentPojo updateCommentPojo);

    @POST("posts/deletePostcomments")
    Call<DeleteCommentResponse> deletePostComment(@Body DeleteCommentPojo deleteCommentPojo);

    @POST("posts/deletePost")
    Call<DeletePostResponse> deletePost(@Body DeletePostPojo deletePostPojo);

    /**
     * Listing a post's likes uses PostLikesRequest, a different bean from the LikePostPojo that
     * likePost sends.
     */
    @POST("posts/likepostuser")
    Call<PostLikesResponse> getPostLikes(@Body PostLikesRequest postLikesRequest);

    @POST("posts/report")
    Call<PostReportResponse> reportPost(@Body PostReportRequest postReportRequest);

    @POST("users/imageupdate")
    Call<CoverPictureResponse> updateCoverPicture(@Body CoverPicturePojo coverPictureRequest);

    /**
     * searchUserByName and getFriendList each take their own request bean rather than UserKeys.
     */
    @POST("users/searchUserByName")
    Call<SearchFriendResponse> searchUserByName(@Body SearchFriendRequest searchFriendRequest);

    @POST("users/friendList")
    Call<FriendListResponse> getFriendList(@Body FriendsListRequest friendListRequest);

    @POST("users/acceptOrRejectRequest")
    Call<AcceptRejectRequestResponse> acceptOrRejectRequest(@Body AcceptRejectRequestPojo acceptRejectRequestPojo);

    @POST("users/messageChatList")
    Call<MessageChatListResponse> getMessageChatList(@Body BaseRequestPojo getMessageChatListRequest);

    @POST("users/getmessages")
    Call<GetMessagesResponse> getMessages(@Body GetMessagesRequest getMessagesRequest);


    @Multipart
    @POST("fupload")
    Call<UploadImageResponse> uploadImage(@Part MultipartBody.Part image);

    /**
     * getFeed, getMyPosts, getOtherUserPosts and getNotifications all send GetPostPojo. The three
     * post lists also parse into the same GetFeedResponse.
     */
    @POST("posts/getpost")
    Call<GetFeedResponse> getFeed(@Body GetPostPojo baseRequestPojo);

    @POST("posts/myposts")
    Call<GetFeedResponse> getMyPosts(@Body GetPostPojo baseRequestPojo);

    @POST("posts/otherUserPosts")
    Call<GetFeedResponse> getOtherUserPosts(@Body GetPostPojo baseRequestPojo);

    /**
     * addEvent and editEvent, the last method here, share AddEventRequest and AddEventResponse.
     */
    @POST("events/addevent")
    Call<AddEventResponse> addEvent(@Body AddEventRequest addEventRequest);

    /**
     * The event listings use different beans. getTournaments sends GetEventsRequest and
     * getAllTournaments sends AllTournamentsRequest, while the two my-events calls share
     * MyTournamentsRequest and MyTournamentsResponse.
     */
    @POST("events/tournaments")
    Call<GetEventsResponse> getTournaments(@Body GetEventsRequest getEventsRequest);

    @POST("events/addeventsreview")
    Call<AddReviewResponse> addEventReview(@Body AddEventReviewRequest addEventReviewRequest);

    /**
     * getEventReviews and getEventReviewDetails take the same EventReviewsRequest but parse into
     * different responses.
     */
    @POST("events/eventReviews")
    Call<EventReviewsResponse> getEventReviews(@Body EventReviewsRequest eventReviewsRequest);

    @POST("events/eventregistration")
    Call<BaseResponse> registerEvent(@Body RegisterEventRequest registerEventRequest);

    @POST("events/deleteEvent")
    Call<DeleteEventResponse> deleteEvent(@Body DeleteEventRequest deleteEventRequest);

    @POST("users/unreadnotificationcount")
    Call<NotificationCountResponse> getUnreadNotificationCount(@Body BaseRequestPojo baseRequestPojo);

    @POST("users/notificationList")
    Call<GetNotificationResponse> getNotifications(@Body GetPostPojo baseRequestPojo);

    /**
     * setNotificationEnabled goes to users/ with NotificationSwitchPojo. disablePushNotification,
     * under events/, is a separate endpoint with its own beans.
     */
    @POST("users/notificationOnOff")
    Call<NotificationSwitchResponse> setNotificationEnabled(@Body NotificationSwitchPojo notificationSwitchRequest);

    /**
     * Adding an event comment returns only BaseResponse, unlike addPostComment, which returns
     * AddCommentResponse.
     */
    @POST("events/addeventscomments")
    Call<BaseResponse> addEventComment(@Body AddCommentQueryRequest addCommentQueryRequest);

    @POST("events/deleteEventComments")
    Call<DeleteEventCommentResponse> deleteEventComment(@Body DeleteEventCommentRequest deleteEventCommentRequest);

    @POST("events/geteventcomments")
    Call<CommentQueriesResponse> getEventComments(@Body CommentQueriesRequest commentQueriesRequest);

    @POST("events/myOtherEventsList")
    Call<MyTournamentsResponse> getMyOtherEvents(@Body MyTournamentsRequest myOtherEventsRequest);

    @POST("events/myjoinedevents")
    Call<MyTournamentsResponse> getMyJoinedEvents(@Body MyTournamentsRequest myJoinedEventsRequest);

    @POST("events/getEventsWithFilters")
    Call<AllTournamentsResponse> getAllTournaments(@Body AllTournamentsRequest allTournamentsRequest);

    /**
     * addRoomIdPass and sendIdPassToUser both send AddRoomIdPassRequest, but to different paths
     * and with different response beans. getRoomIdPass uses its own RoomIdPassRequest.
     */
    @POST("events/eventcredentials")
    Call<AddRoomIdPassResponse> addRoomIdPass(@Body AddRoomIdPassRequest addRoomIdPassRequest);

    @POST("events/eventRegisterUser")
    Call<RegisteredUsersResponse> getRegisteredUsers(@Body RegisteredUsersRequest registeredUsersRequest);

    @POST("events/sendidpasstouser")
    Call<SendIdPassToUserResponse> sendIdPassToUser(@Body AddRoomIdPassRequest sendIdPassToUserRequest);

    @POST("events/approvedEventRegistered")
    Call<ApproveDisaproveRegReqResponse> approveRegistration(@Body ApproveDisaproveRegistrationRequest approveDisaproveRegistrationRequest);

    @POST("events/getidpass")
    Call<RoomIdPassResponse> getRoomIdPass(@Body RoomIdPassRequest roomIdPassRequest);

    @POST("events/disablepushnotification")
    Call<EnableDisableNotificationResponse> disablePushNotification(@Body EnableDisableNotificationRequest enableDisableNotificationRequest);

    @POST("events/eventReviewsListingAndDetails")
    Call<EventReviewDetailResponse> getEventReviewDetails(@Body EventReviewsRequest reviewDetailsRequest);



    @POST("events/editEvent")
    Call<AddEventResponse> editEvent(@Body AddEventRequest addEventRequest);

}
