/* Plain stand-in for the Facebook SDK, which is not rebuilt here: called members only; sign-in is unavailable. */
package com.facebook;

public enum HttpMethod {
    /**
     * Only GET here. The SDK also has POST and DELETE.
     */
    GET
}
