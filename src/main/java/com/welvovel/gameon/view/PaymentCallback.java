/*
 * Declares nothing itself, and all required members come from BaseCallback.
 */
package com.welvovel.gameon.view;

public interface PaymentCallback extends BaseCallback {

}
