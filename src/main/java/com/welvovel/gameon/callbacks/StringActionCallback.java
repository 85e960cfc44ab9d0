/*
 * Sends a friend request by user id string, or searches users by name.
 */
package com.welvovel.gameon.callbacks;

public interface StringActionCallback {
    void sendFriendRequest(String otherUserId);

    void searchUserByName(String searchValue);
}
