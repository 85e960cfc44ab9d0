/*
 * Binds one profile row's holder to its views and later releases them. The constructor looks up
 * each of the sixteen annotated view fields of ProfileAdapter.ViewHolder by id inside the row's
 * root view and casts it to the field's type. unbind() nulls those same fields and can run only
 * once per binding.
 */
package com.welvovel.gameon.ui.profile;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

    public class ProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
        /**
         * The holder being filled. A null value marks the binding as already cleared, which is
         * what unbind() checks.
         */
        private ProfileAdapter.ViewHolder target;

        /**
         * Each lookup searches source for the id and checks the view's class. If a view is missing
         * or has a different type, an IllegalStateException is thrown, and the quoted field
         * description names the field in its message. The fields the holder assigns itself with
         * findViewById are not touched here.
         */
        public ProfileAdapter$ViewHolder_ViewBinding(ProfileAdapter.ViewHolder target, View source) {
            this.target = target;
            target.mAddEditFab = Utils.findRequiredViewAsType(source, R.id.fab_add_edit, "field 'mAddEditFab'", FloatingActionButton.class);
            target.mShowFriendsTv = Utils.findRequiredViewAsType(source, R.id.tv_show_friends, "field 'mShowFriendsTv'", TextView.class);
            target.averageRatingTextView = Utils.findRequiredViewAsType(source, R.id.averageRatingTextView, "field 'averageRatingTextView'", TextView.class);
            target.totalEventsTextView = Utils.findRequiredViewAsType(source, R.id.totalEventsTextView, "field 'totalEventsTextView'", TextView.class);
            target.showEventsTextView = Utils.findRequiredViewAsType(source, R.id.tv_show_events, "field 'showEventsTextView'", TextView.class);
            target.mRequestDescTextView = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mRequestDescTextView'", TextView.class);
            target.mBlockTv = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'mBlockTv'", TextView.class);
            target.mFriendsCountTv = Utils.findRequiredViewAsType(source, R.id.tv_friends_count, "field 'mFriendsCountTv'", TextView.class);
            target.mMoreProfileOptionsIv = Utils.findRequiredViewAsType(source, R.id.iv_more_options_profile, "field 'mMoreProfileOptionsIv'", ImageView.class);
            target.mFriendRequestRl = Utils.findRequiredViewAsType(source, R.id.rl_friend_request, "field 'mFriendRequestRl'", RelativeLayout.class);
            target.requestAcceptLayout = Utils.findRequiredViewAsType(source, R.id.requestAcceptLayout, "field 'requestAcceptLayout'", LinearLayout.class);
            target.mProfilePhotoFl = Utils.findRequiredViewAsType(source, R.id.fl_profile_photo, "field 'mProfilePhotoFl'", FrameLayout.class);
            target.mAddPofilePhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_add_profile_photo, "field 'mAddPofilePhotoIv'", ImageView.class);
            target.addPostLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_post, "field 'addPostLinearLayout'", LinearLayout.class);
            target.acceptButton = Utils.findRequiredViewAsType(source, R.id.acceptButton, "field 'acceptButton'", Button.class);
            target.rejectButton = Utils.findRequiredViewAsType(source, R.id.rejectButton, "field 'rejectButton'", Button.class);
        }

        /**
         * Releases the holder's references so the views are not kept through it. It must be called
         * at most once: the first call clears target, so a second call reaches the
         * IllegalStateException below.
         */
        public void unbind() {
            ProfileAdapter.ViewHolder target = this.target;
            if (target != null) {
                // Clearing the binding's own reference before the fields is what turns any later
                // call into the "already cleared" error.
                this.target = null;
                target.mAddEditFab = null;
                target.mShowFriendsTv = null;
                target.averageRatingTextView = null;
                target.totalEventsTextView = null;
                target.showEventsTextView = null;
                target.mRequestDescTextView = null;
                target.mBlockTv = null;
                target.mFriendsCountTv = null;
                target.mMoreProfileOptionsIv = null;
                target.mFriendRequestRl = null;
                target.requestAcceptLayout = null;
                target.mProfilePhotoFl = null;
                target.mAddPofilePhotoIv = null;
                target.addPostLinearLayout = null;
                target.acceptButton = null;
                target.rejectButton = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
}
