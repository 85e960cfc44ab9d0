/*
 * Fills an InboxFragment's view fields from its inflated layout once the base binding's
 * constructor has run. Each lookup is a required Butter Knife lookup, so the layout must hold all
 * three ids with views of the named types, or binding throws.
 */
package com.welvovel.gameon.ui.inbox;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment_ViewBinding;

/**
 * Binds the conversation list, its refresh layout and the empty-state text.
 */
public class InboxFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the fragment whose fields this binding filled.
     */
    private InboxFragment target;

    public InboxFragment_ViewBinding(InboxFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mInboxRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_inbox, "field 'mInboxRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noMessagesTextView = Utils.findRequiredViewAsType(source, R.id.noMessagesTextView, "field 'noMessagesTextView'", TextView.class);
    }
}
