/*
 * Binds a results row's ImageView to the resultImageView id when the row holder is created, and
 * clears it on unbind. Because target is set to null on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class ResultsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResultsAdapter.ViewHolder target;

  public ResultsAdapter$ViewHolder_ViewBinding(ResultsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.resultImageView = Utils.findRequiredViewAsType(source, R.id.resultImageView, "field 'resultImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResultsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultImageView = null;
  }
}
