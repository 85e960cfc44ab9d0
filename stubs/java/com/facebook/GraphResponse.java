/* Plain stand-in for the Facebook SDK, which is not rebuilt here: called members only; sign-in is unavailable. */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    /** The Graph service can't be reached: no answer. */
    public JSONObject getJSONObject() {
        return null;
    }
}
