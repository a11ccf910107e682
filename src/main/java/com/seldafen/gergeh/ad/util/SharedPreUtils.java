/*
 * A process-wide wrapper over one private SharedPreferences file named "gergeh". getInstance
 * returns null until init has run. Writes use apply, so they return before the value reaches disk.
 */
package com.seldafen.gergeh.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * name:本地存储工具类; the Application hands it the app context at start.
 */
public class SharedPreUtils {

    private static SharedPreUtils instance;
    private final SharedPreferences preferences;

    private SharedPreUtils(Context context) {
        preferences = context.getSharedPreferences("gergeh", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Holds the application context, so the static instance does not keep an activity alive.
        instance = new SharedPreUtils(context.getApplicationContext());
    }

    public static SharedPreUtils getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
