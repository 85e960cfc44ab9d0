/*
 * Empty extension of BaseCallback, whose methods form the complete contract.
 */
package com.welvovel.gameon.view;

public interface UserCallback extends BaseCallback {

}
