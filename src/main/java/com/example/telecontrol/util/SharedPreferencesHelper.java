/*
 * Process-wide wrapper over the private "settings" preferences file for boolean flags. init must
 * run first, because get() returns null before then. Reads return the caller's default for a key
 * never written, and writes use apply.
 */
package com.example.telecontrol.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings such as "vibrator" and "voice". MyApplication calls init once, so get()
 * needs no context.
 */
public class SharedPreferencesHelper {
    private static SharedPreferencesHelper instance;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Keeps the application context, so the instance does not hold on to a screen. Calling
        // init again replaces the instance.
        instance = new SharedPreferencesHelper(context.getApplicationContext());
    }

    public static SharedPreferencesHelper get() {
        return instance;
    }

    public boolean getPreference(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setPreference(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
