/*
 * Fills the four view fields of a SearchFriendAdapter row holder from the inflated row and clears
 * them on unbind. The constructor looks each view up by id and expected type and throws if one is
 * missing. unbind works once per binding: it drops the target reference before clearing, so a
 * second call finds it null and throws IllegalStateException.
 */
package com.welvovel.gameon.ui.searchfriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class SearchFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchFriendAdapter.ViewHolder target;

    public SearchFriendAdapter$ViewHolder_ViewBinding(SearchFriendAdapter.ViewHolder target, View source) {
        this.target = target;

        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
        target.inGameNameTextView = Utils.findRequiredViewAsType(source, R.id.inGameNameTextView, "field 'inGameNameTextView'", TextView.class);
        target.fullNameTextView = Utils.findRequiredViewAsType(source, R.id.fullNameTextView, "field 'fullNameTextView'", TextView.class);
        target.addFriendOrSendTextView = Utils.findRequiredViewAsType(source, R.id.addFriendOrSendTextView, "field 'addFriendOrSendTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Held in a local so the fields can still be cleared after the member reference is set to
        // null.
        SearchFriendAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImageView = null;
        target.inGameNameTextView = null;
        target.fullNameTextView = null;
        target.addFriendOrSendTextView = null;
    }
}
