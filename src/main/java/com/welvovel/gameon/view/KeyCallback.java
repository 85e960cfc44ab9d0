/*
 * No members beyond BaseCallback, which defines everything an implementer must supply.
 */
package com.welvovel.gameon.view;

public interface KeyCallback extends BaseCallback {

}
