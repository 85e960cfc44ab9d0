package com.welvovel.gameon.util;

import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * Lets the comments sheet use its host fragment's photo pipeline (chooser, decoding, upload).
 */
public interface OnCameraClicked {
    void onCameraClicked();

    void setBasePic(ImageView imageView);

    void setPicFromBaseUri(ImageView imageView, Uri uri);

    /**
     * The sheet hands over the file, and the host does the upload.
     */
    void uploadImageOnBaseServer(File file);
}
