package com.welvovel.gameon.callbacks;

/**
 * Both methods take the other user's id.
 */
public interface TextCallback {
    void getFriendList(String otherUserId);

    void sendFriendRequest(String otherUserId);
}
