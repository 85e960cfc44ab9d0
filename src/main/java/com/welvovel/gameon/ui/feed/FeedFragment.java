/*
 * Shows the paginated post feed, with native ads placed between posts, plus suggested Facebook
 * friends, and handles likes, comments, reports and post options. Requests go to a PostPresenter,
 * and every reply comes back through onSuccess, which branches on the runtime type of the
 * response. feedItems is the one list shared by the feed adapter, the scroll pager and insertAds,
 * and pageNumber together with canLoadMore decides whether a feed reply replaces or extends that
 * list. The comment dialog is created once and reused for every post; its send, load, edit and
 * image-upload callbacks are forwarded to the presenter and to the photo and upload helpers of
 * BaseFragment.
 */
package com.welvovel.gameon.ui.feed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.AddCommentResponse;
import com.welvovel.gameon.bean.BasicResponsePojo;
import com.welvovel.gameon.bean.CommonFacebookFriendsResponse;
import com.welvovel.gameon.bean.FbLoginResponse;
import com.welvovel.gameon.bean.GetCommentsResponse;
import com.welvovel.gameon.bean.GetFeedResponse;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.bean.PostLikesResponse;
import com.welvovel.gameon.bean.PostReportResponse;
import com.welvovel.gameon.bean.UpdateCommentResponse;
import com.welvovel.gameon.callbacks.GameSessionCallback;
import com.welvovel.gameon.presenter.PostPresenter;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.MoreOptionsBottomSheetDialog;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.ui.searchfriend.SearchFriendActivity;
import com.welvovel.gameon.util.MoreOptionsBottomSheetOnClickListener;
import com.welvovel.gameon.util.OnAddCommentSendClickListener;
import com.welvovel.gameon.util.OnCameraClicked;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;
import com.welvovel.gameon.view.FbLoginCallback;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment that acts as the presenter's view: presenter replies arrive through onSuccess, onError
 * and dismissDialog, and it also takes callbacks from the comment dialog and from Facebook login.
 * Its host activity must be a MainActivity, because onAttach and the profile-photo click both cast
 * to it.
 */
public class FeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ViewItemListener,FbLoginCallback, OnAddCommentSendClickListener, OnCameraClicked {

    @BindView(R.id.et_post)
    EditText mPostEt;

    @BindView(R.id.rv_main_feed)
    RecyclerView mFeedRecyclerView;

    @BindView(R.id.srl_feed)
    SwipeRefreshLayout mFeedSwipeRefreshLayout;

    @BindView(R.id.lav_loading)
    LottieAnimationView mLoadingLav;

    @BindView(R.id.iv_notifications)
    ImageView mNotificationsIv;

    @BindView(R.id.iv_profile_photo_add_status)
    ImageView addStatusProfileImageView;

    /**
     * Null until onViewCreated assigns a PostPresenter, so no presenter call may run before the
     * view exists.
     */
    GameSessionCallback feedPresenter;
    FeedAdapter feedAdapter;
    SuggestedFriendsAdapter suggestedFriendsAdapter;
    NotificationsListener notificationsListener;

    /**
     * Written on each downward scroll and only read in that same scroll step to decide whether the
     * next page is needed.
     */
    int visibleItemCount, firstVisibleItem, totalItemCount;
    AddCommentDialog commentDialog;
    LinearLayoutManager layoutManager;
    /**
     * Holds PostDetail objects and UnifiedNativeAd objects mixed together; it is handed to
     * FeedAdapter in setupFeedList, and every change here is followed by a notify call on that
     * adapter.
     */
    public ArrayList<Object> feedItems = new ArrayList<>();

    @BindView(R.id.noFacebookFriendsTextView)
    TextView noFacebookFriendsTextView;

    @BindView(R.id.viewAllTextView)
    TextView viewAllTextView;

    @BindView(R.id.noPostLinearLayout)
    LinearLayout noPostLinearLayout;

    @BindView(R.id.connectWithFacebookButton)
    Button connectWithFacebookButton;

    @BindView(R.id.inviteFriendsButton)
    Button inviteFriendsButton;

    @BindView(R.id.friendsSearchTextView)
    TextView friendsSearchTextView;

    @BindView(R.id.suggestedFriendsRecyclerView)
    RecyclerView suggestedFriendsRecyclerView;

