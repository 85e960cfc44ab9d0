/*
 * Declares no methods of its own, and the full contract comes from BaseCallback.
 */
package com.welvovel.gameon.view;

public interface GameCallback extends BaseCallback {

}
