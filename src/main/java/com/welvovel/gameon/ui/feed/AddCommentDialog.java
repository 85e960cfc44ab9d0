/*
 * Shows a post's comments in a bottom sheet and lets the user like, edit, delete and add them,
 * while the host does all network work through OnAddCommentSendClickListener. setupDialog builds
 * the views, fills the like and comment counts from postDetail and asks the host for comments. The
 * host answers through addComments, hideProgress and setAddedCommentId. A new comment is appended
 * to the list at once, built from the stored user profile. A comment with a photo takes two steps:
 * the file goes to OnCameraClicked for upload, and addCommentWithImage later posts the comment
 * with the returned image URL. The comments list is shared with FeedCommentAdapter, so a change to
 * it needs a notify call before it shows.
 */
package com.welvovel.gameon.ui.feed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.ComentsDetail;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.MoreOptionsBottomSheetDialog;
import com.welvovel.gameon.util.EditCommentBottomSheetListener;
import com.welvovel.gameon.util.KeyboardUtil;
import com.welvovel.gameon.util.MoreOptionsBottomSheetOnClickListener;
import com.welvovel.gameon.util.OnAddCommentSendClickListener;
import com.welvovel.gameon.util.OnCameraClicked;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom sheet that lists a post's comments and posts new ones. The host must call
 * setSendListener and setPostDetail before the dialog is set up, because setupDialog dereferences
 * sendListener and postDetail without checks; without setCameraListener the photo button is hidden.
 */
