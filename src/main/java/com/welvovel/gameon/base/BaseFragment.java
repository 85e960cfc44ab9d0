/*
 * Gives fragments one inflate-and-bind lifecycle and sends their photo work through BaseActivity's
 * static helpers, so fragments and activities decode, compress, save and upload pictures the same
 * way. A picked picture goes from the chooser's result into setImageFromUri, which fills bitmap
 * and imageBytes, writes a cache file and passes it to onPhotoSaved. A subclass then calls
 * uploadImage, whose hooks report the start, the returned url or the failure. The progress dialog
 * is built on first use, and the unbinder lives from onCreateView to onDestroyView.
 */
package com.welvovel.gameon.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.UploadImageResponse;
import com.welvovel.gameon.network.ProgressRequestBody;
import com.welvovel.gameon.util.DialogListener;
import com.welvovel.gameon.util.SharedPref;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the tab and detail fragments: inflates getLayoutId() and binds it before the subclass's
 * onViewCreated. Holds the shared helpers and the photo pipeline of BaseActivity under the names
 * the fragments use: chooser (request 1 = camera into imageUri, 2 = gallery), onPhotoSaved,
 * uploadImage with onUploadStart, onImageUploaded and onUploadFailed.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set by the chooser's camera branch before the camera starts; decodeCapturedPhoto reads it
     * back when the photo is ready.
     */
    protected Uri imageUri;
    protected String[] mediaProjection = {MediaStore.Images.Media.DATA};
    /**
     * The last picture decoded by setImageFromUri; null when decoding failed.
     */
    protected Bitmap bitmap;
    /**
     * JPEG bytes of bitmap at quality 80, the same bytes written to the cache file; null when
     * bitmap is null.
     */
    protected byte[] imageBytes;
    /** Upload progress bar; optional, only the layouts that show upload progress have it. */
    @Nullable
    @BindView(R.id.imageProgressBar)
    protected ProgressBar imageProgressBar;
    /**
     * Created in onCreateView and released in onDestroyView, one per view instance.
     */
    private Unbinder unbinder;
    /**
     * Built by the first showProgress and reused by later calls.
     */
    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding before the view is returned means the @BindView fields, imageProgressBar
        // included, are set by the time onViewCreated runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so a callback that fires later finds imageProgressBar
        // null; the upload progress listener checks for that.
        unbinder.unbind();
    }

    public String getUserId() {
        return SharedPref.read("userid", "");
    }

    public String getSessionKey() {
        return SharedPref.read("session_key", "");
    }

    /**
     * Same value as getUserId, under the name the view callbacks use.
     */
    public String getSignedInUserId() {
        return getUserId();
    }

    /**
     * The dialog can't be cancelled, so the user can't dismiss it; each showProgress needs a
     * matching hideProgress.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing before the first showProgress.
     */
    public void hideProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    public void showToast(String message) {
        // a reply may arrive after the fragment has left its activity
        if (getActivity() != null) Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same activity check as showToast, with the long duration.
     */
    public void showLongToast(String message) {
        if (getActivity() != null) Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Forwards to showToast, as showErrorMessage does.
     */
    public void showMessage2(String message) {
        showToast(message);
    }

    public void showErrorMessage(String message) {
        showToast(message);
    }

    /**
     * Needs an attached activity; the OK button has no listener, so it only closes the dialog.
     */
    public void showAlertMessage(String message) {
        new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Camera or gallery; a fragment that is a DialogListener hears when the chooser closes. */
    public void showImagePickerDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"Camera", "Gallery"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the item index: 0 for Camera, 1 for Gallery.
                        if (which == 0) {
                            // Each capture gets a new cache-file uri named after the current time,
                            // and the camera writes the photo there.
                            imageUri = BaseActivity.newPhotoUri(getActivity());
                            // Started from the fragment, so the result comes back to this
                            // fragment's onActivityResult.
                            startActivityForResult(BaseActivity.cameraIntent(imageUri), 1);
                        } else {
                            startActivityForResult(BaseActivity.galleryIntent(), 2);
                        }
                    }
                }).create();
        // Dismiss also fires after an item is picked, not only when the chooser is cancelled.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (BaseFragment.this instanceof DialogListener)
                    ((DialogListener) BaseFragment.this).onDialogDismiss();
            }
        });
        dialog.show();
    }

    /** Scales the picture down into bitmap, shows it in imageView (if any), saves it compressed. */
    public void setImageFromUri(ImageView imageView, Uri uri) {
        // Null when the stream can't be opened or decoded. Example: a 4000x3000 photo gives sample
        // size 2, since 4000/2 = 2000 >= 1024 but 4000/4 = 1000 < 1024, so it decodes at about
        // 2000x1500.
        bitmap = BaseActivity.decodeScaledBitmap(getActivity(), uri);
        if (imageView != null) imageView.setImageBitmap(bitmap);
        imageBytes = BaseActivity.compress(bitmap);
        // saveToFile writes nothing for null bytes but still returns the file; it returns null
        // only on an I/O error, and then onPhotoSaved is skipped.
        File file = BaseActivity.saveToFile(getActivity(), imageBytes);
        if (file != null) onPhotoSaved(file);
    }

    /**
     * Same path as setImageFromUri, under another name.
     */
    public void loadImageFromUri(ImageView imageView, Uri uri) {
        setImageFromUri(imageView, uri);
    }

    /** The camera's photo, written to imageUri. */
    public void decodeCapturedPhoto(ImageView imageView) {
        setImageFromUri(imageView, imageUri);
    }

    /**
     * Does nothing here; a subclass overrides it to act on the saved file, for example by passing
     * it to uploadImage.
     */
    protected void onPhotoSaved(File file) {
    }

    public void uploadImage(File file) {
        // Runs before the request is queued, on the calling thread.
        onUploadStart();
        // The request is queued and runs asynchronously; the callbacks below arrive later,
        // possibly after this fragment's view is gone.
        BaseActivity.upload(file, new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(int progress) {
                // imageProgressBar is null when the layout lacks it or the view has been unbound.
                if (imageProgressBar != null) imageProgressBar.setProgress(progress);
            }
        }, new Callback<UploadImageResponse>() {
            @Override
            public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                // A non-2xx code or an empty body counts as a failure and is wrapped in an
                // IOException with the HTTP code, so 500 gives "Upload failed: 500".
                if (response.isSuccessful() && response.body() != null)
                    onImageUploaded(response.body().getUrl());
                else
                    onUploadFailed(new IOException("Upload failed: " + response.code()));
            }

            @Override
            public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                // Network and conversion errors come here, so every failure ends in
                // onUploadFailed.
                onUploadFailed(t);
            }
        });
    }

    protected void onUploadStart() {
    }

    /**
     * Receives the url from the upload reply; does nothing unless overridden.
     */
    protected void onImageUploaded(String imageUrl) {
    }

    /**
     * Only prints the stack trace by default; nothing is shown to the user.
     */
    protected void onUploadFailed(Throwable t) {
        t.printStackTrace();
    }
}
