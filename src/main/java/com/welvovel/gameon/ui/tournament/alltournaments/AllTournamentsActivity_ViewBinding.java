/*
 * Finds each view the activity needs in the inflated layout and assigns it to the activity's
 * field. Every clickable view gets a debounced listener that calls the one onViewClicked, which
 * tells the views apart by id.
 */
package com.welvovel.gameon.ui.tournament.alltournaments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

/**
 * Binds the list, the filter views and the retry text, and routes the clickable ones to
 * onViewClicked.
 */
public class AllTournamentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllTournamentsActivity target;

  private View applyView;

  private View allView;

  private View dateView;

  private View retryView;

  public AllTournamentsActivity_ViewBinding(final AllTournamentsActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type.
    target.allTournamentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.allTournamentsRecyclerView, "field 'allTournamentsRecyclerView'", RecyclerView.class);
    target.modeSpinner = Utils.findRequiredViewAsType(source, R.id.modeSpinner, "field 'modeSpinner'", Spinner.class);
    target.paidSpinner = Utils.findRequiredViewAsType(source, R.id.paidSpinner, "field 'paidSpinner'", Spinner.class);
    target.daySpinner = Utils.findRequiredViewAsType(source, R.id.daySpinner, "field 'daySpinner'", Spinner.class);
    // dateTextView is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.dateTextView, "field 'dateTextView' and method 'onViewClicked'");
    target.dateTextView = Utils.castView(view, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    dateView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retryTv, "field 'retryTv' and method 'onViewClicked'");
    target.retryTv = Utils.castView(view, R.id.retryTv, "field 'retryTv'", TextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The apply and all buttons have no fields; they only get listeners.
    view = Utils.findRequiredView(source, R.id.applyButton, "method 'onViewClicked'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allButton, "method 'onViewClicked'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
