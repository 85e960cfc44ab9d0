/* Plain stand-in for Firebase Instance ID, which is not rebuilt here: called members only; there is no push token. */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** Like the real one before a token exists: null. */
    public String getToken() {
        return null;
    }
}
