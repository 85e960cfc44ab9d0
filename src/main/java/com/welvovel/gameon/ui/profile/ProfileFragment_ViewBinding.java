/*
 * Binds ProfileFragment's views in its constructor: each required view is found by id under the
 * root view and stored in the fragment's field. A missing view or a view of the wrong type fails
 * with the quoted field description. The settings, cover and add-cover views get debounced
 * listeners that all forward to onViewClicked, which tells them apart by id. These three clickable
 * views are also kept in this binding's own fields.
 */
package com.welvovel.gameon.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment_ViewBinding;

public class ProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ProfileFragment profileFragment;
    private View settingsView;
    private View coverView;
    private View editCoverView;

    public ProfileFragment_ViewBinding(final ProfileFragment profileFragment, View view) {
        // The superclass binds the base fragment's views before this constructor binds the profile
        // views.
        super(profileFragment, view);
        this.profileFragment = profileFragment;
        profileFragment.mFeedRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_profile, "field 'mFeedRecyclerView'", RecyclerView.class);
        View settingsIcon = Utils.findRequiredView(view, R.id.iv_settings, "field 'mSettingsIv' and method 'onViewClicked'");
        profileFragment.mSettingsIv = Utils.castView(settingsIcon, R.id.iv_settings, "field 'mSettingsIv'", ImageView.class);
        this.settingsView = settingsIcon;
        // Butter Knife's DebouncingOnClickListener drops a second click that arrives in quick
        // succession, so a double tap does not open two screens or menus.
        settingsIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                profileFragment.onViewClicked(clickedView);
            }
        });
        View coverIcon = Utils.findRequiredView(view, R.id.iv_cover, "field 'mCoverIv' and method 'onViewClicked'");
        profileFragment.mCoverIv = Utils.castView(coverIcon, R.id.iv_cover, "field 'mCoverIv'", ImageView.class);
        this.coverView = coverIcon;
        coverIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                profileFragment.onViewClicked(clickedView);
            }
        });
        View editCoverIcon = Utils.findRequiredView(view, R.id.iv_add_cover, "field 'mEditCoverIv' and method 'onViewClicked'");
        profileFragment.mEditCoverIv = Utils.castView(editCoverIcon, R.id.iv_add_cover, "field 'mEditCoverIv'", ImageView.class);
        this.editCoverView = editCoverIcon;
        editCoverIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                profileFragment.onViewClicked(clickedView);
            }
        });
        profileFragment.coverArrowIv = Utils.findRequiredViewAsType(view, R.id.coverArrowIv, "field 'coverArrowIv'", ImageView.class);
        profileFragment.addCoverPhotoText = Utils.findRequiredViewAsType(view, R.id.addCoverPhotoText, "field 'addCoverPhotoText'", TextView.class);
        profileFragment.noPostTextView = Utils.findRequiredViewAsType(view, R.id.noPostTextView, "field 'noPostTextView'", TextView.class);
    }
}
