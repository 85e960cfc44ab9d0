/*
 * Adds nothing to BaseCallback, and implementers supply only the inherited methods.
 */
package com.welvovel.gameon.view;

public interface EventCallback extends BaseCallback {

}
