/*
 * Fills a likes row holder's photo and name fields from its row view, and clears both on unbind.
 */
package com.welvovel.gameon.ui.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class PostLikesAdapter$PostLikesViewHolder_ViewBinding implements Unbinder {
  private PostLikesAdapter.PostLikesViewHolder target;

  public PostLikesAdapter$PostLikesViewHolder_ViewBinding(PostLikesAdapter.PostLikesViewHolder target,
      View source) {
    this.target = target;

    target.mProfileIv = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIv'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'mNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PostLikesAdapter.PostLikesViewHolder target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileIv = null;
    target.mNameTextView = null;
  }
}
