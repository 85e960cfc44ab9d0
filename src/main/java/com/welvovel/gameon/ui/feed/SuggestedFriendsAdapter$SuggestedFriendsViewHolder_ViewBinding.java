/*
 * Fills a suggested-friend row holder's photo, name and add-friend fields from its row view.
 * unbind can run only once and then clears all three fields.
 */
package com.welvovel.gameon.ui.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class SuggestedFriendsAdapter$SuggestedFriendsViewHolder_ViewBinding implements Unbinder {
  private SuggestedFriendsAdapter.SuggestedFriendsViewHolder target;

  public SuggestedFriendsAdapter$SuggestedFriendsViewHolder_ViewBinding(
      SuggestedFriendsAdapter.SuggestedFriendsViewHolder target, View source) {
    this.target = target;

    // The layout ids differ from the field names; each lookup throws if its id is missing.
    target.mProfileIv = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'mProfileIv'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.addFriendTextView = Utils.findRequiredViewAsType(source, R.id.addFriendTextView, "field 'addFriendTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestedFriendsAdapter.SuggestedFriendsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileIv = null;
    target.nameTextView = null;
    target.addFriendTextView = null;
  }
}
