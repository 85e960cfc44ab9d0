/*
 * Shows one post with its comment thread and lets the user like the post, add text or image
 * comments, and edit, delete, like or report items. initViews reads the post id and a PostDetail
 * from the intent, binds the header and asks PostDetailPresenter for comments. Presenter replies
 * come back through onSuccess, which branches on the response's runtime type. Likes and new
 * comments change the local list or postDetail at once and are sent to the presenter in the same
 * step, without waiting for a reply. An image comment goes from onActivityResult to onPhotoSaved
 * (which stores imageFile), then send uploads it, and onUploadedImagePath posts the comment with
 * the returned path.
 */
package com.welvovel.gameon.ui.postdetail;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.AddCommentResponse;
import com.welvovel.gameon.bean.DeletePostResponse;
import com.welvovel.gameon.bean.ComentsDetail;
import com.welvovel.gameon.bean.GetCommentsResponse;
import com.welvovel.gameon.bean.GetFeedResponse;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.bean.PostReportResponse;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.presenter.PostDetailPresenter;
import com.welvovel.gameon.view.PaymentCallback;
import com.welvovel.gameon.ui.FullScreenImageActivity;
import com.welvovel.gameon.ui.MoreOptionsBottomSheetDialog;
import com.welvovel.gameon.ui.feed.AddCommentDialog;
import com.welvovel.gameon.ui.feed.AddPostActivity;
import com.welvovel.gameon.ui.feed.EditCommentDialog;
import com.welvovel.gameon.ui.feed.FeedCommentAdapter;
import com.welvovel.gameon.ui.feed.PostDetailActivity;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.util.DialogListener;
import com.welvovel.gameon.util.EditCommentBottomSheetListener;
import com.welvovel.gameon.util.MoreOptionsBottomSheetOnClickListener;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;
import com.google.gson.Gson;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Row clicks from the comment adapter arrive through onItemClick, because setupCommentsList
 * registers this activity as the adapter's item click listener.
 */
public class PostDetailBasicActivity extends BaseActivity implements ViewItemListener, PaymentCallback, DialogListener {

