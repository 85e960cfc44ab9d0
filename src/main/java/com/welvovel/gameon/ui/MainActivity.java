package com.welvovel.gameon.ui;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welvovel.gameon.AppConstants;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.BaseFragment;
import com.welvovel.gameon.bean.NotificationCountResponse;
import com.welvovel.gameon.callbacks.SimpleActionCallback;
import com.welvovel.gameon.presenter.NotificationCountPresenter;
import com.welvovel.gameon.ui.feed.FeedFragment;
import com.welvovel.gameon.ui.inbox.InboxFragment;
import com.welvovel.gameon.ui.notification.NotificationFragment;
import com.welvovel.gameon.ui.profile.ProfileFragment;
import com.welvovel.gameon.ui.tournament.TournamentFragment;
import com.welvovel.gameon.util.BottomNavigationViewHelper;
import com.welvovel.gameon.util.DialogListener;
import com.welvovel.gameon.view.WalletCallback;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements WalletCallback, FeedFragment.NotificationsListener, DialogListener {

    @BindView(R.id.bottomNavigationView)
    BottomNavigationView mMainNavigationView;

    @BindView(R.id.notificationCardView)
    CardView notificationCardView;

    @BindView(R.id.notificationTextView)
    TextView notificationTextView;

    FeedFragment feedFragment;
    InboxFragment inboxFragment;
    TournamentFragment tournamentFragment;
    NotificationFragment notificationFragment;
    ProfileFragment profileFragment;


    BottomNavigationMenuView navigationMenuView;
    BottomNavigationItemView chatItemView;
    BottomNavigationItemView alertItemView;


    boolean hasUnreadAlerts=false;
    boolean hasUnreadChats=false;

    int unreadChatCount=0;
    int unreadAlertCount=0;


    int unreadNotificationCount = 0;
    int unreadMessageCount = 0;


    IntentFilter notificationFilter = new IntentFilter("notification");

    SimpleActionCallback presenter;

    Context context;

    private BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MainActivity.this.context = context;
            int type = intent.getIntExtra("type", 0);
            if (type == 5) {//show simple notification for chat
                String name = intent.getStringExtra("name");
                unreadChatCount++;
                hasUnreadChats = true;
                addChatBadge(1);
                notificationCardView.setVisibility(View.VISIBLE);
                notificationTextView.setText(name + " sent you a text");
                notificationCardView.setAlpha(0f);
                notificationCardView.animate()
                        .setDuration(1500)
                        .translationY(notificationCardView.getHeight())
                        .alpha(1f)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                notificationCardView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });

            } else {
                unreadAlertCount++;
                hasUnreadAlerts = true;
                addAlertBadge(3);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    boolean backPressedOnce=false;

    private List<UnifiedNativeAd> adList = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        BottomNavigationViewHelper.disableShiftMode(mMainNavigationView);
        setupNavigation();

        unreadNotificationCount = getIntent().getIntExtra(AppConstants.unreadNotiCountKey, -1);
        unreadMessageCount = getIntent().getIntExtra(AppConstants.unreadMsgCountKey, -1);

        presenter = new NotificationCountPresenter(this);

        if (unreadNotificationCount == -1) {
            presenter.getUnreadNotificationCount();
        } else {
            // counts handed over by the splash show like fetched ones
            showUnreadBadges();
        }
        feedFragment = new FeedFragment();
        replaceFragment(feedFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(unreadReceiver, notificationFilter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unreadReceiver);

    }

    private void addChatBadge(int position) {
        navigationMenuView = (BottomNavigationMenuView) mMainNavigationView.getChildAt(0);
        View tabView = navigationMenuView.getChildAt(position);
        View badge = LayoutInflater.from(this).inflate(R.layout.notification_badge, navigationMenuView, false);

        TextView tv = (TextView) badge.findViewById(R.id.badgeTextView);
        tv.setText(String.valueOf(unreadChatCount));

        chatItemView = (BottomNavigationItemView) tabView;

        // drop an earlier badge, if any
        try {
            chatItemView.removeViewAt(2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        chatItemView.addView(badge);
    }


    private void addAlertBadge(int position) {
        navigationMenuView = (BottomNavigationMenuView) mMainNavigationView.getChildAt(0);
        View tabView = navigationMenuView.getChildAt(position);
        View badge = LayoutInflater.from(this).inflate(R.layout.notification_badge, navigationMenuView, false);

        TextView tv = (TextView) badge.findViewById(R.id.badgeTextView);
        tv.setText(String.valueOf(unreadAlertCount));

        alertItemView = (BottomNavigationItemView) tabView;

        // drop an earlier badge, if any
        try {
            alertItemView.removeViewAt(2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        alertItemView.addView(badge);
    }

    public void removeBadge(int position) {
        if (position == 1) {
            chatItemView.removeViewAt(2);
        } else {
            alertItemView.removeViewAt(2);
        }
    }

    private void setupNavigation() {
        mMainNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        BaseFragment fragment = null;
                        switch (item.getItemId()) {
                            case R.id.action_feed:
                                if (feedFragment == null) {
                                    feedFragment = new FeedFragment();
                                }
                                fragment = feedFragment;
                                break;

                            case R.id.action_alerts:
                                if (notificationFragment == null) {
                                    notificationFragment = new NotificationFragment();
                                }
                                fragment = notificationFragment;
                                if (hasUnreadAlerts) {
                                    hasUnreadAlerts = false;
                                    unreadAlertCount = 0;
                                    removeBadge(3);
                                }
                                break;

                            case R.id.action_chat:
                                if (inboxFragment == null) {
                                    inboxFragment = new InboxFragment();
                                }
                                fragment = inboxFragment;
                                if (hasUnreadChats) {
                                    hasUnreadChats = false;
                                    unreadChatCount = 0;
                                    removeBadge(1);
                                }
                                break;

                            case R.id.action_tournament:
                                if (tournamentFragment == null) {
                                    tournamentFragment = new TournamentFragment();
                                }
                                fragment = tournamentFragment;
                                break;

                            case R.id.action_profile:
                                Bundle bundle=new Bundle();
                                bundle.putBoolean("my_profile",true);
                                if (profileFragment == null) {
                                    profileFragment = new ProfileFragment();
                                    profileFragment.setArguments(bundle);
                                }
                                fragment = profileFragment;
                                break;

                            default:
                                return false;
                        }
                        replaceFragment(fragment);
                        return true;
                    }
                });
    }

    @Override
    public void onNotificationsClicked() {
        if (notificationFragment == null) {
            notificationFragment = new NotificationFragment();
        }
        replaceFragment(notificationFragment);
    }

    public void showProfileTab() {
        mMainNavigationView.setSelectedItemId(R.id.action_profile);
        if(profileFragment==null){
            profileFragment=new ProfileFragment();
        }
        replaceFragment(profileFragment);
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce=false;
            }
        }, 2000);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onError(Throwable e, String message) {
        e.printStackTrace();
    }

    @Override
    public String getSignedInUserId() {
        return getUserIdString();
    }

    @Override
    public String getTag() {
        return getSessionKey();
    }

    @Override
    public <T> void onSuccess(T t) {
        if (t instanceof NotificationCountResponse) {
            NotificationCountResponse notificationCountResponse = (NotificationCountResponse) t;
            if (notificationCountResponse.getSuccess() == 1) {
                unreadNotificationCount = notificationCountResponse.getMessageUserDetails().get(0).getUnreadnotificationcount();
                unreadMessageCount = notificationCountResponse.getMessageUserDetails().get(0).getUnreadmessagecount();
                showUnreadBadges();
            }
        }
    }

    private void showUnreadBadges() {
        if (unreadMessageCount>0) {
            unreadChatCount = unreadMessageCount;
            addChatBadge(1);
            hasUnreadChats = true;
        }

        if (unreadNotificationCount>0) {
            unreadAlertCount = unreadNotificationCount;
            addAlertBadge(3);
            hasUnreadAlerts = true;
        }
    }

    @Override
    public void showProgress() {
        showProgress2();
    }

    @Override
    public void hideProgress() {
        hideProgress2();
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void onDialogDismiss() {
    }
}
