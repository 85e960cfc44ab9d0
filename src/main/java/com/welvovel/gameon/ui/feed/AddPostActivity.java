/*
 * Lets the user write a new post or edit an existing one, with an optional photo; edit mode and
 * its starting text, image URL and post id come from the intent extras. When the base class hands
 * back a compressed photo in onPhotoSaved, the photo is uploaded at once, and the beforeUpload,
 * onUploadProgress, onUploadedImagePath and onUploadError hooks drive the progress views and the
 * post button. The returned path fills imageUrl, and a post tap sends it with the text through the
 * PostRemoteSource presenter. onSuccess closes the screen only when the response reports success
 * 1.
 */
package com.welvovel.gameon.ui.feed;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.bean.AddPostResponse;
import com.welvovel.gameon.callbacks.StringResultCallback;
import com.welvovel.gameon.presenter.PostRemoteSource;
import com.welvovel.gameon.util.DialogListener;
import com.welvovel.gameon.util.UtilMethods;
import com.welvovel.gameon.view.ProgressCallback;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link BaseActivity} subclass.
 * Shows add post screen
 */
public class AddPostActivity extends BaseActivity implements ProgressCallback, DialogListener {
    /**
     * Content URI of a single picked image, taken from the result intent's data.
     */
    Uri imageUri;
    String imagePath;
    /**
     * File paths resolved from a multi-image pick, one per clip item; it is cleared before each
     * such pick.
     */
    List<String> imagePaths = new ArrayList<>();
    @BindView(R.id.add_post_bg)
    ImageView mAddPostBgIv;
    @BindView(R.id.et_post) EditText mPostEt;
    @BindView(R.id.tv_title) TextView mTitleTv;
    @BindView(R.id.uploadingProgressTextView) TextView uploadingProgressTextView;
    @BindView(R.id.iv_post_photo) ImageView mPhotoIv;
    @BindView(R.id.iv_add_photo) ImageView mAddPhotoIv;
    @BindView(R.id.rl_image) RelativeLayout mImageRl;
    @BindView(R.id.progressRelativeLayout) RelativeLayout progressRelativeLayout;
    /**
     * Built in initViews with this activity as its callback, so results come back through
     * onSuccess and onError.
     */
    StringResultCallback presenter;
    /**
     * Set from the "Edit" extra; it decides whether a post tap calls editPost or addPost.
     */
    boolean isEditMode = false;
    /**
     * Stays empty until the picked photo's upload finishes or edit mode loads the existing image,
     * and is sent as is with the post.
     */
    String imageUrl = "";
    /**
     * The compressed photo; while imageUrl is still empty it has not been uploaded.
     */
    File imageFile;
    /**
     * Read from the "postid" extra in edit mode, with 0 when the extra is absent; only editPost
     * uses it.
     */
    int postId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_post;
    }

    // Class Methods
    @Override
    protected void initViews() {
        super.initViews();
        Glide.with(this).load(R.raw.add_post_bg).into(mAddPostBgIv);
        presenter = new PostRemoteSource(this);
        isEditMode = getIntent().getBooleanExtra("Edit", false);
        // In edit mode the existing image URL is placed in imageUrl, so a post tap with no new
        // photo sends that URL back unchanged. The add-photo view is hidden, so no new photo can
        // be picked.
        if (isEditMode) {
            mTitleTv.setText("Edit Post");
            mPostEt.setText(getIntent().getStringExtra("status"));
            // Places the cursor after the prefilled text.
            mPostEt.setSelection(mPostEt.getText().length());
            mImageRl.setVisibility(View.VISIBLE);
            progressRelativeLayout.setVisibility(View.INVISIBLE);
            imageProgressBar.setVisibility(View.GONE);
            uploadingProgressTextView.setVisibility(View.GONE);
            imageUrl = getIntent().getStringExtra("imageurl");
            UtilMethods.setPosterPic(this, imageUrl, mPhotoIv);
            mAddPhotoIv.setVisibility(View.GONE);
            postId = getIntent().getIntExtra("postid", 0);
        }
    }

    @OnClick({R.id.iv_add_photo, R.id.button_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_photo:
                showImageChooserDialog();
                break;
            case R.id.button_post:
                // A photo not uploaded yet (picked offline, or its upload failed) is uploaded
                // first, and the post goes with the next tap. Nothing is sent when the text is
                // empty and no image bytes exist.
                if (imageFile != null && imageUrl.isEmpty())
                    uploadPostImage(imageFile);
                else if (isPostValid()) {
                    // The same text and imageUrl go to both calls; only the edit call also carries
                    // postId.
                    if (isEditMode)
                        presenter.editPost(mPostEt.getText().toString(),
                                postId, imageUrl);
                    else
                        presenter.addPost(mPostEt.getText().toString(), imageUrl);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The MediaStore DATA column is queried for each clip item to turn its content URI into a
        // file path.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        // Request code 1 reads the inherited photoUri instead of the result intent, and shows a
        // toast when that URI is null.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (photoUri != null)
                loadScaledBitmap(mPhotoIv, photoUri);
            else
                showToast("Please try again or contact Sample App support at help@sample-app.example");

        } else if (resultCode == RESULT_OK && requestCode == 2) {
            // A single pick arrives as getData; a multi-pick arrives as ClipData instead.
            if (data.getData() != null) {
                imageUri = data.getData();
                loadScaledBitmap(mPhotoIv, imageUri);
            } else if (data.getClipData() != null) {
                ClipData mClipData = data.getClipData();
                List<Uri> mArrayUri = new ArrayList<>();
                // Clearing first keeps paths from an earlier pick from mixing with this one.
                imagePaths.clear();
                for (int i = 0; i < mClipData.getItemCount(); i++) {

                    ClipData.Item item = mClipData.getItemAt(i);
                    Uri uri = item.getUri();
                    mArrayUri.add(uri);
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                    imagePaths.add(imagePath);
                    cursor.close();
                }
                // Only the first picked image is previewed; for example, with three images picked,
                // three paths are stored and the first is loaded.
                loadScaledBitmap(mPhotoIv, Uri.parse(imagePaths.get(0)));
            } else
                showLongToast("issue with image caputring contact us at help@sample-app.example");
        }
    }

    @Override
    protected void onPhotoSaved(File compressedFile) {
        super.onPhotoSaved(compressedFile);
        // Nothing happens unless the base class produced both a bitmap and image bytes. Resetting
        // imageUrl to empty marks the new photo as not uploaded, so if the upload fails, the next
        // post tap retries it instead of sending an older URL.
        if (currentBitmap != null && imageBytes != null) {
            mImageRl.setVisibility(View.VISIBLE);
            mPhotoIv.setVisibility(View.VISIBLE);
            mPhotoIv.setImageBitmap(currentBitmap);
            imageFile = compressedFile;
            imageUrl = "";
            uploadPostImage(compressedFile);
        }
    }

    private void uploadPostImage(File compressedFile) {
        // When offline, nothing is uploaded and the button stays enabled; imageFile is kept while
        // imageUrl stays empty, so the next post tap tries the upload again.
        if (UtilMethods.isNetworkAvailable(this)) {
            // The post button stays disabled while uploading so a post is not sent before imageUrl
            // is known; it is re-enabled in onUploadedImagePath or onUploadError.
            findViewById(R.id.button_post).setEnabled(false);
            uploadImage(compressedFile);
        }
    }

    @Override
    public void onUploadProgress(int progress) {
        super.onUploadProgress(progress);
        // For example, a progress of 42 shows "Uploading.. 42%".
        uploadingProgressTextView.setText("Uploading.. "+progress+"%");
    }

    @Override
    public void onUploadError(Throwable e) {
        super.onUploadError(e);
        findViewById(R.id.button_post).setEnabled(true);
        imageProgressBar.setVisibility(View.GONE);
        uploadingProgressTextView.setVisibility(View.GONE);
        // A timeout gets a fixed retry message, and any other error shows its own message.
        // imageUrl stays empty in both cases, so a later post tap uploads again.
        if (e instanceof SocketTimeoutException)
            showToast("Image failed to upload, please try again.");
        else
            showToast(e.getMessage());
    }

    @Override
    protected void onUploadedImagePath(String imagePath) {
        super.onUploadedImagePath(imagePath);
        findViewById(R.id.button_post).setEnabled(true);
        // From now on imageUrl is not empty, so the next post tap skips the upload and sends the
        // post with this path.
        imageUrl = imagePath;
        imageProgressBar.setVisibility(View.GONE);
        uploadingProgressTextView.setVisibility(View.GONE);
        progressRelativeLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Checks whether the post has text or an attached photo.
     */
    private boolean isPostValid() {
        // Text of any length above zero, or image bytes from the base class, is enough. An empty
        // text with no photo returns false and nothing is sent.
        return mPostEt.getText().toString().length() > 0 || imageBytes != null;
    }

    @Override
    public void onError(Throwable e, String tag) {
        // The tag is ignored and only the error's message is shown.
        showToast(e.getMessage());
    }

    @Override
    public <T> void onSuccess(T o) {
        // The result is cast to AddPostResponse; any success value other than 1 leaves the screen
        // open with no message.
        AddPostResponse response = (AddPostResponse) o;
        if (response.getSuccess() == 1) {
            // post created successfully
            finishWithSuccess();
        }
    }

    /**
     * The progress and message hooks of ProgressCallback do nothing here; upload progress has its
     * own views.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public String getSignedInUserId() {
        // Gives the presenter the signed-in user id held by the base activity.
        return getUserIdString();
    }

    @Override
    protected void beforeUpload() {
        super.beforeUpload();
        // Shows the image area and progress views, and resets the bar to 0 before each upload
        // starts.
        progressRelativeLayout.setVisibility(View.VISIBLE);
        mImageRl.setVisibility(View.VISIBLE);
        imageProgressBar.setVisibility(View.VISIBLE);
        uploadingProgressTextView.setVisibility(View.VISIBLE);
        imageProgressBar.setProgress(0);
    }

    @Override
    public String getTag() {
        // The session key serves as the presenter's tag.
        return getSessionKey();
    }

    /**
     * Dialog dismissal needs no action on this screen.
     */
    @Override
    public void onDialogDismiss() {
    }
}
