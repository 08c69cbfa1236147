/* Stand-in for IDCardCamera's CameraUtils (not served): hands out the android.hardware.Camera that
   CameraPreview currently holds open. */
package com.wildma.idcardcamera.camera;

import android.hardware.Camera;

public class CameraUtils {

    private static Camera sCamera;

    /**
     * The camera opened by the visible CameraPreview, or null while none is open.
     */
    public static Camera getCamera() {
        return sCamera;
    }

    static void setCamera(Camera camera) {
        sCamera = camera;
    }
}
