/*
 * Shows one post full screen and passes the viewer's actions to a PostPresenter2, whose results
 * come back through onSuccess and onError. initViews builds the presenter and the
 * AddCommentDialog, registers this activity as the dialog's send and camera listener, then draws
 * the first post from the "post_data" intent list. A like tap changes postDetail and the views at
 * once, before the presenter call. Tapping the likes count opens a dialog whose list fills when a
 * PostLikesResponse arrives. A comment photo goes through the base class's chooser and upload, and
 * the saved file and uploaded path are handed back to the comment dialog.
 */
package com.welvovel.gameon.ui.feed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.presenter.PostPresenter2;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.AddCommentResponse;
import com.welvovel.gameon.bean.GetCommentsResponse;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.bean.PostLikesResponse;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.view.PaymentCallback;
import com.welvovel.gameon.util.OnAddCommentSendClickListener;
import com.welvovel.gameon.util.OnCameraClicked;
import com.welvovel.gameon.util.TouchImageView;
import com.welvovel.gameon.util.UtilMethods;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PostDetailActivity extends BaseActivity implements PaymentCallback, OnAddCommentSendClickListener, OnCameraClicked {


    @BindView(R.id.iv_post_photo)
    TouchImageView mPostPhotoIv;
    @BindView(R.id.tv_likes_count)
    TextView mLikesCountTv;
    @BindView(R.id.tv_comments_count)
    TextView mCommentsCountTv;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.postTextView)
    TextView postTextView;
    @BindView(R.id.iv_like)
    ImageView mLikeIv;
    @BindView(R.id.descriptionScrollview)
    NestedScrollView descriptionScrollview;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    /**
     * Starts false, so the first photo tap hides the description and bar; only the photo branch
     * sets it true.
     */
    boolean descriptionHidden;


    @Override
    public String getSignedInUserId() {
        return getUserIdString();
    }

    @Override
    public void onError(Throwable e, String message) {
        // The toast shows the throwable's own message; the message argument is not shown.
        showToast(e.getMessage());
    }


    @OnClick({R.id.iv_post_photo, R.id.tv_likes_count, R.id.iv_comment, R.id.iv_like, R.id.postTextView})
    public void onViewClicked(View view) {
        // The five ids here are the views that PostDetailActivity_ViewBinding routes to this
        // method.
        switch (view.getId()) {
            case R.id.iv_post_photo:
                // Tapping the photo toggles the description and the bottom bar
                if (descriptionHidden) {
                    descriptionHidden = false;
                    descriptionScrollview.setVisibility(View.VISIBLE);
                    constraintLayout.setVisibility(View.VISIBLE);
                } else {
                    descriptionScrollview.setVisibility(View.GONE);
                    constraintLayout.setVisibility(View.GONE);
                    descriptionHidden = true;
                }

                break;
            case R.id.tv_likes_count:
                showLikesDialog();
                break;
            case R.id.iv_comment:
                // The dialog gets the current post before every show, because one dialog instance
                // is reused across opens.
                commentDialog.setPostDetail(postDetail);
                commentDialog.show(getSupportFragmentManager(), commentDialog.getTag());
                break;
            case R.id.iv_like:
                // The like is toggled locally before the request. For example, with isLike 1 and
                // 12 likes, the tap sets isLike 0 and the count to 11, shows "11 likes" and turns
                // both views white.
                if (postDetail.getIsLike() == 1) {
                    postDetail.setIsLike(0);
                    postDetail.setTotalLikes(postDetail.getTotalLikes() - 1);
                    mLikesCountTv.setText(String.valueOf(postDetail.getTotalLikes()) + " likes");
                    mLikeIv.setColorFilter(Color.parseColor("#ffffff"));
                    mLikesCountTv.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    postDetail.setIsLike(1);
                    postDetail.setTotalLikes(postDetail.getTotalLikes() + 1);
                    mLikesCountTv.setText(String.valueOf(postDetail.getTotalLikes()) + " likes");
                    mLikeIv.setColorFilter(Color.parseColor("#ffff4444"));
                    mLikesCountTv.setTextColor(Color.parseColor("#ffff4444"));
                }
                // The request carries the state after the toggle, so 0 asks to unlike and 1 to
                // like; the onSuccess below has no like branch, so the screen keeps the value just
                // set.
                presenter.likePost(postDetail.getPostid(), postDetail.getIsLike());

                break;
            case R.id.postTextView:
                // Only the scroll view is hidden and descriptionHidden stays false, so the next
                // photo tap takes the hide branch (hiding the bar too) and the tap after that
                // shows both.
                descriptionScrollview.setVisibility(View.GONE);

                break;
        }
    }


    /**
     * A new dialog is built on each tap, and likesRecyclerView and likesAdapter are replaced with
     * its views, so a later PostLikesResponse fills the most recent dialog.
     */
    private void showLikesDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_post_likes, null);
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
        dialog.setView(view);

        ImageView closeIv = view.findViewById(R.id.iv_close);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The field must be set before setupLikesRecycler, which works on the field rather than on
        // its view argument.
        likesRecyclerView = view.findViewById(R.id.post_likes_recyclerView);
        setupLikesRecycler(view);
        // The request goes out after the adapter is attached, so the notifyDataSetChanged in
        // onSuccess reaches this dialog's list; until then, the rows from the previous load still
        // show.
        loadLikes(postDetail.getPostid());
        dialog.show();

    }

    private void loadLikes(int postid) {
        presenter.getPostLikes(postid);

    }


    /**
     * Null until initViews runs.
     */
    PostPresenter2 presenter;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_post_detail;
    }

    /**
     * Routes each result by its runtime type; a response of any other type is ignored here.
     */
    @Override
    public <T> void onSuccess(T response) {
        if (response instanceof GetCommentsResponse) {
            GetCommentsResponse getCommentsResponse = (GetCommentsResponse) response;
            // Progress is hidden in both branches; on failure an empty list is passed, so the
            // dialog still gets a result.
            if (getCommentsResponse.getSuccess() == 1) {
                commentDialog.hideProgress();
                commentDialog.addComments(getCommentsResponse.getComentsDetails());
            } else {
                commentDialog.hideProgress();
                commentDialog.addComments(new ArrayList());
            }
        } else if (response instanceof PostLikesResponse) {
            PostLikesResponse postLikesResponse = (PostLikesResponse) response;
            if (postLikesResponse.getSuccess() == 1) {
                // The shared list is cleared and refilled in place, so the adapter that holds the
                // same list sees the new rows.
                likeUsers.clear();
                likeUsers.addAll(postLikesResponse.getLikePostUserDetails());
                likesAdapter.notifyDataSetChanged();
            } else {
                showToast(postLikesResponse.getMessage());
            }

        } else if (response instanceof AddCommentResponse) {
            // The dialog receives the id the server gave the comment just added.
            commentDialog.setAddedCommentId(((AddCommentResponse) response).getPostcommentid());
        }
    }

    @Override
    public String getTag() {
        return getSessionKey();
    }




    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The presenter and dialog are created before the post is bound, so every listener that
        // uses them finds them ready.
        presenter = new PostPresenter2(this);
        commentDialog = new AddCommentDialog();
        commentDialog.setSendListener(this);
        commentDialog.setCameraListener(this);
        // The extra must hold at least one post; only the first one is shown.
        postDataList = getIntent().getParcelableArrayListExtra("post_data");
        postDetail = postDataList.get(0);
        bindPostDetail(postDetail);
    }

    ArrayList<PostDetail> postDataList = new ArrayList<>();
    PostDetail postDetail;


    private void bindPostDetail(final PostDetail postDetail) {

        // An empty image string skips loading; a null one would fail on isEmpty.
        if (!postDetail.getPostImage().isEmpty()) {
            // fit() waits for the view's size, and centerInside keeps the whole photo inside it.
            Picasso.with(this)
                    .load(postDetail.getPostImage())
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.img_loading)
                    .into(mPostPhotoIv);
        }

        mLikesCountTv.setText(postDetail.getTotalLikes() + " likes");
        mCommentsCountTv.setText(postDetail.getTotalComments() + " comments");
        mTimeTv.setText(UtilMethods.convertTime(postDetail.getCreatedon()));
        postTextView.setText(postDetail.getDescription());

        // 0 draws white and any other value draws the liked tint, while the like toggle treats
        // only 1 as liked.
        if (postDetail.getIsLike() == 0) {
            mLikesCountTv.setTextColor(Color.parseColor("#ffffff"));
            mLikeIv.setColorFilter(Color.parseColor("#ffffff"));
        } else {
            mLikeIv.setColorFilter(Color.parseColor("#ffff4444"));
            mLikesCountTv.setTextColor(Color.parseColor("#ffff4444"));
        }

    }

    RecyclerView likesRecyclerView;
    PostLikesAdapter likesAdapter;
    /**
     * Owned here and passed to PostLikesAdapter, which keeps this same list.
     */
    ArrayList<PostLikesResponse.LikePostUserDetail> likeUsers = new ArrayList<>();

    private void setupLikesRecycler(View view) {
        likesRecyclerView.setHasFixedSize(true);
        likesRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        likesAdapter = new PostLikesAdapter(this, likeUsers);
        likesRecyclerView.setAdapter(likesAdapter);

        likesAdapter.setOnItemClickListener(new ViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.textView_name:
                    case R.id.iv_profile:
                        // The stored user id string is parsed to an int for the comparison;
                        // tapping your own row opens nothing.
                        if (likeUsers.get(position).getUserid() != Integer.parseInt(getUserIdString())) {
                            Intent intent = new Intent(PostDetailActivity.this, OtherProfileActivity.class);
                            intent.putExtra("userid", likeUsers.get(position).getUserid());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Created once in initViews and reused for every comment tap.
     */
    AddCommentDialog commentDialog;

    @Override
    public void updateView() {

    }


    @Override
    public void onSendClicked(String comment, int postId, String imageUrl) {
        presenter.addComment(comment, postId, imageUrl);
    }

    @Override
    public void onGetComments(int postId, int limit, int page) {
        presenter.getComments(postId, limit, page);
    }

    @Override
    public void deleteComment(Integer postId, Integer commentId) {
        presenter.deleteComment(postId, commentId);
    }

    @Override
    public void onLikeComment(Integer postId, Integer commentId, int type) {
        presenter.likeComment(postId, commentId, type);
    }

    @Override
    public void onUpdateComment(String comment, Integer postId, Integer commentId) {
        // A null image is left out of the request, so the comment keeps its image.
        presenter.updateComment(comment, postId, commentId, null);
    }

    // The comment sheet's photo goes through this screen's chooser and upload.
    @Override
    public void onCameraClicked() {
        // The base class's chooser handles capture or pick; its results return through
        // onPhotoSaved and setPicFromBaseUri.
        showImageChooserDialog();
    }

    @Override
    public void setBasePic(ImageView imageView) {
        loadCapturedImage(imageView);
    }

    @Override
    public void setPicFromBaseUri(ImageView imageView, Uri uri) {
        decodeUriToBitmap(imageView, uri);
    }

    @Override
    public void uploadImageOnBaseServer(File pictureFile) {
        // The dialog shows progress before the upload starts; onUploadError hides it again.
        commentDialog.setUploadProgressVisible(true);
        uploadImage(pictureFile);
    }

    @Override
    protected void onPhotoSaved(File pictureFile) {
        super.onPhotoSaved(pictureFile);
        // The dialog gets the saved file and the base class's currentBitmap as a preview before
        // any upload.
        commentDialog.setTemporaryImage(pictureFile, currentBitmap);
    }

    @Override
    protected void onUploadedImagePath(String imagePath) {
        super.onUploadedImagePath(imagePath);
        // The uploaded path goes to the dialog, which adds the comment with that image.
        commentDialog.addCommentWithImage(imagePath);
    }

    // As the feed's comment sheet does: the photo stays picked, so a later send tries again.
    @Override
    protected void onUploadError(Throwable t) {
        super.onUploadError(t);
        commentDialog.setUploadProgressVisible(false);
        showToast("Image upload failed, please try again.");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class handles it, every result is also forwarded to the comment dialog.
        commentDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void dismissDialog() {

    }
}
