/* Plain stand-in for the Facebook SDK, which is not rebuilt here: called members only; sign-in is unavailable. */
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {
    private final Callback callback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    public void setParameters(Bundle parameters) {
    }

    /** The Graph service can't be reached: the callback hears an empty response. */
    public void executeAsync() {
        // Calls back synchronously here, while the SDK calls back asynchronously.
        callback.onCompleted(new GraphResponse());
    }
}
