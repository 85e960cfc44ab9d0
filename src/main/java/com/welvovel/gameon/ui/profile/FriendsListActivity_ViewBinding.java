/*
 * Butter Knife binding for FriendsListActivity: after the base binding, it looks up the friends
 * RecyclerView and the count TextView by id in source and stores them in the activity, failing if
 * either is missing or of another type.
 */
package com.welvovel.gameon.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class FriendsListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FriendsListActivity target;

    public FriendsListActivity_ViewBinding(FriendsListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mFriendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_friends, "field 'mFriendsRecyclerView'", RecyclerView.class);
        target.friendsCountTextView = Utils.findRequiredViewAsType(source, R.id.friendsCountTextView, "field 'friendsCountTextView'", TextView.class);
    }
}
