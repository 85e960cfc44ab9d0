package com.welvovel.gameon;

/**
 * Robolectric's application in tests: the stub server starts before the app's own start, so the
 * socket it creates at launch points at the server too.
 */
public class TestGameonApplication extends GameonApplication {
    @Override
    public void onCreate() {
        // Tests call server() again in setUp, so it must tolerate repeated calls.
        AppTestSupport.server();
        super.onCreate();
    }
}
