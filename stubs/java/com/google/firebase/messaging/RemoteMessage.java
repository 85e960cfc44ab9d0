/* Plain stand-in for Firebase Cloud Messaging, which is not rebuilt here: called members only; a message is its sender and data map. */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    /** "from" is the sender; every other string extra is data. */
    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && bundle.get(key) instanceof String) data.put(key, bundle.getString(key));
        }
        return data;
    }
}
