/*
 * One chat-list request whose boolean argument chooses whether progress is shown.
 */
package com.welvovel.gameon.callbacks;

public interface BooleanCallback {
    void getChatList(boolean showProgress);
}
