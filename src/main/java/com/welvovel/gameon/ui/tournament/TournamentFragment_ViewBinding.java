/*
 * Links the fields of TournamentFragment to views found under the given root view and sends clicks
 * on six of those views to onViewClick. Each lookup requires its id to be present in the layout,
 * so a missing or wrongly typed view fails while the binding is built, not on first use. Views
 * that need both a field and a click listener are found once as plain views and then cast, so one
 * object serves both purposes.
 */
package com.welvovel.gameon.ui.tournament;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment_ViewBinding;

public class TournamentFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment whose fields are filled and whose onViewClick gets the clicks.
   */
  private TournamentFragment target;

  /**
   * This and the five fields below keep the views that were given click listeners.
   */
  private View addTournamentView;

  private View retryView;

  private View securedView;

  private View giveAwayView;

  private View othersInfoView;

  private View seeAllView;

  public TournamentFragment_ViewBinding(final TournamentFragment target, View source) {
    // Lets BaseFragment_ViewBinding bind its own fields first.
    super(target, source);

    this.target = target;

    // Reused for each view that gets a click listener.
    View view;
    // Views bound with Utils.findRequiredViewAsType are not given click listeners here.
    target.mOpgamersTournamentsRv = Utils.findRequiredViewAsType(source, R.id.mOpgamersTournamentsRv, "field 'mOpgamersTournamentsRv'", RecyclerView.class);
    target.mLoadingLAV = Utils.findRequiredViewAsType(source, R.id.lav_loading, "field 'mLoadingLAV'", LottieAnimationView.class);
    // Kept as a plain View for setOnClickListener and then cast for the typed field; the message
    // names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.ic_add_tournament, "field 'addTournamentFab' and method 'onViewClick'");
    target.addTournamentFab = Utils.castView(view, R.id.ic_add_tournament, "field 'addTournamentFab'", FloatingActionButton.class);
    addTournamentView = view;
    // DebouncingOnClickListener ignores a repeat click that comes too soon after the last, so one
    // tap starts at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.loadingTextView, "field 'loadingTextView'", TextView.class);
    // A click here leads onViewClick to hide this view and request the tournaments again.
    view = Utils.findRequiredView(source, R.id.retryTv, "field 'retryTv' and method 'onViewClick'");
    target.retryTv = Utils.castView(view, R.id.retryTv, "field 'retryTv'", TextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.swipreRefereshLayout = Utils.findRequiredViewAsType(source, R.id.swipreRefereshLayout, "field 'swipreRefereshLayout'", SwipeRefreshLayout.class);
    target.loadingLL = Utils.findRequiredViewAsType(source, R.id.loadingLL, "field 'loadingLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.securedImageView, "field 'securedImageView' and method 'onViewClick'");
    target.securedImageView = Utils.castView(view, R.id.securedImageView, "field 'securedImageView'", ImageView.class);
    securedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.giveAwayImageView, "field 'giveAwayImageView' and method 'onViewClick'");
    target.giveAwayImageView = Utils.castView(view, R.id.giveAwayImageView, "field 'giveAwayImageView'", ImageView.class);
    giveAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.leaderboardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.leaderboardsRecyclerView, "field 'leaderboardsRecyclerView'", RecyclerView.class);
    target.othersTournamentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.othersTournamentsRecyclerView, "field 'othersTournamentsRecyclerView'", RecyclerView.class);
    target.eventsTournamentsRv = Utils.findRequiredViewAsType(source, R.id.eventsTournaments, "field 'eventsTournamentsRv'", RecyclerView.class);
    // This view and seeAllTextView get only a click route to onViewClick and no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.othersInfoImageView, "method 'onViewClick'");
    othersInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeAllTextView, "method 'onViewClick'");
    seeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
