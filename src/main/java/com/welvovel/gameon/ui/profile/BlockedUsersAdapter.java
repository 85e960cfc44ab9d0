/*
 * Feeds a RecyclerView with blocked users, one row per entry of a list shared with the owning
 * activity, showing each user's name and profile photo. A tap on a row's unblock button goes to
 * the listener given by setListener, together with the row's current adapter position, and the
 * activity decides what to do. The listener has to be set before any unblock button is tapped,
 * because the click handler calls it without a null check.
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
import com.welvovel.gameon.bean.BlockedUsersListResponse;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;

public class BlockedUsersAdapter extends RecyclerView.Adapter<BlockedUsersAdapter.ViewHolder> {
    private ViewItemListener listener;
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so changes the caller makes
     * show up once it calls notifyDataSetChanged.
     */
    private ArrayList<BlockedUsersListResponse.Result > users=new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_profile_photo)
        ImageView mProfilePhotoIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.unblockButton)
        Button unblockButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public BlockedUsersAdapter(Context context, ArrayList<BlockedUsersListResponse.Result > users) {
        this.context=context;
        this.users=users;

    }

    public void setListener(ViewItemListener listener) {
        this.listener=listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        view=LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blocked_users,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BlockedUsersListResponse.Result user=users.get(position);

        holder.mNameTv.setText(user.getName());
        UtilMethods.setProfilePic(context,user.getImage(),holder.mProfilePhotoIv);

        // Whole-row taps are taken and ignored; only the unblock button reaches the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.unblockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bound position,
                // because rows can be rebound or moved after binding; it is -1 when the holder no
                // longer belongs to an item.
                listener.onItemClick(v,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
