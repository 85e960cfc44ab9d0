/*
 * Common contract every view callback below extends: generic success, errors with message,
 * progress and dialog control, messages, a tag, and the signed-in user id.
 */
package com.welvovel.gameon.view;

public interface BaseCallback {
    <T> void onSuccess(T response);
     void onError(Throwable throwable, String message);
     void showProgress();
     void hideProgress();
     void dismissDialog();
     void showMessage(String msg);
     String getTag();
     String getSignedInUserId();
 }
