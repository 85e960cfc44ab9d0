/*
 * Wires the thirteen view fields of a tournament row holder to the views of an inflated row, and
 * later clears them. The constructor looks up each view by resource id under the given root and
 * stores it straight into the holder. It fails at once when an id is missing or its view has
 * another type. unbind sets the holder reference and then every field to null, and it may run only
 * once.
 */
package com.welvovel.gameon.ui.tournament;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class TournamentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so null here is how unbind knows the bindings were
     * already cleared.
     */
    private TournamentAdapter.ViewHolder holder;

    /**
     * source must be the row root the holder was built on. findRequiredViewAsType throws
     * IllegalStateException naming the quoted field when an id is absent or its view is not of the
     * given class, so every row layout used with this holder must carry all thirteen ids with
     * matching types.
     */
    public TournamentAdapter$ViewHolder_ViewBinding(TournamentAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.mEventImageView = Utils.findRequiredViewAsType(source, R.id.imageView_event, "field 'mEventImageView'", ImageView.class);
        holder.mProfilePhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'mProfilePhotoIv'", ImageView.class);
        holder.mEventNameTv = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTv'", TextView.class);
        holder.feeTextView = Utils.findRequiredViewAsType(source, R.id.feeTextView, "field 'feeTextView'", TextView.class);
        holder.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        // The view under this id must be a Button or a subclass of it, or the cast check throws.
        holder.mEventStatusButton = Utils.findRequiredViewAsType(source, R.id.tv_event_status, "field 'mEventStatusButton'", Button.class);
        holder.mCreatedOntv = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'mCreatedOntv'", TextView.class);
        holder.mEventCreatorsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_event_creators_name, "field 'mEventCreatorsNameTv'", TextView.class);
        holder.awaitingApprovalTextView = Utils.findRequiredViewAsType(source, R.id.awaitingApprovalTextView, "field 'awaitingApprovalTextView'", TextView.class);
        holder.registeredUsersCountTextView = Utils.findRequiredViewAsType(source, R.id.registeredUsersCountTextView, "field 'registeredUsersCountTextView'", TextView.class);
        holder.approvedUsersCountTextView = Utils.findRequiredViewAsType(source, R.id.approvedUsersCountTextView, "field 'approvedUsersCountTextView'", TextView.class);
        holder.ratingTextView = Utils.findRequiredViewAsType(source, R.id.ratingTextView, "field 'ratingTextView'", TextView.class);
        holder.registerButton = Utils.findRequiredViewAsType(source, R.id.registerButton, "field 'registerButton'", Button.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local so it can be cleared before the views are released; a
        // second call finds null and throws.
        TournamentAdapter.ViewHolder holder1 = this.holder;
        if (holder1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;

            // Nulling each field drops the holder's references to the row's views.
            holder1.mEventImageView = null;
            holder1.mProfilePhotoIv = null;
            holder1.mEventNameTv = null;
            holder1.feeTextView = null;
            holder1.mDateTv = null;
            holder1.mEventStatusButton = null;
            holder1.mCreatedOntv = null;
            holder1.mEventCreatorsNameTv = null;
            holder1.awaitingApprovalTextView = null;
            holder1.registeredUsersCountTextView = null;
            holder1.approvedUsersCountTextView = null;
            holder1.ratingTextView = null;
            holder1.registerButton = null;
        }
    }
}
