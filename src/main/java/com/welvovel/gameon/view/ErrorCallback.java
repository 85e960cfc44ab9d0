/*
 * Subtype of BaseCallback with no extra methods beyond the base contract.
 */
package com.welvovel.gameon.view;

public interface ErrorCallback extends BaseCallback {

}
