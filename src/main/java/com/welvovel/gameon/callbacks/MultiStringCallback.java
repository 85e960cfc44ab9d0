package com.welvovel.gameon.callbacks;

/**
 * The first two methods have the same signature, so only the method name tells them apart.
 */
public interface MultiStringCallback {
    void onDetailsUpdated(String title, String details, int eventId);

    void onStringsSubmitted(String title, String details, int eventId);

    void onIdSelected(int adapterPos);

    void onStateChanged(boolean fetchBanned, int limit);

    void onKeywordChanged(String filter);
}
