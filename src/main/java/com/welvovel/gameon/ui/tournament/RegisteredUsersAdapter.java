/*
 * Shows a tournament's registration requests, one row per user, with in-game name, clan tag,
 * profile picture and, for a matching viewer, the payment screenshot. onBindViewHolder picks one
 * of two row variants. When the stored "userid" equals the adapter's userId, the row shows approve
 * and reject controls; otherwise the approve view alone acts as a read-only status label. In both
 * variants isactive sets the state: 1 is confirmed with a slot line, 2 is rejected, and any other
 * value is pending. Every clickable part calls the same ViewItemListener with the clicked view and
 * the row's current position.
 */
package com.welvovel.gameon.ui.tournament;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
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
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RegisteredUsersAdapter extends RecyclerView.Adapter<RegisteredUsersAdapter.ViewHolder> {

    /**
     * Receives every click from every row. It must be set before any row can be clicked, because
     * each handler calls it directly.
     */
    private ViewItemListener listener;
    private Context context;
    /**
     * Compared as a string with the "userid" value read from SharedPref on each bind, which picks
     * the row variant.
     */
    private int userId;
    /**
     * Public and held by reference, so callers can edit entries and then notify the adapter.
     * Binding and getItemCount always read this list.
     */
    public ArrayList<RegisteredUsersResponse.Registeruserdetail> users = new ArrayList<>();

    public RegisteredUsersAdapter(Context context,
                                  ArrayList<RegisteredUsersResponse.Registeruserdetail> users,
                                  int userId) {
        this.context = context;
        this.users = users;
        this.userId = userId;
    }

    public void setItemListener(ViewItemListener listener) {
        this.listener = listener;
    }
@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_registered_user, parent, false);
    return new ViewHolder(view);
}

