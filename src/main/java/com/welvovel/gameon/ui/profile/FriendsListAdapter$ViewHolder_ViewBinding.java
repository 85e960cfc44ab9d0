/*
 * Butter Knife binding for one friend row. The constructor fills the holder's name, action icon,
 * profile image and message button fields from the row view. Each id must be present with the
 * expected type, so every row layout used with this holder has to contain all four views. unbind
 * clears the fields and the target, and a second call returns at once.
 */
package com.welvovel.gameon.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class FriendsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FriendsListAdapter.ViewHolder target;

    public FriendsListAdapter$ViewHolder_ViewBinding(FriendsListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
        target.actionImageView = Utils.findRequiredViewAsType(source, R.id.actionImageView, "field 'actionImageView'", ImageView.class);
        target.mProfileIv = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIv'", ImageView.class);
        target.sendMssageButton = Utils.findRequiredViewAsType(source, R.id.sendMssageButton, "field 'sendMssageButton'", Button.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.mNameTv = null;
        target.actionImageView = null;
        target.mProfileIv = null;
        target.sendMssageButton = null;
        target = null;
    }
}
