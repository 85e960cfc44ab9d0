/*
 * Inherits the whole BaseCallback contract and adds no methods of its own.
 */
package com.welvovel.gameon.view;

public interface RoomCallback extends BaseCallback {

}
