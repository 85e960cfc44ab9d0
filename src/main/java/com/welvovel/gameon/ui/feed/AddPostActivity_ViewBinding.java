/*
 * Connects AddPostActivity's bound fields to the views in the given source by their ids, after the
 * base binding has run. Each required lookup fails at bind time if its view is missing or has the
 * wrong type. The add-photo and post views both send their clicks to the activity's onViewClicked
 * through debouncing listeners, which drop a second click that follows too quickly. The binding
 * keeps the target and both clickable views as fields.
 */
package com.welvovel.gameon.ui.feed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class AddPostActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AddPostActivity_ViewBinding(AddPostActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mAddPostBgIv = Utils.findRequiredViewAsType(source, R.id.add_post_bg, "field 'mAddPostBgIv'", ImageView.class);
        target.mPostEt = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'mPostEt'", EditText.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.uploadingProgressTextView = Utils.findRequiredViewAsType(source, R.id.uploadingProgressTextView, "field 'uploadingProgressTextView'", TextView.class);
        target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_post_photo, "field 'mPhotoIv'", ImageView.class);
        // One lookup serves both the mAddPhotoIv field and the click listener, so the same view
        // instance gets both.
        View view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'mAddPhotoIv' and method 'onViewClicked'");
        target.mAddPhotoIv = Utils.castView(view, R.id.iv_add_photo, "field 'mAddPhotoIv'", ImageView.class);
        addPhotoButton = view;
        addPhotoButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClicked) {
                target.onViewClicked(viewClicked);
            }
        });
        target.mImageRl = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'mImageRl'", RelativeLayout.class);
        target.progressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.progressRelativeLayout, "field 'progressRelativeLayout'", RelativeLayout.class);

        // The post button is found for its click only; the activity has no field for it and
        // reaches it with findViewById.
        view = Utils.findRequiredView(source, R.id.button_post, "method 'onViewClicked'");
        postButton = view;
        postButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClicked) {
                target.onViewClicked(viewClicked);
            }
        });
    }

    /**
     * Kept so that the bound target and the two click views stay reachable from this binding
     * object.
     */
    private AddPostActivity target;
    private View addPhotoButton;
    private View postButton;
}
