/*
 * Feeds a RecyclerView that shows a profile screen built from one row layout whose sections are
 * shown or hidden per position: a spacer, a header filled from a UsersDetail, then one card per
 * post in the list. For the owner's profile the user is parsed in the constructor from the stored
 * "user_details" JSON. For someone else's profile it stays null until setUser supplies it and
 * rebinds every row. Every clickable view in every row reports to one shared ViewItemListener,
 * passing the clicked view and a position. That listener must be set before any row can be
 * clicked, because the click handlers call it without checking for null.
 */
package com.welvovel.gameon.ui.profile;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {
    /**
     * Used to load the header's strings and to give Glide and UtilMethods a context for image
     * loading.
     */
    private Context context;
    /**
     * Only created when ownProfile is true. Otherwise it stays null.
     */
    Gson gson;
    private ViewItemListener itemClickListener;
    /**
     * The constructor replaces this with the caller's own list object rather than a copy. Post i
     * sits at adapter position i + 2, and like toggles change these PostDetail objects in place.
     */
    private ArrayList<PostDetail> items = new ArrayList<>();
    /**
     * Data for the header row. While it is null, position 1 gets no header content, only the click
     * listeners.
     */
    UsersDetail user;
    /**
     * Picks the header's owner controls (edit, add post, add photo) over the visitor controls
     * (friend state, more options, block).
     */
    private boolean ownProfile;

    /**
     * The stored user details are read even for other profiles but parsed only when ownProfile is
     * true. A visitor adapter therefore shows no header until setUser is called.
     */
    public ProfileAdapter(Context context, ArrayList<PostDetail> list, boolean ownProfile) {
        this.context = context;
        this.ownProfile = ownProfile;
        String userDetails = SharedPref.read("user_details", "");
        this.items = list;
        if (ownProfile) {
            this.gson = new Gson();
            this.user = this.gson.fromJson(userDetails, UsersDetail.class);
        }
    }

    /**
     * Must be set before the first click: every handler in onBindViewHolder calls this listener
     * directly.
     */
    public void setItemClickListener(ViewItemListener viewItemListener) {
        this.itemClickListener = viewItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is a single view type. Every position inflates row_profile, the viewType argument
        // is ignored, and onBindViewHolder decides which section each row shows.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_profile, viewGroup, false));
    }

    // Position 0 is a spacer, position 1 the profile header; posts start at position 2.
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        if (i == 0) {
            viewHolder.spacer.setVisibility(View.VISIBLE);
            viewHolder.profileFrame.setVisibility(View.GONE);
            viewHolder.postCard.setVisibility(View.GONE);
        } else if (i == 1 && this.user != null) {
            // Owner view: the fab shows the edit icon, the post and photo controls appear, and the
            // visitor menu is hidden. mBlockTv and mFriendRequestRl are not changed on this path.
            if (this.ownProfile) {
                viewHolder.mAddEditFab.setVisibility(View.VISIBLE);
                viewHolder.addPostLinearLayout.setVisibility(View.VISIBLE);
                viewHolder.mAddEditFab.setImageResource(R.drawable.ic_mode_edit_black_24dp);
                viewHolder.mAddPofilePhotoIv.setVisibility(View.VISIBLE);
                viewHolder.showEventsTextView.setVisibility(View.VISIBLE);
                viewHolder.mMoreProfileOptionsIv.setVisibility(View.GONE);
            } else if (this.user != null) {
                viewHolder.mMoreProfileOptionsIv.setVisibility(View.VISIBLE);
                viewHolder.addPostLinearLayout.setVisibility(View.GONE);
                viewHolder.mAddPofilePhotoIv.setVisibility(View.GONE);
                viewHolder.showEventsTextView.setVisibility(View.GONE);
                if (this.user.getIsFriend().equalsIgnoreCase("1")) {
                    viewHolder.mFriendRequestRl.setVisibility(View.GONE);
                    viewHolder.mAddEditFab.setVisibility(View.VISIBLE);
                    viewHolder.mAddEditFab.setImageResource(R.drawable.ic_chat_white_24dp);
                } else if (this.user.getIsFriend().equalsIgnoreCase("2")) {
                    viewHolder.mFriendRequestRl.setVisibility(View.GONE);
                    viewHolder.mAddEditFab.setVisibility(View.VISIBLE);
                    viewHolder.mAddEditFab.setImageResource(R.drawable.ic_add_friend);
                } else if (this.user.getIsFriend().equalsIgnoreCase("0") && Integer.parseInt(this.user.getRequestSendByMe()) > 0) {
                    viewHolder.mFriendRequestRl.setVisibility(View.VISIBLE);
                    viewHolder.requestAcceptLayout.setVisibility(View.GONE);
                    viewHolder.mRequestDescTextView.setText(R.string.request_sent);

                    viewHolder.mAddEditFab.setVisibility(View.GONE);
                } else if (this.user.getIsFriend().equalsIgnoreCase("0") && this.user.getRequestSendByMe().equalsIgnoreCase("0")) {
                    viewHolder.mFriendRequestRl.setVisibility(View.VISIBLE);
                    viewHolder.requestAcceptLayout.setVisibility(View.VISIBLE);
                    viewHolder.mAddEditFab.setVisibility(View.GONE);
                    viewHolder.mRequestDescTextView.setText(R.string.friend_request_recieved);
                }
                // The block option is hidden in every visitor case. The owner path never changes
                // it.
                viewHolder.mBlockTv.setVisibility(View.GONE);
            }
            if (this.user != null) {
                // Both branches produce the same label, the count followed by " friends". For
                // example, 5 gives "5 friends".
                if (this.user.getTotalFriends() > 0) {
                    TextView textView = viewHolder.mFriendsCountTv;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(this.user.getTotalFriends());
                    stringBuilder.append(" friends");
                    textView.setText(stringBuilder.toString());
                } else {
                    TextView textView2 = viewHolder.mFriendsCountTv;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(this.user.getTotalFriends());
                    stringBuilder2.append(" friends");
                    textView2.setText(stringBuilder2.toString());
                }
                viewHolder.spacer.setVisibility(View.GONE);
                viewHolder.profileFrame.setVisibility(View.VISIBLE);
                viewHolder.postCard.setVisibility(View.GONE);
                viewHolder.nameTextView.setText(this.user.getInGameName());
                viewHolder.fullNameTextView.setText(this.user.getClanTagName());
                // The event count and average rating appear only for users who have hosted events.
                // Otherwise both views are hidden so the row shows no empty labels.
                if (this.user.getTotalHostEvents() > 0) {
                    viewHolder.totalEventsTextView.setVisibility(View.VISIBLE);
                    viewHolder.averageRatingTextView.setVisibility(View.VISIBLE);
                    TextView textView3 = viewHolder.totalEventsTextView;
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append(this.context.getString(R.string.total_events_hosted));
                    stringBuilder3.append(" ");
                    stringBuilder3.append(this.user.getTotalHostEvents());
                    textView3.setText(stringBuilder3.toString());
                    TextView textView4 = viewHolder.averageRatingTextView;
                    StringBuilder stringBuilder4 = new StringBuilder();
                    stringBuilder4.append(this.context.getString(R.string.average_rating));
                    stringBuilder4.append(" ");
                    // Formats with two decimals using the device's default locale, so 4.5 becomes
                    // "4.50", or "4,50" where the comma is the decimal separator. It is prefixed
                    // by the label string and a space.
                    stringBuilder4.append(String.format("%.2f", this.user.getAverageHostrating()));
                    textView4.setText(stringBuilder4.toString());
                } else {
                    viewHolder.totalEventsTextView.setVisibility(View.GONE);
                    viewHolder.averageRatingTextView.setVisibility(View.GONE);
                }
                // The profile image is requested at 200×200 pixels and loaded asynchronously into
                // the header photo.
                Glide.with(this.context).load(this.user.getImage()).apply(new RequestOptions().override(200, 200)).into(viewHolder.profilePhotoIv);
            }
        } else if (i > 1) {
            viewHolder.spacer.setVisibility(View.GONE);
            viewHolder.profileFrame.setVisibility(View.GONE);
            viewHolder.postCard.setVisibility(View.VISIBLE);
            PostDetail post = this.items.get(i - 2);
            viewHolder.statusTextView.setText(post.getDescription());
            int partSelected;
            TextView textView5;
            StringBuilder stringBuilder5;
            // The label uses the singular for any count of 1 or less, so 0 gives "0 like" and 3
            // gives "3 likes".
            if (post.getTotalLikes() > 1) {
                textView5 = viewHolder.likeTextView;
                stringBuilder5 = new StringBuilder();
                stringBuilder5.append(String.valueOf(post.getTotalLikes()));
                stringBuilder5.append(" likes");
                textView5.setText(stringBuilder5.toString());
                // partSelected is always 0 below. As a visibility it equals View.VISIBLE, and as a
                // drawable id in setCompoundDrawablesWithIntrinsicBounds it means no drawable at
                // the top, right or bottom.
                partSelected = 0;
            } else {
                partSelected = 0;
                textView5 = viewHolder.likeTextView;
                stringBuilder5 = new StringBuilder();
                stringBuilder5.append(String.valueOf(post.getTotalLikes()));
                stringBuilder5.append(" like");
                textView5.setText(stringBuilder5.toString());
            }
            if (post.getTotalComments() > 1) {
                textView5 = viewHolder.commentTextView;
                stringBuilder5 = new StringBuilder();
                stringBuilder5.append(String.valueOf(post.getTotalComments()));
                stringBuilder5.append(" comments");
                textView5.setText(stringBuilder5.toString());
            } else {
                textView5 = viewHolder.commentTextView;
                stringBuilder5 = new StringBuilder();
                stringBuilder5.append(String.valueOf(post.getTotalComments()));
                stringBuilder5.append(" comment");
                textView5.setText(stringBuilder5.toString());
            }
            // A null or empty image URL hides the poster. Otherwise the poster is made visible,
            // and UtilMethods loads the image into it.
            if (post.getPostImage() == null || post.getPostImage().isEmpty()) {
                viewHolder.posterIv.setVisibility(View.GONE);
            } else {
                viewHolder.posterIv.setVisibility(partSelected);
                UtilMethods.setPosterPic(this.context, post.getPostImage(), viewHolder.posterIv);
            }
            // Any isLike value other than 0 counts as liked and gets the selected heart in red. A
            // value of 0 gets the outline heart in grey.
            if (this.items.get(i - 2).getIsLike() == 0) {
                viewHolder.likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_unselected, partSelected, partSelected, partSelected);
                viewHolder.likeTextView.setTextColor(Color.parseColor("#808080"));
            } else {
                viewHolder.likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_selected, partSelected, partSelected, partSelected);
                viewHolder.likeTextView.setTextColor(Color.parseColor("#ffff4444"));
            }
            // Toggles the like on the PostDetail itself and adjusts its count by one. It then
            // redraws only this row's like label, without notifying the adapter, and reports the
            // post index to the listener. The index comes from i as it was at bind time, so it
            // stays correct only while rows are rebound whenever positions shift. Example: 1 like,
            // toggled off, becomes "0 like". Toggled on from 1, it becomes "2 likes".
            viewHolder.likeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ProfileAdapter.this.items.get(i - 2).getIsLike() == 0) {
                        ProfileAdapter.this.items.get(i - 2).setIsLike(1);
                        PostDetail post = ProfileAdapter.this.items.get(i - 2);
                        post.setTotalLikes(post.getTotalLikes() + 1);
                        viewHolder.likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_selected, 0, 0, 0);
                        viewHolder.likeTextView.setTextColor(Color.parseColor("#ffff4444"));
                    } else {
                        ProfileAdapter.this.items.get(i - 2).setIsLike(0);
                        PostDetail post = ProfileAdapter.this.items.get(i - 2);
                        post.setTotalLikes(post.getTotalLikes() - 1);
                        viewHolder.likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_unselected, 0, 0, 0);
                        viewHolder.likeTextView.setTextColor(Color.parseColor("#808080"));
                    }
                    TextView textView = viewHolder.likeTextView;
                    StringBuilder stringBuilder = new StringBuilder();
                    int totalLikes = ProfileAdapter.this.items.get(i - 2).getTotalLikes();
                    stringBuilder.append(String.valueOf(totalLikes));
                    stringBuilder.append(totalLikes > 1 ? " likes" : " like");
                    textView.setText(stringBuilder.toString());
                    ProfileAdapter.this.itemClickListener.onItemClick(view, i - 2);
                }
            });
        }
        // These listeners are attached on every bind and for every row type, including the spacer
        // and the header. Each reads getAdapterPosition() at click time. Only the post menu and
        // "show events" subtract 2 to give a list index. All other views report the raw adapter
        // position, so the listener has to use the view to tell which offset applies. Example: on
        // the post at position 5, the menu reports 3 but a comment click reports 5.
        viewHolder.moreOptionsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition() - 2);
            }
        });
        viewHolder.showEventsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because this view sits in the header at position 1, the position passed here is
                // normally -1.
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition() - 2);
            }
        });
        viewHolder.mAddEditFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.mShowFriendsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.addPostLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.posterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.mBlockTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.mMoreProfileOptionsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.mAddPofilePhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileAdapter.this.itemClickListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the spacer and the header. An empty post list still yields 2
        // rows.
        return this.items.size() + 2;
    }

    /**
     * Replaces the header data and rebinds every row, posts included, because
     * notifyDataSetChanged() does not target position 1 alone.
     */
    public void setUser(UsersDetail usersDetail) {
        this.user = usersDetail;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of all three sections of row_profile, because each row toggles among them.
     * The annotated fields are filled by ButterKnife, and the rest are looked up directly in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.acceptButton)
        Button acceptButton;
        Space spacer;
        FrameLayout profileFrame;
        CardView postCard;
        TextView statusTextView;
        TextView likeTextView;
        TextView commentTextView;
        TextView nameTextView;
        TextView fullNameTextView;
        ImageView profilePhotoIv;
        @BindView(R.id.fab_add_edit)
        FloatingActionButton mAddEditFab;
        @BindView(R.id.iv_add_profile_photo)
        ImageView mAddPofilePhotoIv;
        @BindView(R.id.ll_add_post)
        LinearLayout addPostLinearLayout;
        @BindView(R.id.averageRatingTextView)
        TextView averageRatingTextView;
        @BindView(R.id.tv_block)
        TextView mBlockTv;
        @BindView(R.id.tv_friends_count)
        TextView mFriendsCountTv;
        @BindView(R.id.rl_friend_request)
        RelativeLayout mFriendRequestRl;
        @BindView(R.id.tv_desc)
        TextView mRequestDescTextView;
        @BindView(R.id.tv_show_friends)
        TextView mShowFriendsTv;
        @BindView(R.id.iv_more_options_profile)
        ImageView mMoreProfileOptionsIv;
        @BindView(R.id.fl_profile_photo)
        FrameLayout mProfilePhotoFl;
        ImageView moreOptionsIv;
        @BindView(R.id.rejectButton)
        Button rejectButton;
        @BindView(R.id.requestAcceptLayout)
        LinearLayout requestAcceptLayout;
        @BindView(R.id.tv_show_events)
        TextView showEventsTextView;
        @BindView(R.id.totalEventsTextView)
        TextView totalEventsTextView;
        ImageView posterIv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields first and throws if any of them is missing from the
            // layout. The direct lookups that follow return null for a missing id instead of
            // failing.
            ButterKnife.bind(this, itemView);
            this.spacer = itemView.findViewById(R.id.space);
            this.profileFrame = itemView.findViewById(R.id.fl_profile);
            this.postCard = itemView.findViewById(R.id.cv_post);
            this.statusTextView = itemView.findViewById(R.id.tv_status);
            this.likeTextView = itemView.findViewById(R.id.tv_like);
            this.commentTextView = itemView.findViewById(R.id.tv_comment);
            this.nameTextView = itemView.findViewById(R.id.tv_name);
            this.fullNameTextView = itemView.findViewById(R.id.tv_fullname);
            this.profilePhotoIv = itemView.findViewById(R.id.iv_profile_photo);
            this.moreOptionsIv = itemView.findViewById(R.id.iv_more_options);
            this.posterIv = itemView.findViewById(R.id.iv_poster);
        }
    }
}
