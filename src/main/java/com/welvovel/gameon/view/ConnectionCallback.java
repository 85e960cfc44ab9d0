/*
 * Extends BaseCallback without adding methods, so only its contract applies.
 */
package com.welvovel.gameon.view;

public interface ConnectionCallback extends BaseCallback {

}
