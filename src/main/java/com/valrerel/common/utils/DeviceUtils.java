/*
 * Reads the display metrics from the context's resources and the app's own versionName from the
 * package manager.
 */
package com.valrerel.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * Facts about the device and the installed app.
 */
public class DeviceUtils {
    public static DisplayMetrics getDisplay(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, callers get an empty string instead of an exception.
            return "";
        }
    }
}
