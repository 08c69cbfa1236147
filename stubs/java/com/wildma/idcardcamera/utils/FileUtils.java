/* Stand-in for IDCardCamera's FileUtils (not served): the app's folder for camera pictures and its
   clean-up. */
package com.wildma.idcardcamera.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The "image" folder in the app's external cache (the internal cache when there is none), created if
     * missing.
     */
    public static String getImageCacheDir(Context context) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        File dir = new File(cache, "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Deletes the pictures in the image folder.
     */
    public static void clearCache(Context context) {
        File[] files = new File(getImageCacheDir(context)).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
