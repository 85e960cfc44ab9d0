/*
 * Sign-up screen that collects in-game name, email, password, clan tag and a profile picture,
 * checks them, and sends them through SignupPresenter. The picture counts only once its upload
 * finishes: onPhotoSaved starts the upload, and onUploadedImagePath stores the returned path in
 * signupData. When opened with a "bundle" extra holding an FbLoginCheckResponse user, the email
 * and picture are prefilled and the password field is hidden. A successful sign-up opens a dialog
 * saying a verification email was sent, and its button closes the screen.
 */
package com.welvovel.gameon.ui.signup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.bean.FbLoginCheckResponse;
import com.welvovel.gameon.bean.LoginSignupPojo;
import com.welvovel.gameon.bean.LoginSignupResponse;
import com.welvovel.gameon.callbacks.LoginCallback;
import com.welvovel.gameon.presenter.SignupPresenter;
import com.welvovel.gameon.util.DialogListener;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;
import com.welvovel.gameon.view.LoginSignupCompleteCallback;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignupActivity extends BaseActivity implements
        LoginSignupCompleteCallback,
        DialogListener {

    @BindView(R.id.termsAndPolicyTextView)
    TextView termsAndPolicyTextView;
    @BindView(R.id.et_email)
    EditText mEmailEt;
    @BindView(R.id.et_password)
    EditText mPasswordEt;
    @BindView(R.id.et_ingame_name)
    EditText mIngameNameEt;
    @BindView(R.id.et_clan_name)
    EditText mClanNameEt;
    @BindView(R.id.cb_i_agree)
    CheckBox mAgreeCheckBox;
    @BindView(R.id.lav_next)
    LottieAnimationView mNextLav;
    @BindView(R.id.iv_profile_photo)
    ImageView mProfilePhotoIv;
    @BindView(R.id.fl_add_photo)
    FrameLayout mAddPhotoFl;
    @BindView(R.id.rl_progress)
    RelativeLayout mProgressRl;
    @BindView(R.id.tv_upload_progress)
    TextView mProgressCountTextView;

    LoginCallback presenter;
    /**
     * Request body filled across the screen: the image path comes from populateFbData or
     * onUploadedImagePath, and the other fields only from validateInput once every check passes.
     */
    LoginSignupPojo signupData;
    FbLoginCheckResponse.UsersDetail fbUser;
    Uri galleryUri;
    String selectedPhotoPath;
    /**
     * Filled only when several images are picked at once.
     */
    List<String> photoPaths;

    AlertDialog termsDialog;
    AlertDialog infoDialog;
    Bundle bundle;

    @Override
    protected void initViews() {
        super.initViews();
        // Draws the add-photo frame above overlapping siblings so it receives taps.
        mAddPhotoFl.bringToFront();
        presenter = new SignupPresenter(this);
        signupData = new LoginSignupPojo();
        // Masks the password as it is typed.
        mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Must follow the creation of signupData, because it writes the prefilled image into it.
        populateFbData();
    }

    private void populateFbData() {
        bundle = this.getIntent().getBundleExtra("bundle");

        if (bundle != null) {
            fbUser = (FbLoginCheckResponse.UsersDetail) bundle.get("data");
            Picasso.with(SignupActivity.this).load(fbUser.getImage()).fit().centerCrop().into(mProfilePhotoIv);
            mEmailEt.setText(fbUser.getEmail());
            // Hiding the field also switches off its check in validateInput, which tests
            // isShown().
            mPasswordEt.setVisibility(View.GONE);
            // Setting the image here satisfies the picture check without any upload.
            signupData.setImage(fbUser.getImage());
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signup;
    }

    @Override
    public String getSignedInUserId() {
        return null;
    }

    @OnClick({
            R.id.lav_next,
            R.id.fl_add_photo,
            R.id.termsAndPolicyTextView,
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_add_photo:
                // check for internet
                if (UtilMethods.isNetworkAvailable(this)) {
                    showImageChooserDialog();
                } else {
                    mNextLav.setVisibility(View.GONE);
                }
                break;

            case R.id.termsAndPolicyTextView:
                showTermsDialog();
                break;
            case R.id.lav_next:
                // signUp is sent only when every check passes; validateInput also copies the field
                // values into signupData.
                if (validateInput()) {
                    presenter.signUp(this.signupData);
                }
                break;

        }
    }

    private void showTermsDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_terms_conditions, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A new dialog is built on each tap and replaces the previous reference.
        termsDialog = builder.create();
        termsDialog.setView(view);

        view.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                termsDialog.dismiss();
            }
        });
        view.findViewById(R.id.agreeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Agreeing ticks the checkbox that validateInput requires; cancel leaves it as it
                // was.
                mAgreeCheckBox.setChecked(true);
                termsDialog.dismiss();
            }
        });
        termsDialog.show();
    }


    //    method for the field validation
    private boolean validateInput() {

        // Checks run in a fixed order and stop at the first failure, recorded in next (1 name, 2
        // email, 3 password, 4 picture, 5 clan tag, 6 terms), so only one error shows per tap.
        // Example: an empty name with a bad email gives next = 1, and only the name field shows an
        // error.
        boolean isAllValid = false;
        int next = 0;

        if (mIngameNameEt.getText().toString().trim().length() <= 0) {
            next = 1;
        } else if (mEmailEt.getText().toString().trim().length() <= 0 ||
                !isValidEmail(mEmailEt.getText().toString().trim())) {
            next = 2;
        } else if (mPasswordEt.isShown() && mPasswordEt.getText().toString().trim().length() <= 0) {
            next = 3;
        } else if (signupData.getImage() == null || signupData.getImage().isEmpty()) {
            next = 4;
        } else if (mClanNameEt.getText().toString().trim().length() <= 0) {
            next = 5;
        } else if (!mAgreeCheckBox.isChecked()) {
            next = 6;
        } else {
            isAllValid = true;
        }

        switch (next) {
            // next stays 0 only when all checks passed, so nothing is shown.
            default:
                break;
            case 1:
                mIngameNameEt.setError(getString(R.string.error_empty_field));
                break;
            case 2:
                // Empty text gets the empty-field message; any other text that reached this case
                // gets the invalid-email message.
                mEmailEt.setError(getString(mEmailEt.getText().toString().trim().length() <= 0 ? R.string.error_empty_field : R.string.error_invalid_email));
                break;
            case 3:
                mPasswordEt.setError(getString(R.string.error_empty_field));
                break;
            case 4:
                showToast(getString(R.string.error_add_profile_picture));
                break;
            case 5:
                mClanNameEt.setError(getString(R.string.error_empty_field));
                break;
            case 6:
                showToast(getString(R.string.terms_conditions));
                break;
        }

        if (isAllValid) {
            // Email is trimmed before storing, while in-game name and password are stored as
            // typed.
            signupData.setInGameName(mIngameNameEt.getText().toString());
            signupData.setEmail(mEmailEt.getText().toString().trim());
            signupData.setPassword(mPasswordEt.getText().toString());
            signupData.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
            signupData.setDeviceType(2);
            signupData.setCurrentlyPlayingGame("");
            signupData.setOtherPlayingGame("");


            if (mClanNameEt.getText().toString().length() > 0) {
                signupData.setClanTagName(mClanNameEt.getText().toString());
            }
        }

        return isAllValid;
    }

    // method for add image
    // request codes: 1 = camera, 2 = gallery, 101 = image path returned in "result"

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        String[] projection = {MediaStore.Images.Media.DATA};
        // Camera results are found through photoUri, a field of the base activity, not through
        // data.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (photoUri != null) {
                loadScaledBitmap(mProfilePhotoIv, photoUri);
            } else {
                showToast("Please try again or contact acme support at support@acme.example");
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // A single pick arrives in getData; a multi-pick arrives as ClipData, where each Uri's
            // file path is read from the MediaStore DATA column.
            if (data.getData() != null) {
                galleryUri = data.getData();
                loadScaledBitmap(mProfilePhotoIv, galleryUri);
            } else if (data.getClipData() != null) {
                ClipData mClipData = data.getClipData();
                ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                photoPaths = new ArrayList<>();
                for (int i = 0; i < mClipData.getItemCount(); i++) {
                    ClipData.Item item = mClipData.getItemAt(i);
                    Uri uri = item.getUri();
                    mArrayUri.add(uri);
                    Cursor cursor = this.getContentResolver().query(uri, projection, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    selectedPhotoPath = cursor.getString(columnIndex);
                    photoPaths.add(selectedPhotoPath);
                    cursor.close();
                }
                // Only the first path is shown: with three picks, paths 0 to 2 are collected and
                // path 0 is loaded.
                loadScaledBitmap(mProfilePhotoIv, Uri.parse(photoPaths.get(0)));
            } else {
                showLongToast("issue with image caputring contact us at support@acme.example");
            }
        } else if (requestCode == 101 && data != null) {

            final String result = data.getStringExtra("result");
            loadScaledBitmap(mProfilePhotoIv, Uri.parse(result));
        }
    }

    // method for upload image to server

    @Override
    protected void onPhotoSaved(final File file) {
        super.onPhotoSaved(file);
        // Shows and uploads only when the base activity's currentBitmap and imageBytes are both
        // set; otherwise nothing is shown or uploaded.
        if (currentBitmap != null && imageBytes != null) {
            mProfilePhotoIv.setImageBitmap(currentBitmap);
            startImageUpload(file);
        }
    }

    private void startImageUpload(final File file) {
        // Offline, nothing is uploaded, so signupData gets no image from this file and the picture
        // check will fail.
        if (UtilMethods.isNetworkAvailable(this)) {
            uploadImage(file);
            // Next stays hidden until onUploadedImagePath or onUploadError, so sign-up cannot be
            // sent while the upload runs.
            mNextLav.setVisibility(View.GONE);
            mProgressRl.setVisibility(View.VISIBLE);
        }
    }

    // image upload complete method receiver

    @Override
    public void onUploadedImagePath(final String imagePath) {
        // This is the path the picture check in validateInput looks for; it is also saved to
        // SharedPref under "profile_image".
        signupData.setImage(imagePath);
        mNextLav.setVisibility(View.VISIBLE);
        mProgressRl.setVisibility(View.GONE);
        SharedPref.write("profile_image", imagePath);
    }

    @Override
    protected void onUploadError(final Throwable error) {
        // Next is shown again, but signupData keeps whatever image it had before, so the picture
        // check still fails unless a prefilled image or an earlier upload set one.
        super.onUploadError(error);
        mNextLav.setVisibility(View.VISIBLE);
        mProgressRl.setVisibility(View.GONE);
        showToast(error.getMessage());
    }

    @Override
    public <T> void onSuccess(final T data) {

    }

    private void showVerificationDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_others_info, null);
        final TextView textView = (TextView) view.findViewById(R.id.tv_heading);
        textView.setText("Email has been sent to your registered email address, please verify to login");
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        infoDialog = builder.create();
        infoDialog.setView(view);

        view.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                infoDialog.dismiss();
                // This button also closes the sign-up screen; closing the dialog another way, such
                // as with back, keeps the screen open.
                finish();
            }
        });

        infoDialog.show();
    }

    // signup response

    @Override
    public void onLoginSignupComplete(final LoginSignupResponse response) {
        // Success 1 opens the verification dialog; any other value shows the server message.
        if (response.getSuccess() == 1) {
            showVerificationDialog();
        } else {
            showToast(response.getMessage());
        }
    }

    @Override
    public void onUploadProgress(final int percent) {
        super.onUploadProgress(percent);
        // percent is shown as given, so 45 shows "Uploading... 45%".
        mProgressCountTextView.setText("Uploading... " + percent + "%");
    }

    @Override
    public void onError(final Throwable error, final String message) {
        showToast(error.getMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the Next animation each time the screen returns to the foreground.
        mNextLav.playAnimation();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showMessage(final String message) {

    }

    @Override
    public void onDialogDismiss() {
        // Shows the Next button again when a dialog reports it was dismissed.
        mNextLav.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public void hideProgress() {

    }
}
