/*
 * Binds SearchFriendActivity's search view and result list by id after the base activity's own
 * bindings; Utils.findRequiredViewAsType throws if either view is absent from the layout or has a
 * different type.
 */
package com.welvovel.gameon.ui.searchfriend;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class SearchFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchFriendActivity target;

    public SearchFriendActivity_ViewBinding(SearchFriendActivity target, View source) {
        // Runs first so the base activity's views are bound before these two.
        super(target, source);

        this.target = target;

        target.friendSearchView = Utils.findRequiredViewAsType(source, R.id.friendSearchView, "field 'friendSearchView'", SearchView.class);
        target.friendSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.friendSearchRecyclerView, "field 'friendSearchRecyclerView'", RecyclerView.class);
    }
}