    @BindView(R.id.commentsRecyclerView)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.et_comment)
    EditText commentEditText;
    @BindView(R.id.tv_like)
    ImageView likeImageView;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.profilePhotoImageView)
    ImageView profilePhotoImageView;
    @BindView(R.id.postImageView)
    ImageView postImageView;
    @BindView(R.id.postTextView)
    TextView postTextView;
    @BindView(R.id.commentsCountTextView)
    TextView commentsCountTextView;
    @BindView(R.id.timeTextView)
    TextView timeTextView;
    @BindView(R.id.likesCountTextView)
    TextView likesCountTextView;
    @BindView(R.id.iv_send)
    ImageView sendMessageImageView;
    @BindView(R.id.addPhotoImageView)
    ImageView addPhotoImageView;
    @BindView(R.id.addTemporaryImageView)
    ImageView addTemporaryImageView;
    @BindView(R.id.temoraryImageFrameLayout)
    FrameLayout temoraryImageFrameLayout;
    @BindView(R.id.progressFrameLayout)
    FrameLayout progressFrameLayout;
    @BindView(R.id.uploadingTextView)
    TextView uploadingTextView;
    AlertDialog deleteDialog;
    /**
     * The same list instance is handed to FeedCommentAdapter, so it is changed in place (clear,
     * add, remove) and each change is followed by an adapter notify.
     */
    ArrayList<ComentsDetail> comments = new ArrayList<>();
    FeedCommentAdapter commentAdapter;
    UsersDetail loggedInUser;
    /**
     * Null until an upload returns a path, and reset to null after a successful add, so the next
     * text comment carries no image.
     */
    String commentImageUrl = null;
    PostDetailPresenter commentPresenter;
    /**
     * Taken from the "post_id" extra, or 0 when the extra is absent.
     */
    int postId;
    PostDetail postDetail;
    Gson gson;
    Uri imageUri;
    /**
     * Non-null while a picked photo waits to be sent; that switches the send button from the text
     * path to the upload path.
     */
    File imageFile;

    @Override
    protected void initViews() {
        super.initViews();
        commentPresenter = new PostDetailPresenter(this);
        // The post id passed here is the one every presenter call in this activity uses.
        postId = getIntent().getIntExtra("post_id", 0);
        setupCommentsList();
        // Requests up to 100 comments starting at page 1; the reply arrives in onSuccess as a
        // GetCommentsResponse.
        commentPresenter.getComments(postId, 100, 1);
        gson = new Gson();
        // The logged-in user is kept as JSON under "user_details" and parsed with Gson;
        // loggedInUser supplies the name and picture shown on locally added comments.
        String userDetails = SharedPref.read("user_details", "");
        loggedInUser = gson.fromJson(userDetails, UsersDetail.class);
        // Only the first element of the "post_data" list is used, so the caller must pass a
        // non-empty list or get(0) throws.
        postDetail = getIntent().<PostDetail>getParcelableArrayListExtra("post_data").get(0);
        bindPostDetail(postDetail);

    }


    private void setupCommentsList() {
        commentsRecyclerView.setHasFixedSize(true);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new FeedCommentAdapter(this, comments);
        commentsRecyclerView.setAdapter(commentAdapter);
        // Without this listener, taps on the row's like, name, image and options views would not
        // reach onItemClick.
        commentAdapter.setItemClickListener(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The id of the tapped child view picks the action, and position indexes into comments.
        switch (v.getId()) {
            case R.id.iv_more_options:
                showCommentOptions(position);
                break;
            case R.id.tv_name:
            case R.id.iv_profile: {
                Intent i = new Intent(PostDetailBasicActivity.this, OtherProfileActivity.class);
                i.putExtra("userid", comments.get(position).getUserid());
                startActivity(i);
            }
            break;
            case R.id.imageCardView: {
                Intent fullImage = new Intent(PostDetailBasicActivity.this, FullScreenImageActivity.class);
                fullImage.putExtra("image", comments.get(position).getCommentimage());
                startActivity(fullImage);
            }
            break;
            case R.id.tv_like_comment:
                // A comment's isLike of 1 means liked. Unliking sets it to 2 and takes one from
                // the count, so a comment at 5 likes goes to 4. The new state is sent to the
                // presenter right away.
                if (comments.get(position).getIsLike() == 1) {
                    comments.get(position).setIsLike(2);
                    comments.get(position).setTotalLikes(comments.get(position).getTotalLikes() - 1);
                    commentPresenter.likeComment(postId, comments.get(position).getPostcommentid(), comments.get(position).getIsLike());
                } else {
                    comments.get(position).setIsLike(1);
                    comments.get(position).setTotalLikes(comments.get(position).getTotalLikes() + 1);
                    commentPresenter.likeComment(postId, comments.get(position).getPostcommentid(), comments.get(position).getIsLike());
                }
                // Only the tapped row is redrawn, since only that item changed.
                commentAdapter.notifyItemChanged(position);
                break;
        }

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public String getSignedInUserId() {
        return getUserIdString();
    }

    @Override
    public void onError(Throwable e, String tag) {
        showMessage(e.getMessage());
    }

    @Override
    public String getTag() {
        return getSessionKey();
    }

    @Override
    public <T> void onSuccess(T response) {
        // Each response type the presenter can return is handled by its own branch; any other type
        // is ignored.
        if (response instanceof GetCommentsResponse) {
            GetCommentsResponse commentsResponse = (GetCommentsResponse) response;
            if (commentsResponse.getSuccess() == 1) {
                // The list is cleared and refilled, so comments added locally are replaced by the
                // server's list.
                comments.clear();
                for (ComentsDetail comentsDetail : commentsResponse.getComentsDetails()) {
                    comments.add(comentsDetail);
                }
                commentAdapter.notifyDataSetChanged();
            } else {
                showToast(commentsResponse.getMessage());
            }
        } else if (response instanceof GetFeedResponse) {
            GetFeedResponse detailResponse = (GetFeedResponse) response;
            // A feed response refreshes the header from its first post detail.
            if (detailResponse.getPostDetail() != null) {
                postDetail = detailResponse.getPostDetail().get(0);
                bindPostDetail(postDetail);
            }
        } else if (response instanceof AddCommentResponse) {
            AddCommentResponse addCommentResponse = (AddCommentResponse) response;
            if (addCommentResponse.getSuccess() == 1) {
                // The list and the server's new comment id are handed to
                // AddCommentDialog.setAddedCommentId before the image state is reset.
                AddCommentDialog.setAddedCommentId(comments, addCommentResponse.getPostcommentid());
                // Clearing both image fields makes the next send take the text-only path.
                commentImageUrl = null;
                imageFile = null;
                // Scrolls to the last item so the newly added comment comes into view.
                commentsRecyclerView.scrollToPosition(commentAdapter.getItemCount() - 1);
            } else {
                showToast(addCommentResponse.getMessage());
            }
        } else if (response instanceof DeletePostResponse) {
            if (((DeletePostResponse) response).getSuccess() == 1) {
                // A successful delete leaves the screen through onBackPressed.
                onBackPressed();
            } else {
                showToast(((DeletePostResponse) response).getMessage());
            }
        } else if (response instanceof PostReportResponse) {
            showMessage(((PostReportResponse) response).getMessage());
        }
    }

    /**
     * Fills the header views from a PostDetail. It is called from initViews and again when a
     * GetFeedResponse arrives.
     */
    private void bindPostDetail(PostDetail detail) {
        {
            nameTextView.setText(detail.getInGameName());
            timeTextView.setText(UtilMethods.convertTime(detail.getCreatedon()));
            // An empty description hides the text view instead of showing a blank line.
            if (detail.getDescription().length() > 0)
                postTextView.setText(detail.getDescription());
            else {
                postTextView.setVisibility(View.GONE);
            }
            UtilMethods.setProfilePic(this, detail.getProfilepic(), profilePhotoImageView);
            // With no post image the image view is hidden; otherwise it is made visible again and
            // loaded.
            if (detail.getPostImage().isEmpty() || detail.getPostImage().equalsIgnoreCase("")) {
                postImageView.setVisibility(View.GONE);
            } else {
                postImageView.setVisibility(View.VISIBLE);
                UtilMethods.setPosterPic(this, detail.getPostImage(), postImageView);
            }
            if (detail.getIsLike() == 1) {
                likeImageView.setImageResource(R.drawable.ic_love_selected);
                // totalLikes counts the current user too, so the "You and N other" text shows the
                // others only. For example, 3 likes reads "You and 2 other likes this".
                if (detail.getTotalLikes() > 1) {
                    likesCountTextView.setText("You and " + (detail.getTotalLikes() - 1) + " other likes this");
                } else {
                    likesCountTextView.setText("You like this");

                }
                likesCountTextView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            } else {
                likeImageView.setImageResource(R.drawable.ic_love_unselected);
                // The singular word is used only for exactly one like, so zero likes reads "0
                // likes ".
                if (detail.getTotalLikes() == 1) {
                    likesCountTextView.setText(detail.getTotalLikes() + " like");
                } else {
                    likesCountTextView.setText(detail.getTotalLikes() + " likes ");
                }
                likesCountTextView.setTextColor(ContextCompat.getColor(this, R.color.textColorDark));
            }
            // The comment count comes from the post detail, not from the size of the loaded list.
            commentsCountTextView.setText(detail.getTotalComments() + " comments");

        }
    }

    @Override
    public void showProgress() {
        showProgress2();
    }

    @Override
    public void hideProgress() {
        hideProgress2();
    }

    @OnClick({R.id.postImageView, R.id.tv_like, R.id.iv_send, R.id.addPhotoImageView, R.id.iv_more_options})
    public void onViewClicked(View v) {
        // The five views named in @OnClick all land here, and the view id chooses the action.
        switch (v.getId()) {
            case R.id.iv_more_options:
                showPostOptions();
                break;
            case R.id.postImageView: {
                // The post is wrapped in a one-element list because "post_data" is read as a list,
                // as initViews shows.
                ArrayList<PostDetail> postDetails = new ArrayList<>();
                postDetails.add(postDetail);
                Intent i = new Intent(PostDetailBasicActivity.this, PostDetailActivity.class);
                i.putParcelableArrayListExtra("post_data", postDetails);
                // The tapped image's transition name drives the shared-element animation into the
                // next screen.
                startActivity(i, ActivityOptionsCompat.makeSceneTransitionAnimation(PostDetailBasicActivity.this,
                        v, ViewCompat.getTransitionName(v)).toBundle());
            }
            break;
            case R.id.addPhotoImageView:
                showImageChooserDialog();
                break;
            case R.id.iv_send:

                // A pending image takes priority. The typed text is read later, in
                // onUploadedImagePath, so it is sent along with the image, and empty text is
                // allowed.
                if (imageFile != null) {
                    uploadCommentImage(imageFile);
                } else if (imageFile == null && commentEditText.getText().toString().trim().length() > 0) {
                    // The request goes out and the local copy is added in the same step; the local
                    // copy has no postcommentid until the AddCommentResponse arrives.
                    commentPresenter.addComment(commentEditText.getText().toString(), postId, commentImageUrl);
                    ComentsDetail detail = new ComentsDetail();
                    detail.setComment(commentEditText.getText().toString());
                    detail.setClanTagName(loggedInUser.getClanTagName());
                    detail.setInGameName(loggedInUser.getInGameName());
                    detail.setPostid(postId);
                    detail.setProfilepic(loggedInUser.getImage());
                    detail.setCommentimage(commentImageUrl);
                    detail.setUserid(loggedInUser.getUserid());
                    // The modified field holds the current time in milliseconds, as a string.
                    detail.setModified(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    comments.add(detail);
                    commentAdapter.notifyDataSetChanged();
                    commentEditText.setText(null);
                }

                break;
            case R.id.tv_like:
                // For the post, isLike 1 means liked and 0 means not. On unlike the count is
                // decremented first and the text is built from the new count, so 3 likes becomes
                // "2 likes ".
                if (postDetail.getIsLike() == 1) {
                    postDetail.setIsLike(0);
                    postDetail.setTotalLikes(postDetail.getTotalLikes() - 1);
                    likeImageView.setImageResource(R.drawable.ic_love_unselected);
                    if (postDetail.getTotalLikes() == 1) {
                        likesCountTextView.setText(postDetail.getTotalLikes() + " like");
                    } else {
                        likesCountTextView.setText(postDetail.getTotalLikes() + " likes ");
                    }

                } else {
                    postDetail.setIsLike(1);
                    likeImageView.setImageResource(R.drawable.ic_love_selected);
                    // On like the text is built from the count before the increment, so 2 likes
                    // reads "You and 2 other likes this". The total then becomes 3, which agrees
                    // with bindPostDetail's 3 - 1.
                    if (postDetail.getTotalLikes() > 0) {
                        likesCountTextView.setText("You and " + postDetail.getTotalLikes() + " other likes this");
                    } else {
                        likesCountTextView.setText("You like this");

                    }
                    postDetail.setTotalLikes(postDetail.getTotalLikes() + 1);

                }
                // The presenter receives the state the post is now in.
                commentPresenter.likePost(postId, postDetail.getIsLike());
                break;
        }
    }

    private void showPostOptions() {
        MoreOptionsBottomSheetDialog dialog = new MoreOptionsBottomSheetDialog();
        // The post counts as the user's own when its userid equals the signed-in id; parseInt
        // throws if that id is not numeric.
        if (postDetail.getUserid() == Integer.parseInt(getSignedInUserId())) {
            dialog.setOwnPost(true);
        }
        dialog.setListener(new MoreOptionsBottomSheetOnClickListener() {
            @Override
            public void onBottomSheetViewClicked(View view) {
                // The sheet is dismissed before the chosen action runs, so every branch leaves it
                // closed.
                dialog.dismiss();
                switch (view.getId()) {
                    case R.id.tv_edit:
                        Intent intent = new Intent(PostDetailBasicActivity.this, AddPostActivity.class);
                        // The edit screen is opened with the current text, id and image, plus the
                        // "Edit" flag set to true.
                        intent.putExtra("status", postDetail.getDescription());
                        intent.putExtra("postid", postDetail.getPostid());
                        intent.putExtra("imageurl", postDetail.getPostImage());
                        intent.putExtra("Edit", true);
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        // The delete result arrives in onSuccess as a DeletePostResponse, which
                        // closes this screen on success.
                        commentPresenter.deletePost(postDetail.getPostid());
                        break;
                    case R.id.tv_report:
                        showReportDialog(postDetail.getPostid());
                        break;
                }
            }
        });

        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with no intent data goes to loadCapturedImage, whatever the request code.
        // So the request-code-2 branch only ever sees non-null data.
        if (data == null && resultCode == RESULT_OK) {
            loadCapturedImage(addTemporaryImageView);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            // A result for request code 2 that has no single URI is rejected with a toast, and no
            // image is kept.
            if (data.getData() == null) {
                showToast("We do not support multiple images as of now.");
            } else {
                imageUri = data.getData();
                decodeUriToBitmap(addTemporaryImageView, imageUri);
            }
        }
    }

    @Override
    protected void onPhotoSaved(File savedFile) {
        super.onPhotoSaved(savedFile);
        // The file is kept only when the base class holds both a bitmap and its bytes. The preview
        // frame is then shown with that bitmap.
        if (currentBitmap != null && imageBytes != null) {
            imageFile = savedFile;
            temoraryImageFrameLayout.setVisibility(View.VISIBLE);
            addTemporaryImageView.setImageBitmap(currentBitmap);
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_post_detail_basic;
    }

    @Override
    public void onUploadProgress(int progress) {
        super.onUploadProgress(progress);
        // For example, a progress of 45 shows "Uploading..45%".
        uploadingTextView.setText("Uploading.." + progress + "%");
    }

    // The comment itself is posted once the upload reports the image path.
    private void uploadCommentImage(File savedFile) {
        // When no network is available nothing happens, and imageFile stays set for a later try.
        if (UtilMethods.isNetworkAvailable(this)) {
            progressFrameLayout.setVisibility(View.VISIBLE);
            imageProgressBar.setVisibility(View.VISIBLE);
            uploadingTextView.setVisibility(View.VISIBLE);
            uploadImage(savedFile);
        }
    }

    @Override
    protected void onUploadedImagePath(String uploadedPath) {
        super.onUploadedImagePath(uploadedPath);
        // The preview is hidden and the returned path becomes commentImageUrl, so the add below
        // and the local copy both carry the image.
        temoraryImageFrameLayout.setVisibility(View.INVISIBLE);
        commentImageUrl = uploadedPath;
        progressFrameLayout.setVisibility(View.GONE);
        // This repeats the text path's steps, but takes no whitespace check, so an image can be
        // sent with empty text.
        commentPresenter.addComment(commentEditText.getText().toString(), postId, commentImageUrl);
        ComentsDetail detail = new ComentsDetail();
        detail.setComment(commentEditText.getText().toString());
        detail.setClanTagName(loggedInUser.getClanTagName());
        detail.setInGameName(loggedInUser.getInGameName());
        detail.setPostid(postId);
        detail.setProfilepic(loggedInUser.getImage());
        detail.setUserid(loggedInUser.getUserid());
        detail.setCommentimage(commentImageUrl);
        detail.setModified(String.valueOf(Calendar.getInstance().getTimeInMillis()));
        comments.add(detail);
        commentAdapter.notifyDataSetChanged();
        commentEditText.setText(null);
    }

    @Override
    protected void onUploadError(Throwable t) {
        super.onUploadError(t);
        // Every upload indicator is hidden; imageFile is left set, so pressing send again retries
        // the upload.
        progressFrameLayout.setVisibility(View.GONE);
        imageProgressBar.setVisibility(View.GONE);
        uploadingTextView.setVisibility(View.GONE);
        // A timeout gets a fixed retry message, and other errors show the exception's own message.
        if (t instanceof SocketTimeoutException) {
            showToast("Image failed to upload, please try again.");
        } else {
            showToast(t.getMessage());
        }
    }
    @Override
    public void onDialogDismiss() {

    }


    /**
     * Builds the options sheet for one comment; only edit and delete are handled for comments.
     */
    private void showCommentOptions(int position) {
        MoreOptionsBottomSheetDialog dialog = new MoreOptionsBottomSheetDialog();
        // Ownership compares the comment's userid, as text, with the "userid" stored in
        // SharedPref, ignoring case.
        if (String.valueOf(comments.get(position).getUserid()).equalsIgnoreCase(SharedPref.read("userid", ""))) {
            dialog.setOwnPost(true);
        } else {
            dialog.setOwnPost(false);
        }
        dialog.setListener(new MoreOptionsBottomSheetOnClickListener() {
            @Override
            public void onBottomSheetViewClicked(View view) {
                // The sheet closes before the edit or delete dialog opens.
                dialog.dismiss();
                switch (view.getId()) {
                    case R.id.tv_edit:
                        showEditCommentDialog(position);
                        break;
                    case R.id.tv_delete:
                        showDeleteCommentDialog(position);
                        break;
                }
            }
        });

        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private void showDeleteCommentDialog(final int position) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_comment, null);
        // The dialog is kept in a field, and both button listeners dismiss it through that field.
        deleteDialog = new AlertDialog.Builder(this).create();
        deleteDialog.setView(dialogView);
        dialogView.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.button_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // The server delete uses the comment's own post id and comment id. The row is then
                // removed locally at once, so position must still point to the same comment as
                // when the dialog opened.
                commentPresenter.deleteComment(comments.get(position).getPostid(), comments.get(position).getPostcommentid());
                comments.remove(position);
                commentAdapter.notifyItemRemoved(position);
            }
        });
        deleteDialog.show();

    }

    private void showEditCommentDialog(final int position) {
        final EditCommentDialog dialog = new EditCommentDialog();
        // The dialog is shown first and then given the comment to edit, along with a listener that
        // receives the new text.
        dialog.show(getSupportFragmentManager(), dialog.getTag());
        dialog.setComment(comments.get(position));

        dialog.setEditListener(new EditCommentBottomSheetListener() {
            @Override
            public void updateComment(String commentText) {
                // The local text is updated and redrawn first. The presenter is then sent the new
                // text together with the existing image, so the image is kept.
                comments.get(position).setComment(commentText);
                commentAdapter.notifyDataSetChanged();
                commentPresenter.updateComment(commentText, comments.get(position).getPostid(), comments.get(position).getPostcommentid(), comments.get(position).getCommentimage());

            }

            @Override
            public void onBottomSheetViewClicked(View view) {
                dialog.dismiss();
            }
        });


    }

    /**
     * The postId parameter shadows the field; report calls use the post id passed in from
     * showPostOptions.
     */
    private void showReportDialog(final int postId) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_post_report, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        ImageView closeImageView = dialogView.findViewById(R.id.iv_close);
        final EditText reportEditText = dialogView.findViewById(R.id.reportDescEditText);
        Button reportButton = dialogView.findViewById(R.id.reportButton);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text is rejected, and only a non-blank report closes the dialog
                // and is sent to the presenter.
                if (reportEditText.getText().toString().trim().length() > 0) {
                    dialog.dismiss();
                    commentPresenter.reportPost(postId, reportEditText.getText().toString());
                } else {
                    // Keep the dialog open so the error stays visible
                    reportEditText.setError("Field Required");
                }
            }
        });
        dialog.show();
    }

    @Override
    public void dismissDialog() {
    }

}
