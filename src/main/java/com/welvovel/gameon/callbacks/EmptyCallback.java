/*
 * Declares one no-argument method, getTournaments, for implementers to define.
 */
package com.welvovel.gameon.callbacks;

public interface EmptyCallback {
    void getTournaments();
}
