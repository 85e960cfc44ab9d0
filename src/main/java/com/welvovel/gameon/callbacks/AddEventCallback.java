/*
 * Two operations, edit and add, that each take the same AddEventRequest type.
 */
package com.welvovel.gameon.callbacks;

import com.welvovel.gameon.bean.AddEventRequest;

public interface AddEventCallback {
    void editEvent(AddEventRequest addEventRequest);

    void addEvent(AddEventRequest addEventRequest);
}
