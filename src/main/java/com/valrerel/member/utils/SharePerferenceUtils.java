/*
 * Wraps one private preferences file named fiddypoem. Each getIns call builds a new wrapper, but
 * all of them use the same file, so a value written through one is read through any other.
 */
package com.valrerel.member.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public class SharePerferenceUtils {
    private final SharedPreferences preferences;

    private SharePerferenceUtils(Context context) {
        // The application context keeps the wrapper from holding an activity.
        preferences = context.getApplicationContext().getSharedPreferences("fiddypoem", Context.MODE_PRIVATE);
    }

    public static SharePerferenceUtils getIns(Context context) {
        return new SharePerferenceUtils(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply saves in the background and reports no write failure.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
