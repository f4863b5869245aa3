// Stand-in for the Umeng share SDK, which can't be had here. share() logs what it was asked to
// share and reports to the listener: a share needs the target's app (WeChat) on the device, so
// without it the listener hears onError, as with the SDK, and with it onResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String text;
    private String title;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public void share() {
        Log.i("ShareAction", platform + " " + title + " " + text + " " + targetUrl);
        System.out.println("share " + platform + ": " + title + " " + targetUrl);
        try {
            activity.getPackageManager().getPackageInfo(platform.clientPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(platform, new Exception(platform.clientPackage + " is not installed"));
            return;
        }
        listener.onResult(platform);
    }
}
