/*
 * Adds nothing to BaseCallback, and implementers supply the inherited members only.
 */
package com.welvovel.gameon.view;

public interface TeamCallback extends BaseCallback {

}
