// Stand-in for the Umeng update SDK, whose service can't be had here. The newest published version
// is the setting "umeng.update.version" (a system property; unset means no version is published);
// the check compares it with the app's own versionName and reports to the listener on the main
// thread, as the SDK does.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrerel.common.utils.DeviceUtils;

public class UmengUpdateAgent {
    private static boolean autoPopup = true;
    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    /** The stand-in has no network of its own to choose, so this is kept for the caller only. */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("最新版本: " + response.version)
                .setPositiveButton("确定", null)
                .show();
    }

    public static void update(final Context context) {
        String latest = System.getProperty("umeng.update.version");
        final boolean newer = latest != null && compare(latest, DeviceUtils.getVersion(context)) > 0;
        final UpdateResponse response = new UpdateResponse(newer, latest);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Only 0 or 1 is ever reported here, unlike the Umeng SDK, which also reports
                    // 3 when the check times out.
                    listener.onUpdateReturned(newer ? 0 : 1, response);
                } else if (autoPopup && newer) {
                    showUpdateDialog(context, response);
                }
            }
        });
    }

    /** Compares dotted version numbers part by part. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
