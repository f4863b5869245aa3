package com.valrerel.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression before upload.
 */
public class ImageUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * Scales the picture down to at most MAX_SIDE pixels a side and writes it as a JPEG copy;
     * answers the copy's path, or the original path when it can't be read.
     */
    public static String getCompressImagePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size, allocating no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits: 4000 px gives 2000, then 1000, so sample
        // is 4. An unreadable file gives no size, leaving sample 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        try {
            File out = File.createTempFile("compress", ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            // Quality 80 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
            return out.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