    RecyclerView likesRecyclerView;
    PostLikesAdapter likesAdapter;

    /**
     * Ads that insertAds places into feedItems; while this list is empty, no ad is ever shown.
     */
    List<com.google.android.gms.ads.formats.UnifiedNativeAd> adItems=new ArrayList<>();

    // Places the loaded native ads into the feed, one every 6 items
    public void insertAds() {

        // No ads means no insertion. This check also keeps the unused division below from
        // dividing by zero.
        if(adItems.size()<=0)
            return;
        // Ads placed for an earlier page are taken out first, so each ad is in the feed once.
        feedItems.removeAll(adItems);
        int adStep=feedItems.size()/adItems.size();
        // Trace with 20 posts and 3 ads: the ads go in at 6 (size 21), 12 (size 22) and 18 (size
        // 23), so six posts come before the first ad and five posts sit between later ads.
        int i = 6;
        for(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd:adItems){

            // With 10 posts only the ad at 6 fits; i then stays at 12, which is past the end, so
            // every remaining ad is skipped.
            if(i< feedItems.size()) {
                feedItems.add(i, nativeAd);
                i = i + 6;
            }

        }
        feedAdapter.notifyDataSetChanged();

    }


    /**
     * Replaced as a whole by each Facebook friends reply in loadFacebookFriends.
     */
    ArrayList<CommonFacebookFriendsResponse.Data> suggestedFriends = new ArrayList<>();

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onError(Throwable t, String isVisible) {
        // The second argument is ignored; only the throwable's message is shown as a toast.
        showMessage(t.getMessage());
    }

    /**
     * Keeps the scroll listener from asking for the same page twice: it is cleared when a page
     * request goes out and set again by any GetFeedResponse, whether or not that reply succeeded.
     */
    private boolean canLoadMore = true;
    /**
     * 1-based page of the most recent feed request; onResume, onRefresh and updateView reset it to
     * 1, and onSuccess treats page 1 as a full reload.
     */
    int pageNumber = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feed;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list and its scroll listener are set up before the presenter exists, which works
        // because the listener only calls the presenter once the user scrolls.
        setupFeedList();
        feedPresenter = new PostPresenter(this);
        commentDialog = new AddCommentDialog();
        // The same dialog object is reused for every post, so its listeners are set here only
        // once.
        commentDialog.setSendListener(this);
        commentDialog.setCameraListener(this);

        mFeedSwipeRefreshLayout.setOnRefreshListener(this);

