/*
 * Answers a friend request by int user id, or loads notifications by page.
 */
package com.welvovel.gameon.callbacks;

public interface IntValueCallback {
    void acceptOrRejectRequest(int otherUserId, String acceptReject);

    void getNotifications(int page, boolean showProgress);
}
