/* Plain stand-in for the Facebook SDK, which is not rebuilt here: called members only; sign-in is unavailable. */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
