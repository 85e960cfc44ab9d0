/*
 * A BaseCallback subtype whose required members are all the inherited ones.
 */
package com.welvovel.gameon.view;

public interface HomeCallback extends BaseCallback {

}
