/*
 * Empty subtype of BaseCallback, so implementers supply only the inherited methods.
 */
package com.welvovel.gameon.view;

public interface OfferCallback extends BaseCallback {

}
