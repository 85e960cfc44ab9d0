package com.welvovel.gameon.ui;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMainNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'mMainNavigationView'", BottomNavigationView.class);
    target.notificationCardView = Utils.findRequiredViewAsType(source, R.id.notificationCardView, "field 'notificationCardView'", CardView.class);
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notificationTextView, "field 'notificationTextView'", TextView.class);
  }
}
