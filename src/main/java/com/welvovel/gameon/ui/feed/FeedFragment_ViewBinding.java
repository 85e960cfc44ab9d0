/*
 * Binds FeedFragment's layout: each view is looked up by id, cast and stored in the matching
 * fragment field, and each clickable one gets a listener that calls the fragment's onViewClick
 * with the tapped view. The base class binds BaseFragment's own views first. The clickable views
 * are also kept in private fields here. The ll_add_post view gets only a click handler and no
 * fragment field; it shares the add-post case in onViewClick with et_post.
 */
package com.welvovel.gameon.ui.feed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment_ViewBinding;

/**
 * Binds the fragment's views when it is constructed with the fragment and the inflated root view.
 */
public class FeedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FeedFragment target;

  /**
   * References to the clickable views, kept alongside the fragment's own fields.
   */
  private View etPostView;

  private View notificationsView;

  private View inviteFriendsView;

  private View friendsSearchView;

  private View connectWithFacebookView;

  private View addPostView;

  public FeedFragment_ViewBinding(final FeedFragment target, View source) {
    // The base binding runs first, so BaseFragment's views are bound before the feed views.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming this field when the id is missing from the
    // layout, instead of leaving the field null.
    target.mFeedRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_feed, "field 'mFeedRecyclerView'", RecyclerView.class);
    // The description names both the field and the click method, so an error for a missing view
    // says which of the two needed it.
    view = Utils.findRequiredView(source, R.id.et_post, "field 'mPostEt' and method 'onViewClick'");
    target.mPostEt = Utils.castView(view, R.id.et_post, "field 'mPostEt'", EditText.class);
    etPostView = view;
    // The debouncing listener lets a fast double tap reach onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mFeedSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_feed, "field 'mFeedSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadingLav = Utils.findRequiredViewAsType(source, R.id.lav_loading, "field 'mLoadingLav'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.iv_notifications, "field 'mNotificationsIv' and method 'onViewClick'");
    target.mNotificationsIv = Utils.castView(view, R.id.iv_notifications, "field 'mNotificationsIv'", ImageView.class);
    notificationsView = view;
    // Tapping the bell goes to onViewClick, which passes the tap to the host's
    // NotificationsListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.addStatusProfileImageView = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo_add_status, "field 'addStatusProfileImageView'", ImageView.class);
    target.noFacebookFriendsTextView = Utils.findRequiredViewAsType(source, R.id.noFacebookFriendsTextView, "field 'noFacebookFriendsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inviteFriendsButton, "field 'inviteFriendsButton' and method 'onViewClick'");
    target.inviteFriendsButton = Utils.castView(view, R.id.inviteFriendsButton, "field 'inviteFriendsButton'", Button.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.viewAllTextView = Utils.findRequiredViewAsType(source, R.id.viewAllTextView, "field 'viewAllTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friendsSearchTextView, "field 'friendsSearchTextView' and method 'onViewClick'");
    target.friendsSearchTextView = Utils.castView(view, R.id.friendsSearchTextView, "field 'friendsSearchTextView'", TextView.class);
    friendsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.noPostLinearLayout = Utils.findRequiredViewAsType(source, R.id.noPostLinearLayout, "field 'noPostLinearLayout'", LinearLayout.class);
    // Tapping this button starts the Facebook login path in onViewClick.
    view = Utils.findRequiredView(source, R.id.connectWithFacebookButton, "field 'connectWithFacebookButton' and method 'onViewClick'");
    target.connectWithFacebookButton = Utils.castView(view, R.id.connectWithFacebookButton, "field 'connectWithFacebookButton'", Button.class);
    connectWithFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.suggestedFriendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestedFriendsRecyclerView, "field 'suggestedFriendsRecyclerView'", RecyclerView.class);
    // Only the click is bound for this view, and onViewClick treats it the same as a tap on the
    // post text field.
    view = Utils.findRequiredView(source, R.id.ll_add_post, "method 'onViewClick'");
    addPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }
}
