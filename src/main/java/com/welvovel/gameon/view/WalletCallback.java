/*
 * Declares no methods, so the required members are all from BaseCallback.
 */
package com.welvovel.gameon.view;

public interface WalletCallback extends BaseCallback {

}
