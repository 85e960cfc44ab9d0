/*
 * Declares one no-argument request for the unread notification count.
 */
package com.welvovel.gameon.callbacks;

public interface SimpleActionCallback {
    void getUnreadNotificationCount();
}
