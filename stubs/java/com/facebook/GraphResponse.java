/* Plain stand-in for the Facebook SDK, which is not rebuilt here: called members only; sign-in is unavailable. */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return null;
    }

    public FacebookException getError() {
        return error;
    }
}
