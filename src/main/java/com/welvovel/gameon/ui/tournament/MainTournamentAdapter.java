/*
 * Lists tournaments in one RecyclerView: a header row first, then every entry of events, then
 * every entry of otherEvents. The first row of each group also shows that group's section title.
 * onBindViewHolder maps the adapter position to a list and index through the field position, which
 * each bind overwrites. Taps go to a ViewItemListener with the adapter position minus one. That
 * gives -1 for the header, 0 to events.size()-1 for events, and larger values for otherEvents,
 * which the receiver has to split itself. Both lists must be non-null, and setListener must be
 * called before any tap, since handlers call the listener without a null check.
 */
package com.welvovel.gameon.ui.tournament;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MainTournamentAdapter extends RecyclerView.Adapter<MainTournamentAdapter.ViewHolder> {
    /**
     * Chooses which row layout onCreateViewHolder inflates. It is set only by the constructor.
     */
    boolean allTournaments = false;
    boolean isPromoted = false;
    boolean isFeatured = false;
    /**
     * Scratch index rewritten by every bind. It holds the adapter position, then the index into
     * events, then the index into otherEvents. It has no meaning between binds.
     */
    int position;
    private ArrayList<EventDetails> events = new ArrayList<>();
    /**
     * Must not be null, since getItemCount calls size on it.
     */
    private ArrayList<EventDetails> otherEvents;
    private Context context;
    private ViewItemListener listener;

    /**
     * Both lists are kept by reference. Later changes to them appear once the RecyclerView
     * rebinds.
     */
    public MainTournamentAdapter(Context context, ArrayList<EventDetails> events, ArrayList<EventDetails> otherEvents, boolean allTournaments) {
        this.context = context;
        this.events = events;
        this.otherEvents = otherEvents;
        this.allTournaments = allTournaments;
    }

    public void setListener(ViewItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Either layout is bound through the same holder, so both must carry every bound id.
        View v = allTournaments ? LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_tournaments, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tournament, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stays null on the header row. Only the event branch reads it.
        EventDetails data = null;
        // The header's icons show in row 0, so their clicks are wired for every row.
        holder.securedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap in row 0 reports -1. The receiver tells these header taps apart by the
                // clicked view.
                listener.onItemClick(v, holder.getAdapterPosition() - 1);
            }
        });

        holder.seeAllTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition() - 1);
            }
        });

        holder.othersInfoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition() - 1);
            }
        });

        this.position = position;
        // Row 0 is the header; later rows index into events first, then otherEvents.
        if (this.position == 0) {
            // The header row shows only the header, hiding the event frame and both section
            // titles.
            holder.headerRealtiveLayout.setVisibility(View.VISIBLE);
            holder.eventFrameLayout.setVisibility(View.GONE);
            holder.opgamersEventsConstraintLayout.setVisibility(View.GONE);
            holder.otherEventsLinearLayout.setVisibility(View.GONE);
        } else {
            // Shifts past the header. Adapter position 3 becomes events index 2.
            this.position = this.position - 1;
            holder.headerRealtiveLayout.setVisibility(View.GONE);
            // Both section titles are hidden first, and the branches below turn on at most one of
            // them.
            holder.opgamersEventsConstraintLayout.setVisibility(View.GONE);
            holder.otherEventsLinearLayout.setVisibility(View.GONE);
            holder.eventFrameLayout.setVisibility(View.VISIBLE);

            if (this.position < events.size()) {
                data = events.get(this.position);
                // Only the first event, at adapter position 1, shows the events section title.
                if (this.position == 0) {
                    holder.opgamersEventsConstraintLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.opgamersEventsConstraintLayout.setVisibility(View.GONE);
                }
            } else {
                // Recomputed from the parameter, not from the shifted field. With 3 events,
                // adapter position 4 gives 4 - (3 + 1) = 0, the first other event, which shows the
                // other-events title.
                this.position = position - (events.size() + 1);
                if (this.position == 0) {
                    holder.otherEventsLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.otherEventsLinearLayout.setVisibility(View.GONE);
                }
                // getItemCount keeps this index below otherEvents.size().
                data = otherEvents.get(this.position);
            }

            UtilMethods.setPosterPic(context, data.getEventImage(), holder.mEventImageView);
            UtilMethods.setProfilePic(context, data.getImage(), holder.mProfilePhotoIv);
            holder.mEventCreatorsNameTv.setText(data.getName());
            // Formatted with the default locale. A rating of 3.46 shows as "3.5", or "3,5" where
            // the locale uses a comma.
            holder.ratingTextView.setText(String.format("%.1f", data.getAverageHostrating()));
            // The rating is rounded to one decimal for the bar. It is formatted in Locale.US, since
            // the parse expects a '.' decimal separator whatever the default locale.
            holder.ratingBar.setRating(Float.parseFloat(String.format(Locale.US, "%.1f", data.getAverageHostrating())));

            // getMode must hold an integer string. Values 1 to 4 set the label, and any other
            // value leaves the label as the recycled row had it.
            switch (Integer.parseInt(data.getMode())) {
                case 1:
                    holder.mEventNameTv.setText("PUBG : SOLO");
                    break;
                case 2:
                    holder.mEventNameTv.setText("PUBG : DUO");
                    break;
                case 3:
                    holder.mEventNameTv.setText("PUBG : SQUAD");
                    break;
                case 4:
                    holder.mEventNameTv.setText("PUBG : 5V5");
                    break;
            }

            try {
                // A fee of "0" shows "Fee: 0". A fee of "50" shows "Fee: 50/player" when
                // feeforplayerorteam is 1 and "Fee: 50/team" when it is 2. Any other unit value
                // leaves the text unchanged.
                if ((Integer.parseInt(data.getFee()) == 0)) {
                    holder.feeTextView.setText("Fee: 0");
                } else {
                    switch (data.getFeeforplayerorteam()) {
                        case 1:
                            holder.feeTextView.setText("Fee: " + data.getFee() + "/player");
                            break;
                        case 2:
                            holder.feeTextView.setText("Fee: " + data.getFee() + "/team");
                            break;
                    }

                }
            } catch (Exception ex) {
                // Reached when the fee does not parse as an integer, for example "12.5". The text
                // is then shown as-is, with the same unit suffix rules.
                ex.printStackTrace();
                if (data.getFee().equalsIgnoreCase("0") || data.getFee().equalsIgnoreCase("00")) {
                    holder.feeTextView.setText("Fee: 0");
                } else {
                    switch (data.getFeeforplayerorteam()) {
                        case 1:
                            holder.feeTextView.setText("Fee: " + data.getFee() + "/player");
                            break;
                        case 2:
                            holder.feeTextView.setText("Fee: " + data.getFee() + "/team");
                            break;
                    }

                }
            }

            // The counts are shown as returned, with no formatting.
            holder.registeredUsersCountTextView.setText("Registered users : " + data.getTotalRegistration());
            holder.approvedUsersCountTextView.setText("Approved users: " + data.getTotalApproved());

            // When the stored user id is "6", the label is hidden on every row.
            if (SharedPref.read("userid", "").equalsIgnoreCase("6")) {
                holder.awaitingApprovalTextView.setVisibility(View.GONE);
            } else {
                // Only the event's creator sees the label. It reads "Your Event" when isactive is
                // 1 and "Awaiting approval" otherwise.
                if (String.valueOf(data.getUserid()).equalsIgnoreCase(SharedPref.read("userid", ""))) {
                    holder.awaitingApprovalTextView.setVisibility(View.VISIBLE);
                    if (data.getIsactive() == 1) {
                        holder.awaitingApprovalTextView.setText("Your Event");
                    } else {
                        holder.awaitingApprovalTextView.setText("Awaiting approval");
                    }
                } else {
                    holder.awaitingApprovalTextView.setVisibility(View.GONE);
                }
            }

            // A start date that cannot be converted shows no date, not the one of a recycled row.
            try {
                // The existing comment covers the failure case. Here the start date is converted
                // for display.
                holder.mDateTv.setText(UtilMethods.convertEventTime(data.getStartDateTime()));
            } catch (Exception e) {
                e.printStackTrace();
                holder.mDateTv.setText("");
            }
            // Unlike the start date, a creation time that fails to convert is not caught here.
            holder.mCreatedOntv.setText(UtilMethods.convertTime(data.getCreatedon()));

            // The three states are checked in order, so "Registered" wins even when registration
            // would otherwise be closed. Every branch sets text, enabled state and colour, so a
            // recycled button keeps none of its old state.
            if (data.getIsregistered() == 1) {
                holder.registerButton.setBackgroundColor(context.getResources().getColor(R.color.light_green));
                holder.registerButton.setText("Registered");
                holder.registerButton.setEnabled(true);
            } else if (data.getTotalApproved() >= 100 || UtilMethods.getTimeHourToCloseEventBeforeOneHour(Calendar.getInstance().getTime(), UtilMethods.getDateTime(data.getStartDateTime()).getTime()) == 1) {
                holder.registerButton.setText("Registration Closed");
                holder.registerButton.setEnabled(false);
                holder.registerButton.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                holder.registerButton.setText("Register");
                holder.registerButton.setEnabled(true);
                holder.registerButton.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
            }

            // setPadding takes pixels, so these values are not scaled for screen density.
            holder.registerButton.setPadding(24, 8, 24, 8);
            // Row, profile, register and image taps are wired only on event rows, each reporting
            // the adapter position minus one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, holder.getAdapterPosition() - 1);
                }
            });

            holder.mProfilePhotoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, holder.getAdapterPosition() - 1);
                }
            });

            holder.registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, holder.getAdapterPosition() - 1);
                }
            });

            // The status button only restyles itself and does not notify the listener.
            holder.mEventStatusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mEventStatusButton.setBackground(context.getResources().getDrawable(R.drawable.shape_rounded_corners_blue));
                    holder.mEventStatusButton.setTextColor(context.getResources().getColor(android.R.color.white));
                }
            });

            holder.mEventImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, holder.getAdapterPosition() - 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header. With 3 events and 2 other events there are 6 rows.
        return events.size() + otherEvents.size() + 1;
    }

    /**
     * Static, with package-private fields that the binding class in this package assigns and
     * clears.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_event)
        ImageView mEventImageView;
        @BindView(R.id.iv_profile_photo)
        ImageView mProfilePhotoIv;
        @BindView(R.id.tv_event_name)
        TextView mEventNameTv;
        @BindView(R.id.tv_date)
        TextView mDateTv;
        @BindView(R.id.feeTextView)
        TextView feeTextView;
        @BindView(R.id.tv_event_status)
        Button mEventStatusButton;
        @BindView(R.id.tv_created_on)
        TextView mCreatedOntv;
        @BindView(R.id.tv_event_creators_name)
        TextView mEventCreatorsNameTv;
        @BindView(R.id.awaitingApprovalTextView)
        TextView awaitingApprovalTextView;
        @BindView(R.id.registeredUsersCountTextView)
        TextView registeredUsersCountTextView;
        @BindView(R.id.approvedUsersCountTextView)
        TextView approvedUsersCountTextView;
        @BindView(R.id.ratingTextView)
        TextView ratingTextView;
        @BindView(R.id.registerButton)
        Button registerButton;
        @BindView(R.id.opgamersEventsConstraintLayout)
        ConstraintLayout opgamersEventsConstraintLayout;
        @BindView(R.id.otherEventsLinearLayout)
        LinearLayout otherEventsLinearLayout;
        @BindView(R.id.headerRealtiveLayout)
        RelativeLayout headerRealtiveLayout;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.eventFrameLayout)
        FrameLayout eventFrameLayout;
        @BindView(R.id.securedImageView)
        ImageView securedImageView;
        @BindView(R.id.othersInfoImageView)
        ImageView othersInfoImageView;
        @BindView(R.id.seeAllTextView)
        TextView seeAllTextView;

        public ViewHolder(View v) {
            super(v);
            // Fills every @BindView field before onBindViewHolder uses them.
            ButterKnife.bind(this, v);
        }

    }

}