public class AddCommentDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    TextView likesCountView, commentsCountView;
    EditText commentEditText;
    ImageView sendButton, addPhotoView;
    private OnAddCommentSendClickListener sendListener;
    private OnCameraClicked cameraListener;
    LinearLayout noCommentsLayout;
    ProgressBar progressBar;
    Gson gson;
    UsersDetail userDetail;
    RecyclerView commentsRecyclerView;
    FeedCommentAdapter commentAdapter;
    ImageView temporaryImageView;
    FrameLayout temporaryImageFrame, progressFrame;
    AlertDialog deleteDialog;
    /**
     * Set only when a comment is deleted; onCancel uses it to ask the host once to update its
     * view.
     */
    boolean commentUpdated = false;
    Uri imageUri;
    Bitmap bitmap;
    /**
     * Non-null while a photo is waiting to be sent. It switches the send button from posting text
     * to uploading this file, and addCommentWithImage clears it again.
     */
    File imageFile;
    String commentImage;


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (commentUpdated) {
            // Reset right after notifying, so a later cancel of the same fragment doesn't ask the
            // host again for the same deletion.
            sendListener.updateView();
            commentUpdated = false;
        }
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Dragging the sheet fully down hides it without dismissing the fragment; cancelling
            // here, as a back press does, keeps the fragment from lingering with an invisible
            // sheet and lets onCancel refresh the host after a deletion.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                getDialog().cancel();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
    private PostDetail postDetail;
    /**
     * Comments are requested once in setupDialog as page 1 with up to 100 items; nothing in this
     * class changes commentsPage.
     */
    private int commentsLimit = 100;
    private int commentsPage = 1;
    /**
     * This same list instance is handed to FeedCommentAdapter, so adding, removing or editing it
     * here and then calling a notify method is what updates the screen.
     */
    ArrayList<ComentsDetail> comments = new ArrayList<>();

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // An unspecified soft input state on both the dialog and activity windows leaves keyboard
        // visibility to the system default rather than to a mode set elsewhere.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        View contentView = View.inflate(getContext(), R.layout.fragment_add_comment, null);
        dialog.setContentView(contentView);

        new KeyboardUtil(getActivity(), contentView);

        // Set behavior
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        BottomSheetBehavior bottomSheetBehavior = ((BottomSheetBehavior) behavior);
        // Expanding at once stops the sheet from opening at its collapsed peek height; onShow
        // repeats it once the dialog is visible.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }

        gson = new Gson();
        String userData = SharedPref.read("user_details", "");
        // The logged-in user's profile is stored as JSON. Its clan tag, in-game name, image and id
        // fill the comments that are built locally on send.
        userDetail = gson.fromJson(userData, UsersDetail.class);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                // The sheet is found through the design library's design_bottom_sheet id and
                // expanded again now that the dialog is on screen.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        setupRecyclerView(contentView);

        sendButton = contentView.findViewById(R.id.iv_send);
        addPhotoView = contentView.findViewById(R.id.addPhotoImageView);
        likesCountView = contentView.findViewById(R.id.tv_likes_count);
        commentsCountView = contentView.findViewById(R.id.tv_comments_count);
        progressFrame = contentView.findViewById(R.id.progressFrameLayout);
        commentEditText = contentView.findViewById(R.id.et_comment);
        noCommentsLayout = contentView.findViewById(R.id.ll_no_comments);
        progressBar = contentView.findViewById(R.id.progress_bar);
        temporaryImageFrame = contentView.findViewById(R.id.temoraryImageFrameLayout);
        temporaryImageView = contentView.findViewById(R.id.addTemporaryImageView);

        // A count above one gets the plural label, while 0 and 1 both read as singular; for
        // example 0 gives "0 Like" and 2 gives "2 Likes".
        if (postDetail.getTotalLikes() > 1) {
            likesCountView.setText(postDetail.getTotalLikes() + " Likes");
        } else {
            likesCountView.setText(postDetail.getTotalLikes() + " Like");
        }

        if (postDetail.getTotalComments() > 1) {
            commentsCountView.setText(postDetail.getTotalComments() + " Comments");
        } else {
            commentsCountView.setText(postDetail.getTotalComments() + " Comment");
        }

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    UtilMethods.hideKeyboard(getActivity());
                }
                // A pending photo takes priority: the text is not posted here but in
                // addCommentWithImage after the upload, which reads the text field at that later
                // time.
                if (imageFile != null) {
                    cameraListener.uploadImageOnBaseServer(imageFile);
                } else if (imageFile == null && commentEditText.getText().toString().trim().length() > 0) {
                    sendListener.onSendClicked(commentEditText.getText().toString(), postDetail.getPostid(), "");
                    ComentsDetail comentsDetail = new ComentsDetail();
                    comentsDetail.setComment(commentEditText.getText().toString());
                    comentsDetail.setClanTagName(userDetail.getClanTagName());
                    comentsDetail.setInGameName(userDetail.getInGameName());
                    comentsDetail.setPostid(postDetail.getPostid());
                    comentsDetail.setProfilepic(userDetail.getImage());
                    comentsDetail.setCommentimage("");
                    comentsDetail.setUserid(userDetail.getUserid());
                    comentsDetail.setModified(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    // The comment is shown locally right away with the current time in
                    // milliseconds as its modified value; the reply gives it its postcommentid.
                    comments.add(comentsDetail);
                    commentAdapter.notifyDataSetChanged();
                    commentEditText.setText(null);
                }
            }
        });

        addPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraListener.onCameraClicked();
            }
        });
        // A host without a photo pipeline for comments (the profile) sets no camera listener.
        if (cameraListener == null) {
            addPhotoView.setVisibility(View.GONE);
        }

        // Clearing before the request keeps a repeated setup from appending the fetched comments
        // onto old ones; the reply arrives through addComments.
        showProgress();
        comments.clear();

        sendListener.onGetComments(postDetail.getPostid(), commentsLimit, commentsPage);
    }

    private void setupRecyclerView(View view) {
        commentsRecyclerView = view.findViewById(R.id.rv_comments);
        commentsRecyclerView.setHasFixedSize(true);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        commentAdapter = new FeedCommentAdapter(getActivity(), comments);
        commentsRecyclerView.setAdapter(commentAdapter);
        commentAdapter.setItemClickListener(new ViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_more_options:
                        showMoreOptions(position);
                        break;

                    case R.id.tv_like_comment:
                        // An isLike of 1 means liked, and any other value counts as not liked. For
                        // example, isLike 1 with 5 likes becomes isLike 2 with 4 likes and the
                        // host gets 2; tapping again goes back to 1 and 5.
                        if (comments.get(position).getIsLike() == 1) {
                            comments.get(position).setIsLike(2);
                            comments.get(position).setTotalLikes(comments.get(position).getTotalLikes() - 1);
                            sendListener.onLikeComment(postDetail.getPostid(), comments.get(position).getPostcommentid(), comments.get(position).getIsLike());
                        } else {
                            comments.get(position).setIsLike(1);
                            comments.get(position).setTotalLikes(comments.get(position).getTotalLikes() + 1);
                            sendListener.onLikeComment(postDetail.getPostid(), comments.get(position).getPostcommentid(), comments.get(position).getIsLike());
                        }
                        // Only the tapped row is rebound, since the list size doesn't change.
                        commentAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    private void showMoreOptions(final int position) {
        final MoreOptionsBottomSheetDialog moreOptionsDialog = new MoreOptionsBottomSheetDialog();
        // Ownership is a case-insensitive string match between the comment's userid and the stored
        // "userid". The result is passed to the options sheet.
        if (String.valueOf(comments.get(position).getUserid()).equalsIgnoreCase(SharedPref.read("userid", ""))) {
            moreOptionsDialog.setOwnPost(true);
        } else {
            moreOptionsDialog.setOwnPost(false);
        }
        moreOptionsDialog.setListener(new MoreOptionsBottomSheetOnClickListener() {
            @Override
            public void onBottomSheetViewClicked(View view) {
                // The options sheet is dismissed first, so the edit or delete dialog then opens on
                // its own.
                moreOptionsDialog.dismiss();
                switch (view.getId()) {
                    case R.id.tv_edit:
                        showEditDialog(position);
                        break;

                    case R.id.tv_delete:
                        showDeleteDialog(position);
                        break;
                }
            }
        });
        moreOptionsDialog.show(getFragmentManager(), moreOptionsDialog.getTag());
    }

    private void showDeleteDialog(final int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        // A new AlertDialog is built on each call and kept in deleteDialog so that both button
        // listeners can dismiss it.
        deleteDialog = new AlertDialog.Builder(getActivity()).create();
        deleteDialog.setView(view);

        view.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });

        view.findViewById(R.id.button_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the change so that cancelling this sheet later calls the host's
                // updateView.
                commentUpdated = true;
                deleteDialog.dismiss();
                // The ids are read before the item at this position is removed. The position is
                // the one captured when the options sheet was opened.
                sendListener.deleteComment(comments.get(position).getPostid(), comments.get(position).getPostcommentid());
                comments.remove(position);
                commentAdapter.notifyItemRemoved(position);
            }
        });

        deleteDialog.show();
    }

    private void showEditDialog(final int position) {
        final EditCommentDialog editDialog = new EditCommentDialog();
        // show() commits the fragment transaction asynchronously. The comment and listener set on
        // the next lines therefore still arrive before EditCommentDialog's setupDialog reads the
        // comment.
        editDialog.show(getFragmentManager(), editDialog.getTag());
        editDialog.setComment(comments.get(position));
        editDialog.setEditListener(new EditCommentBottomSheetListener() {
            @Override
            public void updateComment(String updatedComment) {
                // The local text changes at once, and the host gets the new text along with the
                // comment's post id and comment id.
                comments.get(position).setComment(updatedComment);
                commentAdapter.notifyDataSetChanged();
                sendListener.onUpdateComment(updatedComment, comments.get(position).getPostid(), comments.get(position).getPostcommentid());
            }

            @Override
            public void onBottomSheetViewClicked(View view) {
                editDialog.dismiss();
            }
        });
    }

    public void setSendListener(OnAddCommentSendClickListener listener) {
        sendListener = listener;
    }


    @Override
    public void onClick(View view) {

    }

    public void addComments(List<ComentsDetail> comments) {
        // An empty result shows the no-comments view. A non-empty one is appended after any
        // comments the user has already added locally.
        if (comments.size() > 0) {
            this.comments.addAll(comments);
            commentAdapter.notifyDataSetChanged();
        } else {
            noCommentsLayout.setVisibility(View.VISIBLE);
        }
    }

    /** The add-comment reply's id goes to the comment shown first without one. */
    public void setAddedCommentId(Integer postcommentid) {
        setAddedCommentId(comments, postcommentid);
    }

    /**
     * Gives the id to the first comment in list order whose postcommentid is null, then stops. For
     * example, ids [7, null, null] with 12 become [7, 12, null], so pending comments get ids in
     * the order they were appended.
     */
    public static void setAddedCommentId(List<ComentsDetail> comments, Integer postcommentid) {
        for (ComentsDetail comment : comments) {
            if (comment.getPostcommentid() == null) {
                comment.setPostcommentid(postcommentid);
                return;
            }
        }
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void setCameraListener(OnCameraClicked listener) {
        this.cameraListener = listener;
    }

    public void setPostDetail(PostDetail postDetail) {
        this.postDetail = postDetail;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK with no Intent data goes to setBasePic whatever the request code is. Request
        // code 2 with data passes the returned Uri on, and any other result is ignored.
        if (data == null && resultCode == Activity.RESULT_OK) {
            cameraListener.setBasePic(temporaryImageView);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            imageUri = data.getData();
            cameraListener.setPicFromBaseUri(temporaryImageView, imageUri);
        }
    }

    /**
     * Storing the file turns the next send tap into an upload. The preview frame shows the bitmap
     * until addCommentWithImage hides it.
     */
    public void setTemporaryImage(File imageFile, Bitmap bitmap) {
        this.imageFile = imageFile;
        this.bitmap = bitmap;
        temporaryImageFrame.setVisibility(View.VISIBLE);
        temporaryImageView.setImageBitmap(this.bitmap);
    }

    public void setUploadProgressVisible(boolean isVisible) {
        if (isVisible) {
            progressFrame.setVisibility(View.VISIBLE);
        } else {
            progressFrame.setVisibility(View.GONE);
        }
    }

    public void addCommentWithImage(String imageUrl) {
        // INVISIBLE rather than GONE hides the preview but keeps the frame's space in the layout.
        temporaryImageFrame.setVisibility(View.INVISIBLE);
        // The photo is sent once; the next comment starts without it.
        imageFile = null;
        commentImage = imageUrl;
        progressFrame.setVisibility(View.GONE);
        // The text field may be empty here, and in that case the comment goes out with only the
        // image URL.
        sendListener.onSendClicked(commentEditText.getText().toString(), postDetail.getPostid(), commentImage);
        ComentsDetail comentsDetail = new ComentsDetail();
        comentsDetail.setComment(commentEditText.getText().toString());
        comentsDetail.setClanTagName(userDetail.getClanTagName());
        comentsDetail.setInGameName(userDetail.getInGameName());
        comentsDetail.setPostid(postDetail.getPostid());
        comentsDetail.setProfilepic(userDetail.getImage());
        comentsDetail.setCommentimage(commentImage);
        comentsDetail.setUserid(userDetail.getUserid());
        // This is built the same way as on the send button's text path, with the image URL added
        // and no postcommentid, so setAddedCommentId can match it later.
        comentsDetail.setModified(String.valueOf(Calendar.getInstance().getTimeInMillis()));
        comments.add(comentsDetail);
        commentAdapter.notifyDataSetChanged();
        commentEditText.setText(null);
    }
}
