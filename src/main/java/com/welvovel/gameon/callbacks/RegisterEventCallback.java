/*
 * One method that submits a RegisterEventRequest to register for an event.
 */
package com.welvovel.gameon.callbacks;

import com.welvovel.gameon.bean.RegisterEventRequest;

public interface RegisterEventCallback {
    void registerEvent(RegisterEventRequest request);
}
