/*
 * Empty extension of BaseCallback, so implementers provide just the inherited members.
 */
package com.welvovel.gameon.view;

public interface FeedCallback extends BaseCallback {

}
