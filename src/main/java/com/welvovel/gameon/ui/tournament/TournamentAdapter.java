/*
 * Feeds a RecyclerView with one row per EventDetails in the list given at construction, inflating
 * one of two row layouts picked by the allTournaments flag. onBindViewHolder fills each row from
 * its event: images, creator block, rating, mode label, fee text, registration counts, an owner
 * badge checked against the stored user id, dates, and a register button whose label, color and
 * enabled state follow the registration rules. Clicks on the row, the profile photo and the
 * register button all go to the listener set by setClickListener, with the holder's adapter
 * position at click time.
 */
package com.welvovel.gameon.ui.tournament;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;
import java.util.Calendar;

public class TournamentAdapter extends RecyclerView.Adapter<TournamentAdapter.ViewHolder> {

    private Context context;
    private ViewItemListener clickListener;

    /**
     * The empty list is replaced by the constructor's argument, which is stored as the same
     * reference, so getItemCount and binding read whatever the caller's list holds.
     */
    private ArrayList<EventDetails> events = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder, when a holder is created.
     */
    boolean allTournaments = false;


    public TournamentAdapter(Context context, ArrayList<EventDetails> events, boolean allTournaments) {
        this.context = context;
        this.events = events;
        this.allTournaments = allTournaments;
    }

    public void setClickListener(ViewItemListener clickListener) {
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts must contain every id the ViewHolder binds, because each binding is
        // required and a missing one throws while the holder is built. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = allTournaments ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_all_tournaments, parent, false): LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tournament, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        EventDetails event = events.get(position);

        UtilMethods.setPosterPic(context,event.getEventImage(),holder.mEventImageView);

        UtilMethods.setProfilePic(context,event.getImage(),holder.mProfilePhotoIv);

        // Creator details are hidden for events posted by user id 6
        if(event.getUserid()==6){
            holder.mEventCreatorsNameTv.setText("");
            holder.mEventCreatorsNameTv.setVisibility(View.GONE);
            holder.mProfilePhotoIv.setVisibility(View.GONE);
        }else{
            holder.mEventCreatorsNameTv.setVisibility(View.VISIBLE);
            holder.mProfilePhotoIv.setVisibility(View.VISIBLE);
            holder.mEventCreatorsNameTv.setText(event.getName());
        }
        // Formats to two decimals in the default locale, so an average of 4.5 shows as 4.50.
        holder.ratingTextView.setText(String.format("%.2f",event.getAverageHostrating()));
        // getMode() must hold an integer string, otherwise parseInt throws NumberFormatException;
        // modes 1 to 4 map to the four labels.
        switch (Integer.parseInt(event.getMode())){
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

        // The fee is compared as text, so only exactly "0" takes this branch. With fee "50" and
        // feeforplayerorteam 2 the other branch shows "Fee: 50/team".
        if(event.getFee().equalsIgnoreCase("0")){
            holder.feeTextView.setText("Fee: "+event.getFee());
        }
        else{
            switch (event.getFeeforplayerorteam()) {
                case 1:
                    holder.feeTextView.setText("Fee: " + event.getFee() + "/player");
                    break;

                case 2:
                    holder.feeTextView.setText("Fee: " + event.getFee() + "/team");
                    break;
            }
        }

        holder.registeredUsersCountTextView.setText("Registered users : "+event.getTotalRegistration());
        holder.approvedUsersCountTextView.setText("Approved users: "+ event.getTotalApproved());

        // The numeric user id is turned into a string and compared with the stored "userid", whose
        // default is empty, so with nothing stored no row counts as the user's own. With userid 42
        // and a stored "42" the badge shows, reading "Your Event" when isactive is 1.
        if(String.valueOf(event.getUserid()).equalsIgnoreCase(SharedPref.read("userid",""))) {
            holder.awaitingApprovalTextView.setVisibility(View.VISIBLE);
            if(event.getIsactive()==1) {
                holder.awaitingApprovalTextView.setText("Your Event");
            }else {
                holder.awaitingApprovalTextView.setText("Awaiting approval");
            }
        }
        else {
            holder.awaitingApprovalTextView.setVisibility(View.GONE);
        }

        // If the start time cannot be converted, the error is printed and the date view is
        // cleared, so it does not keep a recycled row's date.
        try {
            holder.mDateTv.setText(UtilMethods.convertEventTime(event.getStartDateTime()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.mDateTv.setText("");
        }

        holder.mCreatedOntv.setText(UtilMethods.convertTime(event.getCreatedon()));
        // Registration stays open below 100 approved users and until the cut-off before the start
        if(event.getIsregistered()==1) {
            holder.registerButton.setBackgroundColor(context.getResources().getColor(R.color.light_green));
            holder.registerButton.setText("Registered");
            holder.registerButton.setEnabled(true);
        } else if( event.getTotalApproved()<100 && UtilMethods.getTimeHourToCloseEventBeforeOneHour(Calendar.getInstance().
                getTime(), UtilMethods.getDateTime(event.getStartDateTime()).getTime())!=1)
        {
            holder.registerButton.setText("Register");
            holder.registerButton.setEnabled(true);
            holder.registerButton.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
        }else{
            holder.registerButton.setText("Registration Closed");
            holder.registerButton.setEnabled(false);
            holder.registerButton.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }
        // Padding, in pixels, is set after the branch has chosen the background, so all three
        // button states end with the same insets.
        holder.registerButton.setPadding(24, 8, 24, 8);

        // Listeners are replaced on each bind and read getAdapterPosition only when clicked, so a
        // click reports the row's current position even after items move. clickListener is used
        // without a null check, so a click before setClickListener throws.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, holder.getAdapterPosition());

            }
        });
        holder.mProfilePhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, holder.getAdapterPosition());

            }
        });

        // Forwards to the same onItemClick as the row, so the listener tells the sources apart by
        // the view it receives. While the button is disabled, Android delivers it no click.
        holder.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, holder.getAdapterPosition());

            }
        });


        // Only restyles the status button itself; nothing is passed to clickListener.
        holder.mEventStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mEventStatusButton.setBackground(context.getResources().getDrawable(R.drawable.shape_rounded_corners_blue));
                holder.mEventStatusButton.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        });

    }

    @Override
    public int getItemCount() {
        return events.size();
    }


    /**
     * Fields are package-visible so the binding class in the same package can assign them
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView_event)
        ImageView mEventImageView;

        @BindView(R.id.iv_profile_photo)
        ImageView mProfilePhotoIv;

        @BindView(R.id.tv_event_name)
        TextView mEventNameTv;

        @BindView(R.id.feeTextView)
        TextView feeTextView;

        @BindView(R.id.tv_date)
        TextView mDateTv;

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

        public ViewHolder(final View view) {
            super(view);

            // ButterKnife.bind finds the binding class by this class's binary name plus
            // _ViewBinding and runs its constructor, which fills all thirteen fields. The Unbinder
            // it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
