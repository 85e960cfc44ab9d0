/*
 * Binds a list of conversation summaries to inbox rows and passes row taps to a listener. The
 * adapter holds the caller's list by reference and never copies it, so the owner changes the list
 * and then notifies the adapter. A tap reports the holder's current adapter position, not the
 * position it was bound at.
 */
package com.welvovel.gameon.ui.inbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.MessageChatListResponse;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;

/**
 * One row per conversation: the other user's photo and name, the last message ("Photo" for an
 * image), its time and the unread count.
 */
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MessageChatListResponse.MessageUserDetail> chats;
    /**
     * Must be set before any row is tapped, because onClick calls it without a null check.
     */
    private ViewItemListener itemClickListener;

    public InboxAdapter(Context context, ArrayList<MessageChatListResponse.MessageUserDetail> chats) {
        this.context = context;
        this.chats = chats;
    }

    public void setItemClickListener(ViewItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inbox, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads straight from the shared list, so the list must not change without the adapter
        // being notified.
        MessageChatListResponse.MessageUserDetail chat = chats.get(position);
        UtilMethods.setProfilePic(context, chat.getImage(), holder.profileImageView);
        holder.nameTextView.setText(chat.getInGameName());
        // A non-empty image wins over the text, so a message that has both shows only "Photo".
        if (chat.getMessageImage() != null && !chat.getMessageImage().isEmpty()) {
            holder.messageTextView.setText("Photo");
        } else {
            holder.messageTextView.setText(chat.getTextMessage());
        }
        holder.timeTextView.setText(UtilMethods.convertTime(chat.getCreatedon()));
        // The badge is hidden at zero or below. The text is still set on every bind, so a recycled
        // row never keeps an old count.
        holder.unreadTextView.setVisibility(chat.getTotalUnRead() > 0 ? View.VISIBLE : View.GONE);
        holder.unreadTextView.setText(String.valueOf(chat.getTotalUnRead()));
        // A new listener is attached on each bind. getAdapterPosition() is read at tap time, so
        // the position stays correct after inserts or removals, and it can be -1 (NO_POSITION)
        // during a layout pass.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * Caches the row's views once per inflated layout so that binding avoids repeated findViewById
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImageView;
        TextView nameTextView;
        TextView messageTextView;
        TextView timeTextView;
        TextView unreadTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            profileImageView = (ImageView) itemView.findViewById(R.id.iv_profile);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            messageTextView = (TextView) itemView.findViewById(R.id.tv_message);
            timeTextView = (TextView) itemView.findViewById(R.id.tv_time);
            unreadTextView = (TextView) itemView.findViewById(R.id.tv_unread_count);
        }
    }
}
