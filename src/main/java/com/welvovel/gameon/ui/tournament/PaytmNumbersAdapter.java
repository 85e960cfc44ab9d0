/*
 * Shows registered users in a RecyclerView, one row each, with profile picture, in-game name,
 * phone number and squad name. Rows are inflated from row_registered_numbers, and ButterKnife
 * binds their views in the ViewHolder. onBindViewHolder then copies one list entry into those
 * views. The adapter reads the caller's list directly, so the owner edits that list and then calls
 * notifyDataSetChanged to refresh the rows.
 */
package com.welvovel.gameon.ui.tournament;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.RegisteredUsersResponse;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;

public class PaytmNumbersAdapter extends RecyclerView.Adapter<PaytmNumbersAdapter.ViewHolder> {

    private ViewItemListener listener;
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list by reference, so later edits
     * by the caller are what the rows show once the adapter is notified.
     */
    private ArrayList<RegisteredUsersResponse.Registeruserdetail> items = new ArrayList<>();

    public PaytmNumbersAdapter(Context context, ArrayList<RegisteredUsersResponse.Registeruserdetail> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemListener(ViewItemListener listener) {
        this.listener = listener;
    }
@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
    // params, while attaching the row is left to the RecyclerView.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_registered_numbers, parent, false);
    return new ViewHolder(view);
}

@Override
public void onBindViewHolder(ViewHolder holder, final int position) {
            RegisteredUsersResponse.Registeruserdetail item = items.get(position);
        UtilMethods.setProfilePic(context, item.getProfilepic(), holder.profilePhotoImageView);
            holder.userNameTextView.setText(item.getInGameName());
            holder.phoneNumberTextView.setText(item.getPhoneno());
            // The squad line is the entry's name with a fixed prefix, so a name of "Alpha" shows
            // as "SQUAD : Alpha".
            holder.squadTextView.setText("SQUAD : " + item.getName());
}

    @Override
    public int getItemCount() {
            // An empty list yields zero rows. The count follows the shared list, so it changes
            // only as the owner changes that list.
            return items.size();
        }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profilePhotoImageView)
        ImageView profilePhotoImageView;
        @BindView(R.id.userNameTextView)
        TextView userNameTextView;
        @BindView(R.id.phoneNumberTextView)
        TextView phoneNumberTextView;
        @BindView(R.id.squadTextView)
        TextView squadTextView;

        public ViewHolder(View view) {
            super(view);
            // The four @BindView fields are filled from the row view here and are usable only
            // after this call.
            ButterKnife.bind(this, view);
        }
    }
}
