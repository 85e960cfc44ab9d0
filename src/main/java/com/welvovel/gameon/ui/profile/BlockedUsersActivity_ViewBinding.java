/*
 * Butter Knife binding for BlockedUsersActivity: after the base class binds its own views, it
 * looks up the grid by id in source and stores it in the activity's field, failing if the view is
 * missing or of another type.
 */
package com.welvovel.gameon.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class BlockedUsersActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BlockedUsersActivity target;

    public BlockedUsersActivity_ViewBinding(BlockedUsersActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mBlockedUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_blocked, "field 'mBlockedUserRecyclerView'", RecyclerView.class);
    }
}
