/*
 * Butter Knife binding for one blocked-user row: the constructor fills the holder's photo, name
 * and unblock button fields from the row view, and each id must exist with the expected type.
 * unbind clears those fields and then the target, so a second call returns at once because target
 * is already null.
 */
package com.welvovel.gameon.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class BlockedUsersAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BlockedUsersAdapter.ViewHolder target;

    public BlockedUsersAdapter$ViewHolder_ViewBinding(BlockedUsersAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mProfilePhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'mProfilePhotoIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
        target.unblockButton = Utils.findRequiredViewAsType(source, R.id.unblockButton, "field 'unblockButton'", Button.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.mProfilePhotoIv = null;
        target.mNameTv = null;
        target.unblockButton = null;
        target = null;
    }
}
