// Stand-in for the Umeng share SDK (not to be had here): see ShareAction.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

/** The SDK's hook for results from the share target's app; the stand-in opens no other app. */
public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Activity activity) {
        return instance;
    }

    /**
     * Does nothing in this stub, unlike the Umeng SDK, which passes the share app's result on to
     * the share listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
