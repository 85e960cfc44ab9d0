/*
 * Subtype of BaseCallback with no members of its own, only the inherited contract.
 */
package com.welvovel.gameon.view;

public interface SearchCallback extends BaseCallback {

}
