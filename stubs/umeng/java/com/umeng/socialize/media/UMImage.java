// Stand-in for the Umeng share SDK (not to be had here): see com.umeng.socialize.ShareAction.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, from the app's resources. */
public class UMImage {
    public final int resource;

    public UMImage(Context context, int resource) {
        this.resource = resource;
    }
}
