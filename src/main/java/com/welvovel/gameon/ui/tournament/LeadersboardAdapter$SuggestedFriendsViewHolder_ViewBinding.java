/*
 * Sets and clears the one name text view of a leaderboard row holder. unbind may run only once,
 * and a second call throws because target is already null.
 */
package com.welvovel.gameon.ui.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class LeadersboardAdapter$SuggestedFriendsViewHolder_ViewBinding implements Unbinder {
  private LeadersboardAdapter.SuggestedFriendsViewHolder target;

  public LeadersboardAdapter$SuggestedFriendsViewHolder_ViewBinding(
      LeadersboardAdapter.SuggestedFriendsViewHolder target, View source) {
    this.target = target;

    // Fails with the field name in the message if row_leaderboard lacks nameTextView or holds
    // another view type there.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LeadersboardAdapter.SuggestedFriendsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
