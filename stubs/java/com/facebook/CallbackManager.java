/* Plain stand-in for the Facebook SDK, which is not rebuilt here: called members only; sign-in is unavailable. */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false here. The SDK's manager hands a login result to its callback
                    // and returns true.
                    return false;
                }
            };
        }
    }
}
