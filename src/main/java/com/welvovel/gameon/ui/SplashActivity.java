package com.welvovel.gameon.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.welvovel.gameon.AppConstants;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.NotificationCountResponse;
import com.welvovel.gameon.callbacks.SimpleActionCallback;
import com.welvovel.gameon.presenter.NotificationCountPresenter;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.view.WalletCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends Activity implements WalletCallback {

    SimpleActionCallback presenter;
    int unreadNotificationCount = -1;
    int unreadMessageCount = -1;
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        printKeyHash();

        presenter = new NotificationCountPresenter(this);
        presenter.getUnreadNotificationCount();


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                if (SharedPref.read("logged", false)) {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra(AppConstants.unreadNotiCountKey, unreadNotificationCount);
                    intent.putExtra(AppConstants.unreadMsgCountKey, unreadMessageCount);
                } else {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                finish();

            }
        },1500);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends cancels the pending start of the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void printKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.welvovel.gameon",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("hash key",
                        new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    @Override
    public <T> void onSuccess(T t) {
        if (t instanceof NotificationCountResponse) {
            NotificationCountResponse notificationCountResponse = (NotificationCountResponse) t;
            if (notificationCountResponse.getSuccess() == 1) {
                unreadNotificationCount = notificationCountResponse.getMessageUserDetails().get(0).getUnreadnotificationcount();
                unreadMessageCount = notificationCountResponse.getMessageUserDetails().get(0).getUnreadmessagecount();
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onError(Throwable e, String message) {

    }

    @Override
    public String getSignedInUserId() {
        return SharedPref.read("userid", "");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public String getTag() {
        return SharedPref.read("session_key", "");
    }

    @Override
    public void dismissDialog() {

    }
}