        // Reading with a null default tells "never stored" apart from a stored value; the second
        // read then uses "" only to satisfy the call.
        if (SharedPref.read("profile_image", null) != null) {
            UtilMethods.setProfilePic(getActivity(), SharedPref.read("profile_image", ""), addStatusProfileImageView);
        }
    }

 

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the comment dialog regardless of requestCode.
        commentDialog.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An empty stored facebook_id means the account is not connected, so the connect button is
     * shown; otherwise the user's friends are fetched from the Graph API on a background request.
     */
    private void loadFacebookFriends() {
        if (!SharedPref.read("facebook_id", "").equalsIgnoreCase("")) {
            GraphRequest facebookFriendsRequest = new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/" + SharedPref.read("facebook_id", "") + "/friends",
                    null,
                    HttpMethod.GET,
                    new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(GraphResponse response) {

                            Log.i("Shared_Friends", "friends : " + response);
                            try {
                                // When the response holds no JSON object, String.valueOf gives
                                // "null", the JSONObject constructor throws, and the catch below
                                // leaves the friends list unchanged.
                                org.json.JSONObject jsonObject = new org.json.JSONObject(String.valueOf(response.getJSONObject()));
                                Log.i("Shared_Friends", "friends JSONOBJECT : " + jsonObject);

                                com.google.gson.Gson gson = new com.google.gson.Gson();
                                CommonFacebookFriendsResponse friendsResponse = gson.fromJson(jsonObject.toString(), CommonFacebookFriendsResponse.class);

                                suggestedFriends.clear();
                                suggestedFriends.addAll(friendsResponse.getData());

                                // An empty friends array shows the no-friends text and the invite
                                // button, not the list.
                                if (suggestedFriends.size() == 0) {
                                    showNoFriendsState();
                                } else {  suggestedFriendsRecyclerView.setVisibility(View.VISIBLE);    }

                                suggestedFriendsAdapter.notifyDataSetChanged();

                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            facebookFriendsRequest.executeAsync();
        } else {
            connectWithFacebookButton.setVisibility(View.VISIBLE);
            viewAllTextView.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the Facebook share dialog with link content, and does nothing when ShareDialog reports
     * it cannot show that content type.
     */
    public void inviteFriends() {
        if(com.facebook.share.widget.ShareDialog.canShow(com.facebook.share.model.ShareLinkContent.class)){

            com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog(this);
            com.facebook.share.model.ShareLinkContent.Builder builder = new com.facebook.share.model.ShareLinkContent.Builder();
            builder.setQuote("GOOGLE LOL");
            com.facebook.share.model.ShareLinkContent content = builder.setContentUrl(Uri.parse("www.google.com")).build();

            shareDialog.show(content);
        }
    }

    private void showNoFriendsState() {
        noFacebookFriendsTextView.setVisibility(View.VISIBLE);
        inviteFriendsButton.setVisibility(View.VISIBLE);
    }

    /**
     * The layout manager is kept in a field because the scroll listener asks it for positions and
     * counts.
     */
    private void setupFeedList() {

        layoutManager = new LinearLayoutManager(getActivity());
        mFeedRecyclerView.setHasFixedSize(true);
        mFeedRecyclerView.setLayoutManager(layoutManager);

        feedAdapter = new FeedAdapter(getActivity(), feedItems);
        mFeedRecyclerView.setAdapter(feedAdapter);
        feedAdapter.setItemClickListener(this);

        mFeedRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (dy > 0) can trigger paging, so scrolling back up never
                // loads more.
                if (dy > 0) {

                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.getChildCount();

                    //for Paging and fetching more data
                    if (canLoadMore && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                        // Reached when the last row is on screen. Example: first visible 15, 5
                        // visible children, 20 items gives 15 + 5 >= 20, so page pageNumber + 1 is
                        // requested. Ad rows count toward the total as well.
                        canLoadMore = false;
                        Log.v("...", "Last Item Wow !");
                        //Do pagination.. i.e. fetch new data

                        pageNumber = pageNumber + 1;
                        feedPresenter.getFeed(pageNumber);

                    }
                }
            }
        });
    }

    /**
     * Ad rows are not PostDetail and are ignored; for posts, the id of the tapped child view picks
     * the action.
     */
    @Override
    public void onItemClick(View view, int position) {

        if (feedItems.get(position) instanceof PostDetail) {
            PostDetail postData = (PostDetail) feedItems.get(position);
            switch (view.getId()) {

                case R.id.iv_profile_photo:

                    // Compares the stored user id as text against the post's numeric user id; the
                    // user's own posts switch to MainActivity's profile tab instead of opening
                    // OtherProfileActivity.
                    if (getUserId().equalsIgnoreCase(String.valueOf(postData.getUserid())))
                        ((MainActivity)getActivity()).showProfileTab();
                    else {
                        Intent profileIntent = new Intent(getActivity(), OtherProfileActivity.class);
                        profileIntent.putExtra("userid", postData.getUserid());
                        startActivity(profileIntent);
                    }
                    break;

                case R.id.tv_like:
                    // Sends the post id together with its current like flag; the feed row itself
                    // is not changed here.
                    feedPresenter.likePost(postData.getPostid(),postData.getIsLike());
                    break;

                case R.id.tv_comment:
                    // The post has to be set before show, because the one shared dialog serves
                    // every post.
                    commentDialog.setPostDetail(postData);
                    commentDialog.show(getFragmentManager(), commentDialog.getTag());
                    break;

                case R.id.tv_likes_count:
                    showPostLikes(position);
                    break;

                case R.id.iv_more_options:
                    showPostOptions(position);
                    break;

                case R.id.postImageView:

                    // A one-element ArrayList, since putParcelableArrayListExtra only takes an
                    // ArrayList; the tapped image's transition name drives the shared-element
                    // animation.
                    ArrayList postDetails = new ArrayList<>();
                    postDetails.add(postData);

                   Intent detailIntent = new Intent(getActivity(), PostDetailActivity.class);
                    detailIntent.putParcelableArrayListExtra("post_data", postDetails);
                   startActivity(detailIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view)).toBundle());

                    break;

            }
        }
    }

    /**
     * Builds the bottom sheet for one post and marks it as the user's own post when the ids match;
     * the tapped option id then chooses edit, delete or report.
     */
    private void showPostOptions(int position) {
        if (feedItems.get(position) instanceof PostDetail) {
            PostDetail postData = (PostDetail) feedItems.get(position);

            MoreOptionsBottomSheetDialog moreOptionsDialog = new MoreOptionsBottomSheetDialog();
            // Integer.parseInt throws NumberFormatException if the stored user id is not numeric.
            if (postData.getUserid() == Integer.parseInt(getUserIdString())) {
                moreOptionsDialog.setOwnPost(true);
            }
            moreOptionsDialog.setListener(new MoreOptionsBottomSheetOnClickListener() {
                @Override
                public void onBottomSheetViewClicked(View view) {
                    moreOptionsDialog.dismiss();
                    switch (view.getId()) {
                        case R.id.tv_edit:
                            // Opens the editor with the post's text, id and image URL, and sets
                            // Edit to true so it updates the post rather than creating one.
                            Intent intent = new Intent(getActivity(), AddPostActivity.class);
                            intent.putExtra("status", postData.getDescription());
                            intent.putExtra("postid", postData.getPostid());
                            intent.putExtra("imageurl", postData.getPostImage());
                            intent.putExtra("Edit", true);
                            startActivity(intent);
                            break;
                        case R.id.tv_delete:
                            feedPresenter.deletePost(postData.getPostid());
                            // The row is removed right after the delete request is sent, without
                            // waiting for the server's reply.
                            feedItems.remove(position);
                            feedAdapter.notifyItemRemoved(position);
                            break;

                        case R.id.tv_report:

                            showReportDialog(postData.getPostid());
                            break;
                    }
                }
            });
            moreOptionsDialog.show(getFragmentManager(), moreOptionsDialog.getTag());
        }
    }


    /**
     * Report dialog: close simply dismisses it; report requires text that is not blank after
     * trimming, and sends the untrimmed text.
     */
    private void showReportDialog(final int postId) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_post_report, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(dialogView);

        final ImageView closeReportDialogButton = (ImageView) dialogView.findViewById(R.id.iv_close);
        final EditText reportDescEditText = (EditText) dialogView.findViewById(R.id.reportDescEditText);
        final Button reportButton = (Button) dialogView.findViewById(R.id.reportButton);

        closeReportDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For example, "   " trims to length 0, so the field shows an error and nothing is
                // sent.
                if (reportDescEditText.getText().toString().trim().length()>0) {
                    dialog.dismiss();
                    feedPresenter.reportPost(postId, reportDescEditText.getText().toString());
                } else {
                    reportDescEditText.setError("Field Required");
                }
            }
        });

        dialog.show();
    }


    /**
     * Opens the likes dialog and requests the likers; the PostLikesResponse branch of onSuccess
     * later fills likeUsers and refreshes likesAdapter.
     */
    private void showPostLikes(int position) {
        if (feedItems.get(position) instanceof PostDetail) {
            PostDetail postData = (PostDetail) feedItems.get(position);

            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_post_likes, null);
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setView(dialogView);

            ImageView closeLikesDialogButton = (ImageView) dialogView.findViewById(R.id.iv_close);
            closeLikesDialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Must be assigned before setupLikesList, which works on this field and ignores its
            // view argument.
            likesRecyclerView = (RecyclerView) dialogView.findViewById(R.id.post_likes_recyclerView);
            setupLikesList(dialogView);

            requestPostLikes(postData.getPostid());
            dialog.show();
        }
    }

    private void requestPostLikes(int postId) {
            feedPresenter.getPostLikes(postId);
    }

    /**
     * Shared by likesAdapter and onSuccess; it is cleared each time the dialog opens so the
     * previous post's likers do not appear.
     */
    ArrayList<PostLikesResponse.LikePostUserDetail> likeUsers = new ArrayList<>();

    private void setupLikesList(View view) {
        likeUsers.clear();
        likesRecyclerView.setHasFixedSize(true);
        likesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        likesAdapter = new PostLikesAdapter(getActivity(), likeUsers);
        likesRecyclerView.setAdapter(likesAdapter);
        likesAdapter.setOnItemClickListener(new ViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the current user's own entry does nothing; parseInt has the same
                // numeric-id precondition as in showPostOptions.
                if (likeUsers.get(position).getUserid() != Integer.parseInt(getUserId())) {
                    Intent intent = new Intent(getActivity(), OtherProfileActivity.class);
                    intent.putExtra("userid", likeUsers.get(position).getUserid());
                    startActivity(intent);
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();

        // Items kept from an earlier load hide the loading animation right away.
        if (feedAdapter != null && feedAdapter.getItemCount() > 0) {
            mLoadingLav.setVisibility(View.GONE);
        }


        // With a network connection, each resume reloads page 1 after 500 ms; because it is page
        // 1, the reply replaces the whole list.
        if (UtilMethods.isNetworkAvailable(getActivity())) {
            pageNumber = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    feedPresenter.getFeed(pageNumber);
                }
            }, 500);

        }


    }

    /**
     * Declared without ids; the click wiring for each view is set up in FeedFragment_ViewBinding,
     * and ids that are not handled in this switch do nothing.
     */
    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_notifications:
                notificationsListener.onNotificationsClicked();
                break;

            case R.id.connectWithFacebookButton:
                // The presenter's login callback is registered before the login starts, so the
                // result comes back as onFbLoginSuccess.
                feedPresenter.registerFacebookLoginCallback();
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile,user_friends"));
                break;

            case R.id.inviteFriendsButton:
                inviteFriends();
                break;

            case R.id.friendsSearchTextView:
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), friendsSearchTextView, "searchview");
                Intent intent = new Intent( getActivity(), SearchFriendActivity.class);
                startActivity( intent, options.toBundle());
                break;
            case R.id.ll_add_post:
            case R.id.et_post:

                Intent addPostIntent = new Intent(getActivity(), AddPostActivity.class);
                // Edit set to false tells the editor to create a new post; the edit path in
                // showPostOptions sets it to true.
                addPostIntent.putExtra("Edit", false);

                startActivity(addPostIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), mPostEt, "etpost").toBundle());
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host activity is not a MainActivity.
        this.notificationsListener = (MainActivity)context;
    }

    /**
     * Public wrappers around the session key and user id that BaseFragment provides.
     */
    public String getSessionKeyString() {
        return getSessionKey();
    }

    public String getUserIdString() {
        return getUserId();
    }

    @Override
    public <T> void onSuccess(T response) {

        if (response instanceof GetFeedResponse) {
            // Set again before the success check, so a failed page does not block later paging.
            canLoadMore = true;
            if (mFeedSwipeRefreshLayout.isRefreshing()) {
                mFeedSwipeRefreshLayout.setRefreshing(false);
            }
            GetFeedResponse getFeedResponse = (GetFeedResponse) response;
            if (getFeedResponse.getSuccess() == 1) {

                Log.i("FeedFragment", "size : " + getFeedResponse.getPostDetail().size());

                // Page 1 replaces the list, which also drops old ad rows; later pages are
                // appended.
                if (pageNumber == 1) {  feedItems.clear(); }

                feedItems.addAll(getFeedResponse.getPostDetail());
                mLoadingLav.setVisibility(View.GONE);

                // Ads are only inserted once the list has more than 5 items, since the first slot
                // is index 6. Ads are placed again on each page, each ad once.
                if(feedItems.size()>5 && adItems.size()>0) {
                    insertAds();
                }

                feedAdapter.notifyDataSetChanged();

                // The empty-state view only appears when page 1 itself comes back empty.
                if (pageNumber==1 && feedItems.size() <= 0) {
                    noPostLinearLayout.setVisibility(View.VISIBLE);
                } else
                    noPostLinearLayout.setVisibility(View.GONE);

            } else {
                // The page was not loaded, so the next scroll asks for it again.
                if (pageNumber > 1) pageNumber = pageNumber - 1;
                showLongToast(getFeedResponse.getMessage());
            }
        }else if(response instanceof BasicResponsePojo){
            Log.i("FeedFragment", "Basic response success");
        }
        else if (response instanceof AddCommentResponse) {
            AddCommentResponse basicResponse = (AddCommentResponse) response;
            if (basicResponse.getSuccess()==1) {
                // The dialog receives the server id of the comment it just added.
                commentDialog.setAddedCommentId(basicResponse.getPostcommentid());
            } else {
                showToast(basicResponse.getMessage());
            }
        } else if (response instanceof GetCommentsResponse) {

            GetCommentsResponse basicResponse = (GetCommentsResponse) response;
            if (basicResponse.getSuccess()==1) {
                // On failure the dialog still leaves its loading state and gets an empty list.
                commentDialog.hideProgress();
                commentDialog.addComments(basicResponse.getComentsDetails());
            } else {
                commentDialog.hideProgress();
                commentDialog.addComments(new ArrayList<>());
            }
        } else if (response instanceof UpdateCommentResponse) {

        } else if (response instanceof PostLikesResponse) {
            PostLikesResponse basicResponse = (PostLikesResponse) response;
            if (basicResponse.getSuccess() == 1) {
                // Replaces the likers of the post whose likes dialog is currently open.
                likeUsers.clear();
                likeUsers.addAll(basicResponse.getLikePostUserDetails());
                likesAdapter.notifyDataSetChanged();
            } else {
                showToast(basicResponse.getMessage());
            }
        } else if (response instanceof PostReportResponse) {
            PostReportResponse basicResponse = (PostReportResponse) response;
            showMessage(basicResponse.getMessage());
        }
        }

    @Override
    public void onSendClicked(String comment, int postId, String imageUrl) {
        feedPresenter.addComment(comment, postId, imageUrl);
    }

    @Override
    public void onGetComments(int postId, int limit, int page) {
        feedPresenter.getComments(postId, limit, page);
    }

    /**
     * Called when a request ends without a feed reply; it only stops the refresh spinner.
     */
    @Override
    public void dismissDialog() {
        if (mFeedSwipeRefreshLayout.isRefreshing()) {
            mFeedSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Reloads the feed from the first page, so the reply replaces every item.
     */
    @Override
    public void updateView() {
        pageNumber = 1;
        feedPresenter.getFeed(pageNumber);
    }

    @Override
    public void onUpdateComment(String description, Integer postId, Integer commentId) {
        feedPresenter.updateComment(description, postId, commentId);
    }

    @Override
    public void deleteComment(Integer postId, Integer commentId) {
        feedPresenter.deleteComment(postId, commentId);
    }

    @Override
    public void onLikeComment(Integer postId, Integer commentId, int isLike) {
        feedPresenter.likeComment(postId, commentId, isLike);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1; the spinner stops in onSuccess or in dismissDialog.
        pageNumber = 1;
        feedPresenter.getFeed(pageNumber);
    }

    @Override
    public void onFbLoginSuccess(FbLoginResponse response) {

        connectWithFacebookButton.setVisibility(View.GONE);
        // The id is stored before loadFacebookFriends runs, so that method's non-empty check
        // passes and the friends request goes out.
        SharedPref.write("facebook_id", response.getId());

        loadFacebookFriends();
    }

    /**
     * Implemented by the host activity, which onAttach casts to MainActivity.
     */
    public interface NotificationsListener {

        void onNotificationsClicked();
    }


    @Override
    public void onCameraClicked() {

        showImagePickerDialog();
    }

    @Override
    public void setBasePic(ImageView imageView) {
        decodeCapturedPhoto(imageView);
    }

    @Override
    public void setPicFromBaseUri(ImageView imageView, Uri uri) {
        loadImageFromUri(imageView,uri);
    }

    @Override
    public void uploadImageOnBaseServer(File pictureFile) {
        // Without a network connection nothing happens and no message is shown.
        if (UtilMethods.isNetworkAvailable(getActivity())) {
            commentDialog.setUploadProgressVisible(true);
            uploadImage(pictureFile);
        }

    }

    @Override
    protected void onPhotoSaved(File pictureFile) {
        super.onPhotoSaved(pictureFile);
        // Uses the bitmap field that BaseFragment sets while saving the photo, so the dialog can
        // preview the image before it is uploaded.
        commentDialog.setTemporaryImage(pictureFile,bitmap);
    }

    @Override
    protected void onImageUploaded(String imageUrl) {
        super.onImageUploaded(imageUrl);
        // The comment is sent only after the upload returns its URL.
        commentDialog.addCommentWithImage(imageUrl);
    }

    @Override
    protected void onUploadFailed(Throwable t) {
        super.onUploadFailed(t);
        t.printStackTrace();
        // Hides the dialog's upload progress so the user can try again.
        commentDialog.setUploadProgressVisible(false);
        showMessage2("Image upload failed, please try again.");
    }
}
