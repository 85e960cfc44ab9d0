/*
 * Binds NotificationFragment's list, count text, retry text and refresh layout from the inflated
 * view to its fields by id. It also sends clicks on the retry text to onViewClicked through a
 * debouncing listener that drops rapid repeat taps. Every lookup is required, so a layout missing
 * any of these ids fails when the binding is made.
 */
package com.welvovel.gameon.ui.notification;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment_ViewBinding;

public class NotificationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NotificationFragment target;

  /**
   * Holds the retry view that this binding gave a click listener.
   */
  private View viewRetryTv;

  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    // The base binding runs first, and then this class fills in the fragment's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.mNotificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'mNotificationRecyclerView'", RecyclerView.class);
    target.mNotificationCountTv = Utils.findRequiredViewAsType(source, R.id.textView_NotificationCount, "field 'mNotificationCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryTv, "field 'retryTv' and method 'onViewClicked'");
    target.retryTv = Utils.castView(view, R.id.retryTv, "field 'retryTv'", TextView.class);
    viewRetryTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swipreRefereshLayout = Utils.findRequiredViewAsType(source, R.id.swipreRefereshLayout, "field 'swipreRefereshLayout'", SwipeRefreshLayout.class);
  }

}