@Override
public void onBindViewHolder(final ViewHolder holder, final int position) {
            RegisteredUsersResponse.Registeruserdetail user = users.get(position);
            holder.inGameNameTextView.setText(user.getInGameName());
            holder.fullNameTextView.setText(user.getClanTagName());
        UtilMethods.setProfilePic(context, user.getProfilepic(), holder.profileImageView);

        // Only the last row shows the spacer; with 5 users, position 4 gets it. Every other row
        // sets GONE explicitly, because a reused holder may still be VISIBLE from an earlier last
        // row.
        if(position==users.size()-1){
            holder.space.setVisibility(View.VISIBLE);
        }else{
            holder.space.setVisibility(View.GONE);
        }
        // The logged-in user matches the adapter's user id: show the approve/reject controls
        if (String.valueOf(userId).equalsIgnoreCase(SharedPref.read("userid", ""))) {
            // Visibility is set on every bind because holders are reused across rows, and the
            // other variant hides some of these views.
            holder.approveRegistrationRequest.setVisibility(View.VISIBLE);
            holder.rejectRegistrationRequest.setVisibility(View.VISIBLE);
            holder.paymentScreenshotImageView.setVisibility(View.VISIBLE);

            // A null or empty image URL loads nothing and clears the view, so a reused holder does
            // not show an earlier row's screenshot.
            if(user.getImage()!=null && !user.getImage().isEmpty()){
                Picasso.with(context)
                        .load(user.getImage())
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.img_loading)
                        .into(holder.paymentScreenshotImageView);
            }else{
                Picasso.with(context).cancelRequest(holder.paymentScreenshotImageView);
                holder.paymentScreenshotImageView.setImageDrawable(null);
            }

            // isactive 1 is confirmed: approve becomes a green "Slot confirmed" label, reject
            // turns grey, and the slot line appears.
            if (user.getIsactive() == 1) {
                holder.approveRegistrationRequest.setText("Slot confirmed");
                holder.approveRegistrationRequest.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_green_approved));
                holder.approveRegistrationRequest.setTextColor(Color.parseColor("#ffffff"));
                holder.rejectRegistrationRequest.setText(R.string.reject);
                holder.rejectRegistrationRequest.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_gray));
                holder.rejectRegistrationRequest.setTextColor(Color.parseColor("#acacac"));
                holder.slotNumberTextView.setVisibility(View.VISIBLE);

                // With no slot number the line reads "SLOT : not assigned"; a slot of 7 reads
                // "SLOT : 7".
                if (user.getSlotnumber() == null) {
                    holder.slotNumberTextView.setText("SLOT : not assigned");
                } else {
                    holder.slotNumberTextView.setText("SLOT : " + user.getSlotnumber());
                }

            } else if (user.getIsactive() == 2) {
                // isactive 2 is rejected: the reject control turns red with the rejected label,
                // approve stays grey, and the slot line is hidden.
                holder.slotNumberTextView.setVisibility(View.GONE);
                holder.approveRegistrationRequest.setText(context.getString(R.string.approve));
                holder.approveRegistrationRequest.setTextColor(Color.parseColor("#aaaaaa"));
                holder.approveRegistrationRequest.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_gray));
                holder.rejectRegistrationRequest.setText(R.string.rejected);
                holder.rejectRegistrationRequest.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_red_button));
                holder.rejectRegistrationRequest.setTextColor(Color.parseColor("#ffffff"));

            } else {
                // Any other isactive value, for example 0, leaves both controls grey with their
                // approve and reject labels and hides the slot line.
                holder.slotNumberTextView.setVisibility(View.GONE);
                holder.approveRegistrationRequest.setText(context.getResources().getString(R.string.approve));
                holder.approveRegistrationRequest.setTextColor(Color.parseColor("#aaaaaa"));
                holder.approveRegistrationRequest.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_gray));
                holder.rejectRegistrationRequest.setText(R.string.reject);
                holder.rejectRegistrationRequest.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_gray));
                holder.rejectRegistrationRequest.setTextColor(Color.parseColor("#acacac"));

            }
            // Approve clicks are wired only in this variant. In the other variant the approve view
            // serves as a status label.
            holder.approveRegistrationRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so the
                    // listener gets the row's current index. It can be RecyclerView.NO_POSITION
                    // while the adapter is updating.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else {
            // A non-matching viewer sees neither the reject control nor the screenshot. The
            // approve view stays visible to show the request's status.
            holder.rejectRegistrationRequest.setVisibility(View.GONE);
            holder.paymentScreenshotImageView.setVisibility(View.GONE);
            holder.approveRegistrationRequest.setVisibility(View.VISIBLE);
            // Status labels here: 1 shows slot confirmed in green with the slot line, 2 shows
            // rejected in red, and any other value shows pending approval in grey.
            if (user.getIsactive() == 1) {

                holder.approveRegistrationRequest.setText(context.getString(R.string.slot_confirmed));
                holder.approveRegistrationRequest.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_green_approved));
                holder.approveRegistrationRequest.setTextColor(Color.parseColor("#ffffff"));

                holder.slotNumberTextView.setVisibility(View.VISIBLE);
                if (user.getSlotnumber() == null) {
                    holder.slotNumberTextView.setText("SLOT : not assigned");
                } else {
                    holder.slotNumberTextView.setText("SLOT : " + user.getSlotnumber());
                }

            } else if (user.getIsactive() == 2) {
                holder.approveRegistrationRequest.setText(R.string.rejected);
                holder.approveRegistrationRequest.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_red_button));
                holder.approveRegistrationRequest.setTextColor(Color.parseColor("#ffffff"));
                holder.slotNumberTextView.setVisibility(View.GONE);

            } else {

                holder.approveRegistrationRequest.setText(context.getString(R.string.pending_approval));
                holder.approveRegistrationRequest.setTextColor(Color.parseColor("#aaaaaa"));
                holder.approveRegistrationRequest.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_gray));
                holder.slotNumberTextView.setVisibility(View.GONE);

            }
        }
        // Padding is set after every background change, because setting a background drawable can
        // replace a view's padding with the drawable's own. These values are in pixels.
        holder.approveRegistrationRequest.setPadding(24, 8, 24, 8);
        holder.rejectRegistrationRequest.setPadding(24, 8, 24, 8);

        // The whole row, reject, details, profile picture and screenshot all make the same
        // listener call, so only the passed view tells these clicks apart.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        // The reject handler is set in both variants; while the control is GONE it cannot receive
        // clicks.
        holder.rejectRegistrationRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        holder.detailsRegistrationRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        holder.profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        holder.paymentScreenshotImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
}

    @Override
    public int getItemCount() {
            return users.size();
        }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profileImageView)
        ImageView profileImageView;

        @BindView(R.id.paymentScreenshotImageView)
        ImageView paymentScreenshotImageView;

        @BindView(R.id.inGameNameTextView)
        TextView inGameNameTextView;
        @BindView(R.id.fullNameTextView)
        TextView fullNameTextView;

        /**
         * Acts as the approve button or as a status label, depending on the viewer and isactive.
         */
        @BindView(R.id.approveRegistrationRequest)
        TextView approveRegistrationRequest;
        @BindView(R.id.rejectRegistrationRequest)
        TextView rejectRegistrationRequest;
        @BindView(R.id.detailsRegistrationRequest)
        TextView detailsRegistrationRequest;
        @BindView(R.id.slotNumberTextView)
        TextView slotNumberTextView;
        /**
         * Spacer that is visible only under the last row.
         */
        @BindView(R.id.space)
        Space space;

        public ViewHolder(View view) {
            super(view);
            // The @BindView fields are filled from the row view here and are usable only after
            // this call.
            ButterKnife.bind(this, view);
        }
    }
}
