/*
 * Measures and empties the internal and external cache folders; a null external folder counts as
 * empty.
 */
package com.valrerel.common.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders.
 */
public class CacheUtils {
    public static String getTotalCacheSize(Context context) {
        double size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Uses 1024-based units: under 1024 bytes whole bytes, under 1024×1024 KB, else MB with
        // two decimals; 1536 bytes gives 1.50KB, and Locale.US keeps a dot.
        if (size < 1024) {
            return String.format(Locale.US, "%.0fB", size);
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024 / 1024);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Empties a folder, keeping the folder itself. */
    private static void delete(File dir) {
        // Null here, for a null folder, a plain file or a failed listing, ends the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Emptied first, since File.delete won't remove a folder that still has entries.
            delete(child);
            child.delete();
        }
    }
}
