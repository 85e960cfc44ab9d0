/*
 * Feeds a RecyclerView with friends from a list shared with the owning activity. Whether the list
 * belongs to the signed-in user decides the row layout and whether the message button shows; it
 * does so when myId equals othersId, ignoring case. Every tap on a row, its action icon or its
 * message button goes to the one listener with the tapped view and the current adapter position.
 * The listener tells the taps apart by view id.
 */
package com.welvovel.gameon.ui.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.Result;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;

public class FriendsListAdapter extends RecyclerView.Adapter<FriendsListAdapter.ViewHolder> {
    private ViewItemListener listener;
    private Context context;
    private ArrayList<Result> friends = new ArrayList<>();
/**
 * The list owner's id and the current user's id, kept by each adapter instance.
 */
public String othersId;
private String myId;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.actionImageView)
        ImageView actionImageView;
        @BindView(R.id.iv_profile)
        ImageView mProfileIv;
        @BindView(R.id.sendMssageButton)
        Button sendMssageButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * myId must not be null, since every bind and every view-type query calls equalsIgnoreCase on
     * it.
     */
    public FriendsListAdapter(Context context, ArrayList<Result> friends,String othersId,String myId) {
        this.context = context;
        this.friends = friends;
        this.othersId=othersId;
        this.myId=myId;
    }

    public void setListener(ViewItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
       // Any type other than 204 falls through to the layout for another user's list.
       if (viewType==204){
           view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_friend, parent, false);

       }else
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Result result = friends.get(position);
        holder.mNameTv.setText(result.getUsername());
        UtilMethods.setProfilePic(context, result.getImage(), holder.mProfileIv);

        // The message button is bound in both layouts and is only hidden, not removed, for another
        // user's list.
        if (myId.equalsIgnoreCase(othersId)){
            holder.sendMssageButton.setVisibility(View.VISIBLE);
        }else{
            holder.sendMssageButton.setVisibility(View.GONE);

        }

        // These listeners are set again on each bind and replace those of the holder's previous
        // item; each reads the position when clicked, so a moved row reports where it is now.
        holder.actionImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });

        holder.sendMssageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    // 204: the user's own friends, 205: another user's friends
    @Override
    public int getItemViewType(int position) {
        // All rows in one adapter get the same type, because the result depends only on the two
        // ids and not on position.
        if (myId.equalsIgnoreCase(othersId)){
            return 204;
        }else{
            return 205;
        }
    }
}
