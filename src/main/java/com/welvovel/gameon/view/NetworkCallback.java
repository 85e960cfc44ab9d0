/*
 * Adds no methods to BaseCallback, whose members are the only ones required.
 */
package com.welvovel.gameon.view;

public interface NetworkCallback extends BaseCallback {

}
