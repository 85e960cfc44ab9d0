/*
 * Sets up process-wide services at startup, in this order: SharedPref with this application,
 * Fabric with Crashlytics, the arciform.otf font through FontUtil, and the socket from
 * SocketProvider.
 */
package com.welvovel.gameon;

import android.app.Application;

import io.fabric.sdk.android.Fabric;

import com.welvovel.gameon.imagecrop.utilclasses.FontUtil;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.SocketProvider;
import com.crashlytics.android.Crashlytics;

public class GameonApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPref.init(this);
        Fabric.with(this, new Crashlytics());
        FontUtil.loadFont(getApplicationContext(), "arciform.otf");
        SocketProvider.getSocket();
    }
}
