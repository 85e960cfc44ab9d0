/*
 * Shows a list of notifications in a RecyclerView, one row per GetNotificationResponse.Data, with
 * every row using the same layout. bindNotification fills the name, time and avatar and shades the
 * row by its read state. It then switches on the notification type to choose the message text, the
 * type icon and whether the star shows. Clicks on the row and on the avatar go to one
 * ViewItemListener, set through setOnItemClickListener or the public field. The caller's list is
 * kept by reference, not copied.
 */
package com.welvovel.gameon.ui.notification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.GetNotificationResponse;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<GetNotificationResponse.Data> notifications = new ArrayList<>();
    /**
     * This field is public, so it can also be assigned directly instead of through
     * setOnItemClickListener.
     */
    public ViewItemListener listener;


    public NotificationAdapter(Context context, ArrayList<GetNotificationResponse.Data> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    public void setOnItemClickListener(ViewItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, because all rows use row_notification.
        return inflateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNotification((ViewHolder) holder, position);

    }


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false);
        return new ViewHolder(view);
    }


    public void bindNotification(final ViewHolder holder, int position) {

        final GetNotificationResponse.Data notification = notifications.get(position);
        // Every case of the switch below sets the name again, and the like and comment cases may
        // extend it with a count.
        holder.mNameTv.setText(notification.getName());
        // The shown time comes from the modified value, passed through UtilMethods.convertTime.
        holder.mTimeTv.setText(UtilMethods.convertTime(notification.getModified()));
        UtilMethods.setProfilePic(context, notification.getImage(), holder.mProfilePhotoIv);

        // An isread of 0 gives the light gray background. Any other value gives black, and both
        // branches are needed because rows are recycled.
        if (notification.getIsread() == 0) {
            //unread notification background color
            holder.linearLayoutView.setBackgroundColor(context.getResources().getColor(R.color.colorLightGray));
        } else {
            //read notification background color
            holder.linearLayoutView.setBackgroundColor(context.getResources().getColor(R.color.black));

        }

        //compare notification type to change various notification display
        switch (notification.getNotificationType()) {

            //friend request
            case 1:
                // Every case sets the star, the name, the message and the icon, so a recycled row
                // never keeps values from another type. Types 1, 2 and 8 show the name and message
                // as given with the friend request icon. Only type 8 shows the star.
                holder.startImageView.setVisibility(View.GONE);//hide star
                holder.mNameTv.setText(notification.getName());
                holder.mMessageTv.setText(notification.getMessage());
                holder.mNotificationTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_friend_request));
                break;

            case 8:
                holder.startImageView.setVisibility(View.VISIBLE);//show star
                holder.mNameTv.setText(notification.getName());
                holder.mMessageTv.setText(notification.getMessage());
                holder.mNotificationTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_friend_request));

                break;

            //register event
            case 10:
                holder.startImageView.setVisibility(View.GONE);
                holder.mNameTv.setText(notification.getName());
                // When event details exist, the first event's name is appended in quotes. For
                // example, the message "joined" and the event "Cup" give: joined "Cup".
                if (notification.getEventdetails().size() > 0) {
                    holder.mMessageTv.setText(notification.getMessage() + " \"" + notification.getEventdetails().get(0).getEventName() + "\"");
                } else {
                    holder.mMessageTv.setText(notification.getMessage());
                }
                holder.mNotificationTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_register));
                break;

            //like post
            case 3:
                holder.startImageView.setVisibility(View.GONE);
                if (notification.getPostdetails().size() > 0) {
                    // A totalLikes of 4 gives "Name and 3 others". A value of 1 or less shows the
                    // name alone.
                    if (notification.getPostdetails().get(0).getTotalLikes() > 1) {
                        holder.mNameTv.setText(notification.getName() + " and " + (notification.getPostdetails().get(0).getTotalLikes() - 1) + " others");
                        // A description shorter than 20 characters is shown whole, and a longer
                        // one is cut to its first 20 characters. "..." is added inside the quotes
                        // either way, so a 25-character description shows 20 characters followed
                        // by "...".
                        if (notification.getPostdetails().get(0).getDescription().length() < 20) {
                            holder.mMessageTv.setText(notification.getMessage() + " \"" + notification.getPostdetails().get(0).getDescription() + "...\"");
                        } else {
                            holder.mMessageTv.setText(notification.getMessage() + " \"" + notification.getPostdetails().get(0).getDescription().substring(0, 20) + "...\"");
                        }
                    } else {
                        holder.mNameTv.setText(notification.getName());
                        if (notification.getPostdetails().get(0).getDescription().length() < 20) {
                            // In the single-like branch the fixed text "Like your post" replaces
                            // the notification's own message.
                            holder.mMessageTv.setText("Like your post " + "\"" + notification.getPostdetails().get(0).getDescription() + "...\"");
                        } else {
                            holder.mMessageTv.setText("Like your post " + "\"" + notification.getPostdetails().get(0).getDescription().substring(0, 20) + "...\"");
                        }
                    }
                } else {
                    // With no post details, the name and message are shown as given.
                    holder.mNameTv.setText(notification.getName());
                    holder.mMessageTv.setText(notification.getMessage());

                }
                holder.mNotificationTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_hearted));

                break;

            //comment on post
            case 4:
                holder.startImageView.setVisibility(View.GONE);
                if (notification.getPostdetails().size() > 0) {
                    // The comment branch counts the others from totalComments, as the like branch
                    // does from totalLikes.
                    if (notification.getPostdetails().get(0).getTotalComments() > 1) {
                        // A totalComments of 3 gives "Name and 2 others".
                        holder.mNameTv.setText(notification.getName() + " and " + (notification.getPostdetails().get(0).getTotalComments() - 1) + " others");
                    } else {
                        holder.mNameTv.setText(notification.getName());
                    }
                    // Unlike the like case, the description cut is applied once after the name is
                    // chosen, whatever the count.
                    if (notification.getPostdetails().get(0).getDescription().length() < 20) {
                        holder.mMessageTv.setText(notification.getMessage() + " \"" + notification.getPostdetails().get(0).getDescription() + "...\"");
                    } else {
                        holder.mMessageTv.setText(notification.getMessage() + " \"" + notification.getPostdetails().get(0).getDescription().substring(0, 20) + "...\"");
                    }
                } else {
                    holder.mNameTv.setText(notification.getName());
                    holder.mMessageTv.setText(notification.getMessage());
                }
                holder.mNotificationTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_commented));

                break;

            case 2:
                holder.startImageView.setVisibility(View.GONE);
                holder.mNameTv.setText(notification.getName());
                holder.mMessageTv.setText(notification.getMessage());
                holder.mNotificationTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_friend_request));

                break;

            // Unknown types show no star and use the register icon.
            default:
                holder.startImageView.setVisibility(View.GONE);
                holder.mNameTv.setText(notification.getName());
                holder.mMessageTv.setText(notification.getMessage());
                holder.mNotificationTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_register));

                break;

        }


        //on item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. It is RecyclerView.NO_POSITION if the row
                // has been removed since binding.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        //handle profile click to go to user details
        holder.mProfilePhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reaches the same onItemClick as a row click, so the callee tells an avatar
                // tap from a row tap by the view v it receives.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }


    /**
     * The fields are package-private so that NotificationAdapter$ViewHolder_ViewBinding can assign
     * them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.tv_time)
        TextView mTimeTv;
        @BindView(R.id.tv_message)
        TextView mMessageTv;
        @BindView(R.id.iv_profile_photo)
        ImageView mProfilePhotoIv;
        @BindView(R.id.iv_type)
        ImageView mNotificationTypeIv;
        @BindView(R.id.startImageView)
        ImageView startImageView;
        @BindView(R.id.linearLayoutView)
        LinearLayout linearLayoutView;


        public ViewHolder(View view) {
            super(view);
            // Binds the annotated fields to this row's views. They stay null until this call.
            ButterKnife.bind(this, view);
        }

    }
}
