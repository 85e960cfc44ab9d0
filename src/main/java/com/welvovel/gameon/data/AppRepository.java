/*
 * Repository built from an Application; its constructor is its only member.
 */
package com.welvovel.gameon.data;

import android.app.Application;

public class AppRepository
{
    public AppRepository(final Application application) {
    }
}
