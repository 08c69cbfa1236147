/* Stand-in for IDCardCamera's CameraPreview (not served): a SurfaceView showing the preview of
   android.hardware.Camera (front or back), with the best preview size for the screen, tap focus and face
   detection. The activity forwards onStart/onStop; the camera is released when stopped or when the
   surface goes away. */
package com.wildma.idcardcamera.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera mCamera;
    private boolean mBackCamera = false;
    private boolean mSurfaceReady;
    private Camera.Size mBestSize;
    private Camera.FaceDetectionListener mFaceDetectionListener;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        addCallback();
    }

    /**
     * (Re)registers this view for its surface's events; registering twice has no effect.
     */
    public void addCallback() {
        getHolder().addCallback(this);
    }

    public void onStart() {
        openCamera();
    }

    public void onStop() {
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera == null) {
            openCamera();
        } else {
            mCamera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        releaseCamera();
    }

    public boolean isBackCamera() {
        return mBackCamera;
    }

    /**
     * Switches to the back (true) or front camera, reopening the camera when one is open.
     */
    public void setBackCamera(boolean backCamera) {
        if (mBackCamera == backCamera) {
            return;
        }
        mBackCamera = backCamera;
        if (mCamera != null) {
            releaseCamera();
            openCamera();
        }
    }

    /**
     * The preview size chosen for the open camera, or null before one is open.
     */
    public Camera.Size getBestSize() {
        return mBestSize;
    }

    /**
     * Faces found in the preview go to the listener; detection starts with the preview.
     */
    public void setFaceDetectionListener(Camera.FaceDetectionListener listener) {
        mFaceDetectionListener = listener;
        if (mCamera != null) {
            mCamera.setFaceDetectionListener(listener);
            startFaceDetection();
        }
    }

    /**
     * Starts (or keeps) the preview on this view's surface, once it exists, and the face detection.
     */
    public void startPreview() {
        if (mCamera == null) {
            openCamera();
            return;
        }
        try {
            if (mSurfaceReady) {
                mCamera.setPreviewDisplay(getHolder());
            }
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            return;
        }
        startFaceDetection();
    }

    /**
     * One auto-focus run; ignored when the camera is not previewing.
     */
    public void focus() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.autoFocus(null);
        } catch (RuntimeException e) {
            // not previewing, or the camera has no auto focus
        }
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        int id = findCameraId();
        if (id < 0) {
            return;
        }
        try {
            mCamera = Camera.open(id);
        } catch (RuntimeException e) {
            return;
        }
        CameraUtils.setCamera(mCamera);
        Camera.Parameters parameters = mCamera.getParameters();
        mBestSize = findBestSize(parameters.getSupportedPreviewSizes());
        if (mBestSize != null) {
            parameters.setPreviewSize(mBestSize.width, mBestSize.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        mCamera.setParameters(parameters);
        mCamera.setDisplayOrientation(90);
        if (mFaceDetectionListener != null) {
            mCamera.setFaceDetectionListener(mFaceDetectionListener);
        }
        startPreview();
    }

    private void releaseCamera() {
        if (mCamera == null) {
            return;
        }
        mCamera.setFaceDetectionListener(null);
        mCamera.stopPreview();
        mCamera.release();
        if (CameraUtils.getCamera() == mCamera) {
            CameraUtils.setCamera(null);
        }
        mCamera = null;
        mBestSize = null;
    }

    private void startFaceDetection() {
        if (mCamera == null || mFaceDetectionListener == null) {
            return;
        }
        try {
            mCamera.startFaceDetection();
        } catch (RuntimeException e) {
            // already running, or the camera cannot detect faces
        }
    }

    /**
     * The camera facing the wanted side; any camera when none does; -1 when there is no camera.
     */
    private int findCameraId() {
        int count = Camera.getNumberOfCameras();
        int facing = mBackCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    /**
     * The largest size whose shape is closest to the view's (the screen's before layout). Preview sizes
     * are landscape and the display is turned 90 degrees, so the view's height/width is compared with
     * each size's width/height.
     */
    private Camera.Size findBestSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            viewWidth = metrics.widthPixels;
            viewHeight = metrics.heightPixels;
        }
        float target = (float) Math.max(viewWidth, viewHeight) / Math.min(viewWidth, viewHeight);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - target);
            if (best == null || diff < bestDiff - 0.01f) {
                best = size;
                bestDiff = diff;
            } else if (diff <= bestDiff + 0.01f && size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }
}
