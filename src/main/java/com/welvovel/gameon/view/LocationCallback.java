/*
 * Plain subtype of BaseCallback, and every required method comes from the parent.
 */
package com.welvovel.gameon.view;

public interface LocationCallback extends BaseCallback {

}
