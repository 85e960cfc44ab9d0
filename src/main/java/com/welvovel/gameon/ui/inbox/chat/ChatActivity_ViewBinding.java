/*
 * Binds ChatActivity's header, list and input field after the base binding, and points the send
 * and attach icons at onViewClicked. All five fields and both icons are required lookups, so the
 * layout must contain every id with the named types.
 */
package com.welvovel.gameon.ui.inbox.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

/**
 * Binds the chat header, list and message field, and routes send and attach taps to onViewClicked.
 */
public class ChatActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChatActivity target;

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
        target.mProfileIv = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIv'", ImageView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target.mChatRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'mChatRecyclerView'", RecyclerView.class);
        target.mMessageEt = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageEt'", EditText.class);
        // One debounced listener serves both icons. Butter Knife's DebouncingOnClickListener
        // ignores further clicks until the next frame, so a quick double tap on send emits only
        // once.
        DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked tells the two icons apart by view id.
                target.onViewClicked(v);
            }
        };
        Utils.findRequiredView(source, R.id.iv_send, "method 'onViewClicked'").setOnClickListener(clickListener);
        Utils.findRequiredView(source, R.id.iv_attach, "method 'onViewClicked'").setOnClickListener(clickListener);
    }
}
