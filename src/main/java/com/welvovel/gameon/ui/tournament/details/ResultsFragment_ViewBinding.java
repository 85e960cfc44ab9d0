/*
 * Binds the results RecyclerView to its field and forwards debounced taps on the add-results
 * button to onViewClicked. The button has no field of its own, so its view is kept here only to
 * remove the listener on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment_ViewBinding;

public class ResultsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResultsFragment target;

  private View addResultsButtonView;

  public ResultsFragment_ViewBinding(final ResultsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.resultsRecyclerView = Utils.findRequiredViewAsType(source, R.id.resultsRecyclerView, "field 'resultsRecyclerView'", RecyclerView.class);
    View view;
    // The error text names only the method because no field is bound to this button.
    view = Utils.findRequiredView(source, R.id.addResultsButton, "method 'onViewClicked'");
    addResultsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultsRecyclerView = null;

    addResultsButtonView.setOnClickListener(null);
    addResultsButtonView = null;

    super.unbind();
  }
}
