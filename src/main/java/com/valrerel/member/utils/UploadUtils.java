/*
 * Turns a file path into an OkHttp request body labelled image/jpeg, whatever the file holds.
 */
package com.valrerel.member.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies for uploads.
 */
public class UploadUtils {
    public static RequestBody getRequestBody(String path) {
        return RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
    }
}
