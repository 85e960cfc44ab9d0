/*
 * Extends BaseCallback with nothing added, keeping exactly the base contract.
 */
package com.welvovel.gameon.view;

public interface InboxCallback extends BaseCallback {

}
