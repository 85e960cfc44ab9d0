/*
 * Looks up the progress bar in the given view tree and stores it on the activity, then clears that
 * field on unbind.
 */
package com.welvovel.gameon.base;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

/**
 * Binds BaseActivity's own view, the optional upload progress bar; every activity binding runs
 * this first.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType gives null instead of throwing when the layout has no such id.
    target.imageProgressBar = Utils.findOptionalViewAsType(source, R.id.imageProgressBar, "field 'imageProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProgressBar = null;
  }
}
