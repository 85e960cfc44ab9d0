/*
 * Shows a user's profile header and post list, either the signed-in user's own or another user's,
 * as chosen by the "my_profile" argument. onViewCreated builds the adapter over postDetails and a
 * ProfileFeedPresenter, then asks for the profile, and onResume asks for page 1 of the posts. The
 * presenter answers through onProfileLoaded, onSuccess (which branches on the response's class)
 * and onError, and these fill userDetails and postDetails and refresh the adapter. Clicks in
 * adapter rows arrive in onItemClick. Picked images go through onActivityResult and the base
 * class's photo and upload hooks, where isCoverUpload decides whether the cover or the profile
 * photo changes.
 */
package com.welvovel.gameon.ui.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.AppConstants;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.AcceptRejectRequestResponse;
import com.welvovel.gameon.bean.AddCommentResponse;
import com.welvovel.gameon.bean.BlockUserResponse;
import com.welvovel.gameon.bean.DeletePostResponse;
import com.welvovel.gameon.bean.FriendRequestResponse;
import com.welvovel.gameon.bean.GetCommentsResponse;
import com.welvovel.gameon.bean.GetFeedResponse;
import com.welvovel.gameon.bean.LogoutResponse;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.bean.PostReportResponse;
import com.welvovel.gameon.bean.ProfileResponse;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.callbacks.ExtendedGameSessionCallback;
import com.welvovel.gameon.presenter.ProfileFeedPresenter;
import com.welvovel.gameon.ui.FullScreenImageActivity;
import com.welvovel.gameon.ui.LoginActivity;
import com.welvovel.gameon.ui.MoreOptionsBottomSheetDialog;
import com.welvovel.gameon.ui.feed.AddCommentDialog;
import com.welvovel.gameon.ui.feed.AddPostActivity;
import com.welvovel.gameon.ui.feed.PostDetailActivity;
import com.welvovel.gameon.ui.inbox.chat.ChatActivity;
import com.welvovel.gameon.ui.profile.editprofile.EditProfileActivity;
import com.welvovel.gameon.ui.profile.tournaments.MyTournamentsActivity;
import com.welvovel.gameon.util.DialogListener;
import com.welvovel.gameon.util.MoreOptionsBottomSheetOnClickListener;
import com.welvovel.gameon.util.OnAddCommentSendClickListener;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;
import com.welvovel.gameon.view.ProfileCallback;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One object fills several roles: click listener for the logout and block dialog buttons, item
 * listener for the adapter, the presenter's ProfileCallback, and send listener for the comment
 * sheet.
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener, ViewItemListener, ProfileCallback, DialogListener, OnAddCommentSendClickListener {

    @BindView(R.id.rv_profile)
    RecyclerView mFeedRecyclerView;

    @BindView(R.id.iv_settings)
    ImageView mSettingsIv;

    @BindView(R.id.iv_cover)
    ImageView mCoverIv;

    @BindView(R.id.iv_add_cover)
    ImageView mEditCoverIv;

    @BindView(R.id.coverArrowIv)
    ImageView coverArrowIv;

    @BindView(R.id.addCoverPhotoText)
    TextView addCoverPhotoText;

    @BindView(R.id.noPostTextView)
    TextView noPostTextView;

    /**
     * The header rows come before the posts in this adapter. The poster and comment handlers
     * subtract 2 from the adapter position to index postDetails, and a delete notifies row
     * position + 2.
     */
    private ProfileAdapter profileAdapter;

    /**
     * Set to true when the cover picker is opened and to false when the profile-photo picker is.
     * It decides whether a finished image upload counts as the cover or the profile photo.
     */
    boolean isCoverUpload;

    /**
     * Created in onViewCreated, which the lifecycle runs before onResume. onResume relies on that,
     * because it calls the presenter straight away.
     */
    private ExtendedGameSessionCallback profilePresenter;

    /**
     * Set when the gallery returns a single image. imagePaths is refilled from the file-path
     * column when several images are picked.
     */
    Uri pickedImageUri;
    String imagePath;
    List<String> imagePaths = new ArrayList<>();

    /**
     * onSuccess clears and refills this same list object rather than assigning a new one, then
     * notifies the adapter built over it.
     */
    ArrayList<PostDetail> postDetails = new ArrayList<>();

    /**
     * Overwritten from the "my_profile" argument. It selects which profile and posts load, which
     * menus appear, and whether the floating button edits the profile or chats and befriends.
     */
    boolean isMyProfile = true;

    /**
     * Stays null until onProfileLoaded gets success 1 with at least one user, which is why the
     * click handlers check it first.
     */
    UsersDetail userDetails;

    /**
     * One sheet is reused for every post. setPostDetail switches it to the tapped post, and
     * onSuccess feeds comment lists and new comment ids into it.
     */
    AddCommentDialog commentsSheet;

    // id of the viewed user when this is not the own profile
    String viewedUserId="0";

    /**
     * Set by showLogoutDialog and used by onClick, onSuccess and onError. logoutProgressBar stays
     * null until the logout dialog has been shown once.
     */
    AlertDialog logoutDialog;
    ProgressBar logoutProgressBar;
    ProgressBar blockProgressBar;

    /**
     * Holds the URL of the last finished upload. onSendClicked also passes it along with each new
     * comment.
     */
    String profileImage="";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    /**
     * getArguments() must be non-null here. Without a network no profile request is made, although
     * onResume still requests the posts.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        isMyProfile = getArguments().getBoolean("my_profile");

        // Runs after isMyProfile is read, because the adapter receives that flag when it is
        // constructed.
        setupFeedRecycler();
        profilePresenter = new ProfileFeedPresenter(this);

        commentsSheet = new AddCommentDialog();
        commentsSheet.setSendListener(this);

        if (UtilMethods.isNetworkAvailable(getActivity())) {
            if(isMyProfile) {
                profilePresenter.getUserProfile(SharedPref.read("userid", ""), SharedPref.read("session_key", ""));
            } else {

                hideCoverControls();
                // A missing "userid" argument reads as 0, so viewedUserId is always the digits of
                // an int.
                viewedUserId =  String.valueOf(getArguments().getInt("userid"));
                profilePresenter.getOtherUserProfile(SharedPref.read("userid", ""), SharedPref.read("session_key", ""), viewedUserId);
            }
        }
    }

    /**
     * Used for another user's profile: removes the cover-editing controls and turns the settings
     * icon into a "more" icon.
     */
    private void hideCoverControls() {
        coverArrowIv.setVisibility(View.GONE);
        addCoverPhotoText.setVisibility(View.GONE);
        mSettingsIv.setImageResource(R.drawable.ic_more);
        mEditCoverIv.setVisibility(View.GONE);
    }

    /**
     * Runs on every resume, so the list is reloaded from page 1 each time the user comes back from
     * another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isMyProfile) {
            profilePresenter.getMyPosts(1, getUserId());
        } else {
            // Reads the argument again rather than using viewedUserId, so the two values match only
            // while the arguments stay the same.
            profilePresenter.getOtherUserPosts(SharedPref.read("userid", ""), 1, String.valueOf(getArguments().getInt("userid")));
        }
    }

    /**
     * The fragment itself is the item listener, so every tap on a row arrives in onItemClick.
     */
    private void setupFeedRecycler() {
        mFeedRecyclerView.setHasFixedSize(true);
        mFeedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        profileAdapter = new ProfileAdapter(getActivity(), postDetails, isMyProfile);

        mFeedRecyclerView.setAdapter(profileAdapter);

        profileAdapter.setItemClickListener(this);
    }

    /**
     * Butter Knife binds this to three views. A cover tap opens the full-screen viewer only when a
     * non-empty cover URL exists.
     */
    @OnClick({R.id.iv_settings, R.id.iv_cover, R.id.iv_add_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_cover:
                if(userDetails != null && userDetails.getCoverpic() != null && !userDetails.getCoverpic().isEmpty()) {
                    Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
                    intent.putExtra("image", userDetails.getCoverpic());
                    startActivity(intent);
                }
                break;

            case R.id.iv_add_cover:
                isCoverUpload = true;
                showImagePickerDialog();
                break;

            case R.id.iv_settings:
                PopupMenu popup = new PopupMenu(getActivity(), mSettingsIv);

                // For another user, isFriend "1" gives the friend menu with unfriend. Any other
                // value, or no profile loaded yet, gives the not-friend menu.
                if (isMyProfile) {
                    popup.getMenuInflater().inflate(R.menu.menu_setting_button, popup.getMenu());
                } else {
                    if(userDetails != null && "1".equalsIgnoreCase(userDetails.getIsFriend())) {
                        popup.getMenuInflater().inflate(R.menu.menu_setting_button_others, popup.getMenu());
                    } else {
                        popup.getMenuInflater().inflate(R.menu.menu_settings_not_friend, popup.getMenu());
                    }
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_settings:
                                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                                startActivity(intent);
                                break;
                            case R.id.action_logout:
                                showLogoutDialog();
                                break;

                            case R.id.action_block:
                                // This menu entry blocks at once, whereas the block entries in
                                // onItemClick go through showBlockDialog first.
                                profilePresenter.blockUser(viewedUserId, "1");
                                break;

                            case R.id.action_unfriend:
                                // "2" is the same code the reject button sends. parseInt throws if
                                // viewedUserId is not numeric.
                                profilePresenter.acceptOrRejectRequest(Integer.parseInt(viewedUserId), "2");
                                break;
                        }
                        return true;
                    }
                });

                popup.show();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        switch (view.getId()) {

            case R.id.fab_add_edit:

                // On another user's profile: a friend ("1") opens the chat with their id, name and
                // photo. Otherwise the toast appears before the request is even sent. Nothing
                // happens while userDetails is null.
                if(!isMyProfile) {

                    if(userDetails != null) {

                        if(userDetails.getIsFriend() != null && userDetails.getIsFriend().equalsIgnoreCase("1")) {
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("others_id", userDetails.getUserid());
                            intent.putExtra("name", userDetails.getInGameName());
                            intent.putExtra("photo", userDetails.getImage());
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "Friend request sent", Toast.LENGTH_SHORT).show();
                            profilePresenter.sendFriendRequest(viewedUserId);
                        }

                    }
                    return;
                }

                // Request code 111 ties into onActivityResult, where RESULT_OK reloads the own
                // profile.
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                intent.putExtra("data", userDetails);
                startActivityForResult(intent, 111);
                break;
            case R.id.iv_poster:
                ArrayList<PostDetail> postDetail = new ArrayList<>();
                // Only the tapped post is passed on, as a one-element list. For example, adapter
                // position 3 maps to postDetails index 1.
                postDetail.add(postDetails.get(position - 2));
                Intent intentDetail = new Intent(getActivity(), PostDetailActivity.class);
                intentDetail.putParcelableArrayListExtra("post_data", postDetail);
                // The shared-element transition uses the tapped view's own transition name, which
                // the detail screen has to match.
                startActivity(intentDetail, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view)).toBundle());
                break;

            case R.id.tv_show_events:
                startActivity(new Intent(getActivity(), MyTournamentsActivity.class));
                break;

            case R.id.iv_more_options_profile:
                PopupMenu popup = new PopupMenu(getActivity(), view);
                popup.getMenuInflater().inflate(R.menu.menu_profile_options, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.action_block) {
                            showBlockDialog();
                        }
                        return true;
                    }
                });
                popup.show();
                break;

            // Opened for a result. RESULT_OK under AppConstants.requestCode reloads whichever
            // profile is shown.
            case R.id.tv_show_friends:
                Intent intentfrnds = new Intent(getActivity(), FriendsListActivity.class);
                if(isMyProfile) {
                    intentfrnds.putExtra("others_id", getUserId());
                } else {
                    intentfrnds.putExtra("others_id", viewedUserId);
                }
                startActivityForResult(intentfrnds, AppConstants.requestCode);
                break;

            case R.id.ll_add_post:
                Intent intentPost = new Intent(getActivity(), AddPostActivity.class);
                intentPost.putExtra("Edit", false);
                // The transition animates the et_post child under the name "etpost".
                startActivity(intentPost, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.et_post), "etpost").toBundle());
                break;

            case R.id.iv_more_options:
                showMoreOptions(position);
                break;

            case R.id.tv_comment:
                int commentPosition = position-2;
                // A header row gives a negative index, and the tap is then ignored.
                if(commentPosition >=0) {
                    commentsSheet.setPostDetail(postDetails.get(commentPosition));
                    commentsSheet.show(getFragmentManager(), commentsSheet.getTag());
                }
                break;

            case R.id.tv_block:
                showBlockDialog();
                break;

            case R.id.iv_add_profile_photo:
                // The upload callbacks branch on this flag: a profile photo, not the cover.
                isCoverUpload = false;
                showImagePickerDialog();
                break;

            case R.id.acceptButton:
                // viewedUserId is "0" on the own profile and otherwise the digits of the argument
                // int, so parseInt gets a number. "1" accepts; "2" rejects.
                profilePresenter.acceptOrRejectRequest(Integer.parseInt(viewedUserId), "1");
                break;

            case R.id.rejectButton:
                profilePresenter.acceptOrRejectRequest(Integer.parseInt(viewedUserId), "2");
                break;

            case R.id.tv_like:
                // Indexes postDetails with the position exactly as received, and sends the post's
                // current like state so the presenter can toggle it.
                profilePresenter.likePost(postDetails.get(position).getPostid(), postDetails.get(position).getIsLike());
                break;

        }
    }

    /**
     * position is captured for the listener. Edit opens AddPostActivity with the post's text, id
     * and image URL and Edit set to true.
     */
    private void showMoreOptions(final int position) {
        final MoreOptionsBottomSheetDialog bottomSheet = new MoreOptionsBottomSheetDialog();
        bottomSheet.setOwnPost(isMyProfile);
        bottomSheet.setListener(new MoreOptionsBottomSheetOnClickListener() {
            @Override
            public void onBottomSheetViewClicked(View view) {
                bottomSheet.dismiss();
                switch (view.getId()) {
                    case R.id.tv_edit:
                        Intent intent = new Intent(getActivity(), AddPostActivity.class);
                        intent.putExtra("status", postDetails.get(position).getDescription());
                        intent.putExtra("postid", postDetails.get(position).getPostid());
                        intent.putExtra("imageurl", postDetails.get(position).getPostImage());
                        intent.putExtra("Edit", true);
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        // The post is removed locally right after the delete request, without
                        // waiting for DeletePostResponse. The +2 accounts for the header rows.
                        profilePresenter.deletePost(postDetails.get(position).getPostid());
                        postDetails.remove(position);
                        profileAdapter.notifyItemRemoved(position + 2);
                        break;
                }
            }
        });
        bottomSheet.show(getFragmentManager(), bottomSheet.getTag());
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public String getSignedInUserId() {
        return getUserId();
    }

    public String getCurrentSessionKey() {
        return getSessionKey();
    }

    /**
     * Branches on the response's runtime class. A class not listed here is ignored.
     */
    @Override
    public <T> void onSuccess(T response) {
        if (response instanceof GetFeedResponse) {
            GetFeedResponse feedResponse = (GetFeedResponse) response;
            Log.i("ProfileFragment", "response : " + feedResponse.getSuccess());
            // Success 1 replaces the whole list with the page received, and an empty result shows
            // noPostTextView. Success 0 shows the server's message only while the fragment is
            // attached. Any other value is ignored.
            if (feedResponse.getSuccess() == 1) {
                postDetails.clear();
                postDetails.addAll(feedResponse.getPostDetail());
                profileAdapter.notifyDataSetChanged();
                if (postDetails.size() <= 0) {
                    noPostTextView.setVisibility(View.VISIBLE);
                } else {
                    noPostTextView.setVisibility(View.GONE);
                }
            } else if (feedResponse.getSuccess() == 0) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), feedResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        } else if (response instanceof LogoutResponse) {
            // The Intent is created before finishAffinity closes this task's activities.
            // SharedPref.clear() wipes every stored value, including the session.
            logoutProgressBar.setVisibility(View.GONE);
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            SharedPref.clear();
            getActivity().finishAffinity();
            startActivity(intent);
        } else if (response instanceof DeletePostResponse) {
            // the post was already removed from the list locally
        } else if (response instanceof GetCommentsResponse) {
            // The progress indicator is hidden either way. A failure passes an empty list, so the
            // sheet still leaves its loading state.
            GetCommentsResponse getCommentsResponse = (GetCommentsResponse) response;
            if (getCommentsResponse.getSuccess() == 1) {
                commentsSheet.hideProgress();
                commentsSheet.addComments(getCommentsResponse.getComentsDetails());
            } else {
                commentsSheet.hideProgress();
                commentsSheet.addComments(new ArrayList<>());
            }
        } else if (response instanceof AddCommentResponse) {

            AddCommentResponse addCommentResponse = (AddCommentResponse) response;

            if (addCommentResponse.getSuccess() == 1) {
                Log.i("FeedFragment", "Basic response success");
                // The sheet receives the server's id for the comment it has just added.
                commentsSheet.setAddedCommentId(addCommentResponse.getPostcommentid());

            } else {
                showErrorMessage(addCommentResponse.getMessage());
            }
        } else if (response instanceof BlockUserResponse) {

            BlockUserResponse basicResponse = (BlockUserResponse) response;

            // A successful block closes the host activity, which takes the user off the blocked
            // profile.
            if (basicResponse.getSuccess() == 1) {
                showMessage("User was block successfully.");
                getActivity().finish();
                Log.i("FeedFragment", "Basic response success");

            } else {
                showErrorMessage(basicResponse.getMessage());
            }
        } else if (response instanceof PostReportResponse) {
            PostReportResponse reportResponse = (PostReportResponse) response;
            showMessage(reportResponse.getMessage());
        } else if (response instanceof AcceptRejectRequestResponse) {
            AcceptRejectRequestResponse basicResponse = (AcceptRejectRequestResponse) response;
            showToast(basicResponse.getMessage());
            // Success covers accept, reject and unfriend alike: RESULT_OK goes back to whatever
            // started the host activity, and that activity closes.
            if (basicResponse.getSuccess() == 1) {

                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

            }
        } else if (response instanceof FriendRequestResponse) {
            FriendRequestResponse friendRequestResponse = (FriendRequestResponse) response;
            // A sent request reloads the viewed profile, so the header shows the request's state;
            // a refused one shows the server's message.
            if (friendRequestResponse.getSuccess() == 1) {
                profilePresenter.getOtherUserProfile(getUserId(), getSessionKey(), viewedUserId);
            } else {
                showErrorMessage(friendRequestResponse.getMessage());
            }
        }

    }

    @Override
    public void onProfileLoaded(ProfileResponse profileResponse) {
        if (profileResponse.getSuccess() == 1) {
            if (profileResponse.getUsersDetails().size() > 0) {

                userDetails = profileResponse.getUsersDetails().get(0);

                if (userDetails.getIsPrivate() == 1) {
                    SharedPref.write("is_private", true);
                } else {
                    SharedPref.write("is_private", false);
                }

                bindUserDetails(userDetails);
            }
        } else {
            Toast.makeText(getActivity(), profileResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog lives only inside this method, so onClick cannot dismiss it. A successful block
     * closes the whole host activity instead. Cancel dismisses the dialog directly.
     */
    private void showBlockDialog() {
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_block, null);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(dialogView);

        dialogView.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.button_block).setOnClickListener(this);
        blockProgressBar = dialogView.findViewById(R.id.progress_bar);

        dialog.show();
    }

    /**
     * The adapter draws the header from this user.
     */
    private void bindUserDetails(UsersDetail usersDetail) {
        profileAdapter.setUser(usersDetail);

        // Only for the own profile: caches the user as JSON, the user id as the server sent it,
        // and the support flag.
        if (isMyProfile) {
            SharedPref.write("user_details", new Gson().toJson(usersDetail));
            SharedPref.write("userid", String.valueOf(usersDetail.getUserid()));
            SharedPref.write("is_support", usersDetail.getIssupport());
        }

        // A non-empty cover URL loads the cover. Otherwise, on the own profile only, the add-cover
        // arrow and text appear.
        if (usersDetail.getCoverpic() != null && !usersDetail.getCoverpic().isEmpty()) {
            UtilMethods.setPosterPic(getActivity(), usersDetail.getCoverpic(), mCoverIv);
        } else {
            if (isMyProfile) {
                coverArrowIv.setVisibility(View.VISIBLE);
                addCoverPhotoText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Kept in fields so that onClick can dismiss the dialog and the logout response or an error
     * can hide its progress bar.
     */
    private void showLogoutDialog() {
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logout, null);

        logoutDialog = new AlertDialog.Builder(getActivity()).create();
        logoutDialog.setView(dialogView);

        dialogView.findViewById(R.id.button_cancel).setOnClickListener(this);
        dialogView.findViewById(R.id.button_logout).setOnClickListener(this);
        logoutProgressBar = dialogView.findViewById(R.id.progress_bar);

        logoutDialog.show();
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            // Only the logout dialog sends its cancel here; the block dialog dismisses itself.
            case R.id.button_cancel:
                logoutDialog.dismiss();
                break;
            case R.id.button_logout:
                logoutProgressBar.setVisibility(View.VISIBLE);
                profilePresenter.signOut();
                break;
            case R.id.button_block:
                blockProgressBar.setVisibility(View.VISIBLE);
                profilePresenter.blockUser(viewedUserId, "1");
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            if (imageUri != null)
                setImageFromUri(isCoverUpload ? mCoverIv : null, imageUri);
            else {
                showToast("Please try again or contact playhub support at support@playhub.example");
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            // A single pick arrives as getData(), a multi-pick as ClipData. The first case takes
            // priority.
            if (data.getData() != null) {
                pickedImageUri = data.getData();
                setImageFromUri(null, pickedImageUri);
            } else if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                List<Uri> uris = new ArrayList<>();
                imagePaths.clear();

                // For each picked item, the first column of the base class's mediaProjection is
                // read as a file path.
                for (int i = 0; i < clipData.getItemCount(); i++) {

                    Uri uri = clipData.getItemAt(i).getUri();
                    uris.add(uri);

                    Cursor cursor = getActivity().getContentResolver().query(uri, mediaProjection, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(mediaProjection[0]);
                    imagePath = cursor.getString(columnIndex);
                    imagePaths.add(imagePath);
                    cursor.close();

                }
                // Only the first path is previewed and uploaded. Uri.parse turns the plain path
                // into a Uri.
                setImageFromUri(null, Uri.parse(imagePaths.get(0)));
            } else {
                showAlertMessage("issue with image caputring contact us at support@playhub.example");
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            profilePresenter.getUserProfile(SharedPref.read("userid", ""), SharedPref.read("session_key", ""));
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.requestCode) {
            // Reloads the profile this screen shows: the own one, or the viewed user's.
            if (isMyProfile) {
                profilePresenter.getUserProfile(getUserId(), getSessionKey());
            } else {
                profilePresenter.getOtherUserProfile(getUserId(), getSessionKey(), viewedUserId);
            }
        }
    }

    /**
     * The base class sets bitmap and imageBytes, and the upload starts only when both exist. A
     * cover shows the bitmap at once, before the upload finishes.
     */
    @Override
    protected void onPhotoSaved(File file) {
        super.onPhotoSaved(file);

        if (bitmap != null && imageBytes != null) {

            if (isCoverUpload) {
                mCoverIv.setImageBitmap(bitmap);
            }

            uploadProfileImage(file, isCoverUpload);
        }
    }

    /**
     * Uploads only when a network is available. Without one, nothing happens and no message is
     * shown.
     */
    private void uploadProfileImage(File file, boolean isCoverPhoto) {

        if (UtilMethods.isNetworkAvailable(getActivity())) {
            uploadImage(file);
        }

    }


    @Override
    protected void onUploadStart() {
        super.onUploadStart();
        if (isCoverUpload) {
            imageProgressBar.setVisibility(View.VISIBLE);
        } else {
            showProgress();
        }
    }

    @Override
    protected void onImageUploaded(String imgUrl) {
        super.onImageUploaded(imgUrl);
        profileImage = imgUrl;
        // A cover upload becomes userDetails' cover, which the cover tap opens, and hides the
        // add-cover hint.
        if (isCoverUpload) {
            imageProgressBar.setVisibility(View.GONE);
            coverArrowIv.setVisibility(View.GONE);
            addCoverPhotoText.setVisibility(View.GONE);
            if (userDetails != null) {
                userDetails.setCoverpic(profileImage);
            }
        } else {
            hideProgress();
        }

        // A profile-photo upload is stored as "profile_image" (the feed's avatar), changes
        // userDetails and refreshes adapter row 1.
        if (!isCoverUpload && userDetails != null) {
            SharedPref.write("profile_image", profileImage);
            userDetails.setImage(profileImage);
            profileAdapter.notifyItemChanged(1);
        }

        // Runs after local state is updated and tells the server the new URL and whether it is the
        // cover.
        profilePresenter.updatePicture(profileImage, isCoverUpload);
    }

    @Override
    public void onUploadFailed(Throwable t) {
        super.onUploadFailed(t);
        if (isCoverUpload) {
            imageProgressBar.setVisibility(View.GONE);
        } else {
            hideProgress();
        }
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Image upload failed, please try Again.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * These comment-sheet and dialog callbacks do nothing on this screen.
     */
    @Override
    public void updateView() {

    }

    @Override
    public void onLikeComment(Integer postId, Integer commentId, int position) {

    }

    @Override
    public void deleteComment(Integer postId, Integer commentId) {

    }

    @Override
    public void onUpdateComment(String comment, Integer postId, Integer commentId) {

    }

    @Override
    public void onSendClicked(String comment, int postId, String imageUrl) {
        // The image argument is not used here.
        profilePresenter.addComment(comment, postId, profileImage);
    }

    @Override
    public void onGetComments(int postId, int limit, int page) {
        profilePresenter.getComments(postId, limit, page);
    }

    @Override
    public void onError(Throwable e, String message) {
        if (logoutProgressBar != null) {
            logoutProgressBar.setVisibility(View.GONE);
        }
        if (commentsSheet.isAdded()) {
            commentsSheet.hideProgress();
        }
        showErrorMessage(e.getMessage());
    }

    @Override
    public void onDialogDismiss() {

    }

    @Override
    public void dismissDialog() {

    }
}
