/*
 * Binds MyTournamentsActivity's tab layout and events list after the base binding. Both are
 * required lookups, so the layout must hold these ids with these types.
 */
package com.welvovel.gameon.ui.profile.tournaments;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

/**
 * Binds the hosted/joined tabs and the events list.
 */
public class MyTournamentsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyTournamentsActivity target;

    public MyTournamentsActivity_ViewBinding(MyTournamentsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.mEventsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_events, "field 'mEventsRecyclerView'", RecyclerView.class);
    }
}
