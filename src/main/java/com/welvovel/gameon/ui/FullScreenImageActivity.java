package com.welvovel.gameon.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the image at the URL of the "image" extra, full screen.
 */
public class FullScreenImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code with no layout; a missing "image" extra passes null to Glide.
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(imageView);
    }
}
