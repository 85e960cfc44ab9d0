/*
 * Binds the fragment's RecyclerView, retry text, refresh layout and empty-state text to their
 * layout ids through ButterKnife's Utils. A required view that is missing causes a failure whose
 * message names the field. The retry view also gets a debouncing click listener that forwards to
 * onViewClicked. unbind clears the fields and that listener and may run only once, since a second
 * call throws IllegalStateException.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment_ViewBinding;

public class RegisteredUsersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegisteredUsersFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View retryTvView;

  public RegisteredUsersFragment_ViewBinding(final RegisteredUsersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.reigsteredUsersRecyclerView = Utils.findRequiredViewAsType(source, R.id.reigsteredUsersRecyclerView, "field 'reigsteredUsersRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.retryTv, "field 'retryTv' and method 'onViewClicked'");
    target.retryTv = Utils.castView(view, R.id.retryTv, "field 'retryTv'", TextView.class);
    retryTvView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so a double
    // tap on retry starts one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swipreRefereshLayout = Utils.findRequiredViewAsType(source, R.id.swipreRefereshLayout, "field 'swipreRefereshLayout'", SwipeRefreshLayout.class);
    target.noRegisterationTextView = Utils.findRequiredViewAsType(source, R.id.noRegisterationTextView, "field 'noRegisterationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisteredUsersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reigsteredUsersRecyclerView = null;
    target.retryTv = null;
    target.swipreRefereshLayout = null;
    target.noRegisterationTextView = null;

    retryTvView.setOnClickListener(null);
    retryTvView = null;

    // The base class bindings are released after this class's own fields.
    super.unbind();
  }
}
