/*
 * Plain BaseCallback subtype that adds no methods to the inherited contract.
 */
package com.welvovel.gameon.view;

public interface YoutubeCallback extends BaseCallback {

}
