/*
 * Static access to one private preferences file named after the package, holding strings, booleans
 * and ints. init must run before any read or write.
 */
package com.welvovel.gameon.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: the signed-in user, session key and settings flags.
 */
public class SharedPref {
    /**
     * Null until init runs, so a read or write before that throws NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // The application context keeps no activity alive through this static field.
        preferences = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String read(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static boolean read(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static int read(String key, int defValue) {
        // Reading a key that was stored with another type throws ClassCastException.
        return preferences.getInt(key, defValue);
    }

    public static void write(String key, String value) {
        // apply saves to disk in the background, but a read right after it already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }

    public static void write(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void write(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void clear() {
        // Removes every key in the file, not only those written by this class.
        preferences.edit().clear().apply();
    }
}
