package com.welvovel.gameon.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvovel.gameon.AppConstants;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.UploadImageResponse;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.ProgressRequestBody;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.util.DialogListener;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of every screen but the splash: sets the layout, binds the views, then calls initViews. It
 * also holds the helpers the screens share, and the photo pipeline: chooser (request 1 = camera
 * into photoUri, 2 = gallery), scaling, compressing to a file (onPhotoSaved) and uploading it
 * (beforeUpload, onUploadProgress, onUploadedImagePath, onUploadError).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Picked photos are sampled down in powers of two while the longest side stays at least this. */
    static final int MAX_IMAGE_SIZE = 1024;

    /**
     * Set when Camera is chosen, before the camera starts. loadCapturedImage later decodes from
     * it.
     */
    protected Uri photoUri;
    protected Bitmap currentBitmap;
    /**
     * Holds the last JPEG from compress. It is null when the picture could not be decoded.
     */
    protected byte[] imageBytes;
    protected String[] dataProjection = {MediaStore.Images.Media.DATA};
    /** Upload progress bar; optional, only the layouts that show upload progress have it. */
    @Nullable
    @BindView(R.id.imageProgressBar)
    protected ProgressBar imageProgressBar;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must follow setContentView because the bound views come from that layout.
        // initViews runs last, so subclasses see bound fields.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // This clears the bound views. A binding may be unbound only once; a second unbind throws.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * When a notification opened the screen (extra "from_noitification"), the whole task is
     * cleared and MainActivity is started fresh. The -1 counts are passed as its unread values.
     */
    @Override
    public void onBackPressed() {
        // finishAffinity also closes the screens below this one in the task, so the new
        // MainActivity is the only one left.
        super.onBackPressed();
        if (getIntent().getBooleanExtra("from_noitification", false)) {
            Intent startMain = new Intent(this, MainActivity.class);
            startMain.putExtra(AppConstants.unreadNotiCountKey, -1);
            startMain.putExtra(AppConstants.unreadMsgCountKey, -1);
            finishAffinity();
            startActivity(startMain);
        }
    }

    protected abstract int getLayoutResId();

    protected void initViews() {
    }

    /**
     * There is one dialog per screen, made on first use and then reused. It is not cancelable, so
     * only hideProgress2 closes it.
     */
    public void showProgress2() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress2() {
        // Does nothing if showProgress2 was never called.
        if (progressDialog != null) progressDialog.dismiss();
    }

    // The view callbacks' progress, message, session key and user id, for the screens that take a callback.

    public void showProgress() {
        showProgress2();
    }

    public void hideProgress() {
        hideProgress2();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public String getTag() {
        return getSessionKey();
    }

    public String getSignedInUserId() {
        return getUserIdString();
    }

    public void showProgressDialog() {
        showProgress2();
    }

    public void hideProgressDialog() {
        hideProgress2();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void hideKeyboard() {
        UtilMethods.hideKeyboard(this);
    }

    /**
     * The whole string must match. A null email throws.
     */
    public boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Not getUserId(): that name is Context's (an int) on the platform the app compiles against. */
    public String getUserIdString() {
        return SharedPref.read("userid", "");
    }

    public String getSessionKey() {
        return SharedPref.read("session_key", "");
    }

    /**
     * Shows the fragment in the layout's fragment_container. Its tag is the session key:
     * presenters read it through the view's getTag().
     */
    public void replaceFragment(BaseFragment fragment) {
        // commit() runs on a later pass and throws once the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, getSessionKey()).commit();
    }

    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /** Camera or gallery; a screen that is a DialogListener hears when the chooser closes. */
    public void showImageChooserDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(new String[]{"Camera", "Gallery"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the item index: 0 is Camera, anything else is Gallery.
                        if (which == 0) {
                            // The file name is the current time in ms, so each shot gets its own
                            // file in the cache dir.
                            photoUri = newPhotoUri(BaseActivity.this);
                            startActivityForResult(cameraIntent(photoUri), 1);
                        } else {
                            startActivityForResult(galleryIntent(), 2);
                        }
                    }
                }).create();
        // Picking an item closes the chooser, so this runs both after a pick and on cancel.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (BaseActivity.this instanceof DialogListener)
                    ((DialogListener) BaseActivity.this).onDialogDismiss();
            }
        });
        dialog.show();
    }

    /** Scales the picture down, shows it in imageView (if any) and saves it compressed. */
    public void loadScaledBitmap(ImageView imageView, Uri uri) {
        // If decoding fails this is null, and the view is cleared.
        currentBitmap = decodeScaledBitmap(this, uri);
        if (imageView != null) imageView.setImageBitmap(currentBitmap);
        compressAndUpload(currentBitmap);
    }

    public void decodeUriToBitmap(ImageView imageView, Uri uri) {
        loadScaledBitmap(imageView, uri);
    }

    /** The camera's photo, written to photoUri. */
    public void loadCapturedImage(ImageView imageView) {
        loadScaledBitmap(imageView, photoUri);
    }

    /** Compresses the bitmap into imageBytes and a file, then hands the file to onPhotoSaved. */
    public void compressAndUpload(Bitmap bitmap) {
        imageBytes = compress(bitmap);
        File file = saveToFile(this, imageBytes);
        // file is null only when the write failed. In that case onPhotoSaved is not called.
        if (file != null) onPhotoSaved(file);
    }

    protected void onPhotoSaved(File file) {
    }

    public void uploadImage(File file) {
        // Runs before the request is queued, so subclasses can show progress first.
        beforeUpload();
        upload(file, new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(int progress) {
                onUploadProgress(progress);
            }
        }, new Callback<UploadImageResponse>() {
            @Override
            public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                // A 2xx reply with no body counts as a failure, reported with the HTTP code.
                if (response.isSuccessful() && response.body() != null)
                    onUploadedImagePath(response.body().getUrl());
                else
                    onUploadError(new IOException("Upload failed: " + response.code()));
            }

            @Override
            public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                onUploadError(t);
            }
        });
    }

    protected void beforeUpload() {
    }

    public void onUploadProgress(int progress) {
        if (imageProgressBar != null) imageProgressBar.setProgress(progress);
    }

    protected void onUploadedImagePath(String imagePath) {
    }

    protected void onUploadError(Throwable t) {
        // Default only prints; subclasses override to tell the user.
        t.printStackTrace();
    }

    // Shared with BaseFragment.

    static Uri newPhotoUri(Context context) {
        File photo = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // The authority must match the provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
    }

    static Intent cameraIntent(Uri output) {
        // The write grant lets the camera app save into this content uri.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    static Intent galleryIntent() {
        // Returns a content uri, which decode opens through the ContentResolver.
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    /** Decodes with the largest power-of-two sample size that keeps the longest side >= MAX_IMAGE_SIZE. */
    static Bitmap decodeScaledBitmap(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass fills only outWidth and outHeight and returns no bitmap. Example: 4000x3000
        // gives 4000/2 = 2000 >= 1024, so the size becomes 2. Then 4000/4 = 1000 stops the loop,
        // giving a 2000x1500 bitmap. A 1500 px side keeps size 1.
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        // If the bounds pass fails, outWidth and outHeight are -1 and the size stays 1.
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_IMAGE_SIZE)
            options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        // The first pass used up its stream, so decode opens the uri again.
        return decode(context, uri, options);
    }

    /** A uri without scheme is a file path (the multi-select callers pass paths). */
    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        try (InputStream in = uri.getScheme() == null ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // A missing or unreadable source gives null rather than an exception.
            e.printStackTrace();
            return null;
        }
    }

    static byte[] compress(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80. JPEG has no alpha, so any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    static File saveToFile(Context context, byte[] bytes) {
        // A new name per call, in the cache dir, which the system may clear when storage runs low.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // With null bytes the file is still created, empty, and returned.
            if (bytes != null) out.write(bytes);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Posts the file as the multipart part "image" to fupload. */
    static void upload(File file, ProgressRequestBody.ProgressListener listener, Callback<UploadImageResponse> callback) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(),
                new ProgressRequestBody(file, listener));
        // enqueue returns at once. Retrofit on Android delivers the callback on the main thread.
        RetrofitClient.createTimeoutService(ApiService.class).uploadImage(part).enqueue(callback);
    }
}
