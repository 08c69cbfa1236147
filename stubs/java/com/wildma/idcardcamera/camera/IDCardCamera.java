/* Stand-in for IDCardCamera's IDCardCamera (not served): reads the picture path a camera screen returns
   in its result Intent (extra "image_path"). */
package com.wildma.idcardcamera.camera;

import android.content.Intent;

public class IDCardCamera {

    public static final String IMAGE_PATH = "image_path";

    /**
     * The saved picture's path, or "" when the screen returned no Intent or no path.
     */
    public static String getImagePath(Intent data) {
        String path = data == null ? null : data.getStringExtra(IMAGE_PATH);
        return path == null ? "" : path;
    }
}
