/*
 * Shows a chat conversation in a RecyclerView, one row per MessageDetail, drawn either as the
 * signed-in user's own message or as someone else's. Every row inflates one layout that holds both
 * a "my" bubble and an "other" bubble. bindMessage compares the sender id with the login id of the
 * hosting ChatActivity, shows one bubble and hides the other. Clicks on a row or on either image,
 * and a date string for each bound row, go to the TextListener; bindMessage calls that listener
 * unconditionally, so it must be set before rows are bound.
 */
package com.welvovel.gameon.ui.inbox.chat;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.TextListener;
import com.welvovel.gameon.bean.MessageDetail;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The empty list is replaced in the constructor. The caller's list is stored as is, so
     * getItemCount and binding read it as it stands when RecyclerView asks.
     */
    private ArrayList<MessageDetail> messages = new ArrayList<>();
    private TextListener listener;


    /**
     * The context must be a ChatActivity, because bindMessage casts it to read the login user id.
     */
    public ChatAdapter(Context context, ArrayList<MessageDetail> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setOnItemClickListener(TextListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, because every row uses the same row_chat layout.
        return inflateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is the only place holders are created.
        bindMessage((ViewHolder) holder, position);

    }


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat, parent, false);
        return new ViewHolder(view);
    }


    public void bindMessage(ViewHolder holder, int position) {

        final MessageDetail messageDetail = messages.get(position);

        // The sender id is turned into text and compared without regard to case. For example,
        // sender id 42 and login id "42" match, so the row takes the "my" branch.
        if (String.valueOf(messageDetail.getSenderid()).equalsIgnoreCase(((ChatActivity) context).getLoginUserId())) { //if sender id equals to login user id
            // Both bubbles are set on every bind because a recycled holder keeps the visibility it
            // had for its previous message.
            holder.mOtherMessageViewRl.setVisibility(View.GONE);
            holder.mMyMessageViewRl.setVisibility(View.VISIBLE);
            holder.mMyMessageTv.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
            holder.mMyTimeTv.setText(UtilMethods.newConvertServerTime(messageDetail.getCreatedon()));
            // getTextMessage must not be null. Empty text hides the text view, so a message with
            // only an image shows just the picture card.
            if (messageDetail.getTextMessage().length() > 0) {
                holder.mMyMessageTv.setVisibility(View.VISIBLE);
                holder.mMyMessageTv.setText(messageDetail.getTextMessage());
            } else {
                holder.mMyMessageTv.setVisibility(View.GONE);
            }

            // A null or empty image value hides the card. Otherwise UtilMethods.setPosterPic loads
            // the image into the "my" ImageView.
            if (messageDetail.getMessageImage() != null && !messageDetail.getMessageImage().isEmpty() ) {
                holder.mMyImageCardView.setVisibility(View.VISIBLE);
                UtilMethods.setPosterPic(context,messageDetail.getMessageImage(),holder.myChatImageIv);
            }else  {
                holder.mMyImageCardView.setVisibility(View.GONE);
            }

        } else { //if sender id not equals to login user id
            holder.mMyMessageViewRl.setVisibility(View.GONE);
            holder.mOtherMessageViewRl.setVisibility(View.VISIBLE);
            if (messageDetail.getTextMessage().length() > 0) {
                holder.mOtherMessageTv.setVisibility(View.VISIBLE);
                holder.mOtherMessageTv.setText(messageDetail.getTextMessage());
            } else {
                holder.mOtherMessageTv.setVisibility(View.GONE);
            }

            // The other side's text is shaded light_blue, while the own side uses colorAccent.
            holder.mOtherMessageTv.setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue));
            holder.mOtherTimeTv.setText(UtilMethods.newConvertServerTime(messageDetail.getCreatedon()));
            if (messageDetail.getMessageImage() != null && !messageDetail.getMessageImage().isEmpty() ) {
                holder.mOtherImageCardView.setVisibility(View.VISIBLE);
                UtilMethods.setPosterPic(context,messageDetail.getMessageImage(),holder.otherChatImageIv);
            }else  {
                holder.mOtherImageCardView.setVisibility(View.GONE);
            }


        }

        // This runs on every bind, including rebinds while scrolling. Each time it passes the
        // result of UtilMethods.compareDates for this message's creation time.
        listener.onText(UtilMethods.compareDates(messageDetail.getCreatedon()));
        //on item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it reflects moves made since
                // binding. getAdapterPosition returns RecyclerView.NO_POSITION if the row has been
                // removed.
                listener.onItemClick(v,holder.getAdapterPosition());
            }
        });

        // Both image listeners are set even though one image's card is hidden. All three clicks
        // reach the same onItemClick, so the callee tells them apart by the view it receives.
        holder.otherChatImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {               
                listener.onItemClick(v,holder.getAdapterPosition());
            }
        });
        holder.myChatImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    /**
     * The fields are package-private so that ChatAdapter$ViewHolder_ViewBinding can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_other_messageView)
        RelativeLayout mOtherMessageViewRl;
        @BindView(R.id.rl_my_messageView)
        RelativeLayout mMyMessageViewRl;
        @BindView(R.id.tv_other_time)
        TextView mOtherTimeTv;
        @BindView(R.id.tv_my_time)
        TextView mMyTimeTv;
        @BindView(R.id.tv_others_message)
        TextView mOtherMessageTv;
        @BindView(R.id.tv_my_message)
        TextView mMyMessageTv;
        @BindView(R.id.cv_photo_other)
        CardView mOtherImageCardView;
        @BindView(R.id.cv_photo_my)
        CardView mMyImageCardView;
        @BindView(R.id.myChatImageIv)
        ImageView myChatImageIv;
        @BindView(R.id.otherChatImageIv)
        ImageView otherChatImageIv;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's view through the matching binding class.
            // It must run before bindMessage touches any field.
            ButterKnife.bind(this, view);
        }

    }
}
