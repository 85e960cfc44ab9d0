/*
 * A BaseCallback extension with no added methods beyond the base contract.
 */
package com.welvovel.gameon.view;

public interface ProgressCallback extends BaseCallback {

}
