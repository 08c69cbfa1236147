/*
 * Runs a full-screen camera screen that talks the user's face into position with voice prompts,
 * captures one preview frame and sends it for skin analysis. initViews builds a SoundPool of
 * prompt clips, then after 500 ms shows the preview and installs a face-detection listener; each
 * face rectangle is mapped to screen pixels by prepareMatrix and judged by tipsFace, which plays a
 * distance or position prompt or, once the face is centred, runs a countdown that presses the
 * shutter itself. takePhoto turns a single preview frame into a cropped, rotated JPEG on a worker
 * thread and uploads it from the UI thread; success opens SkinCareResultActivity, failure offers a
 * retake. A second chain fetches token parameters, posts the saved image as Base64 to an analysis
 * endpoint and forwards the returned result to the server. mImageSaved, lastTips and soundPool are
 * shared by these callbacks and gate repeated or late work.
 */
package com.garreza.instrument.coreFunction.smartMirror;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityCameraMestoothBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.ErrorInfo;
import com.garreza.instrument.networkService.entity.OnError;
import com.garreza.instrument.networkService.entity.core.BaiDuParams;
import com.garreza.instrument.networkService.entity.core.HomeBaidu;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.wildma.idcardcamera.camera.CameraUtils;
import com.wildma.idcardcamera.utils.CommonUtils;
import com.wildma.idcardcamera.utils.FileUtils;
import com.wildma.idcardcamera.utils.ImageUtils;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class MirrorTakePhotoActivity extends CommonFullScreenBaseActivity<ActivityCameraMestoothBinding> {
    /**
     * Holds the one saved image sent as the "file" part of the upload; it is cleared and refilled
     * on every successful save.
     */
    private List<File> files = new ArrayList<>();



    /**
     * 预览相关
     */
    private Bitmap mCropBitmap;
    /**
     * Path of the last saved JPEG, read by request2AnalyzeByBaidu; while it is still empty
     * imageToBase64 returns null.
     */
    private String mTakeSkinImg = "";
    /**
     * Set by the first preview frame handled in takePhoto so later frames are ignored; it is
     * cleared only at 323 and 337, when saving or uploading fails and the user goes back to
     * shooting.
     */
    private boolean mImageSaved = false;



    private SoundPool soundPool;


    /**
     * Becomes true on the first load-complete callback; until then tipsFace stays silent.
     */
    private boolean rawLoadComplete = false;

    /**
     * Sample IDs returned by SoundPool.load, later passed to play and unload; tipsFace uses 0 to
     * mean that no prompt has been chosen yet.
     */
    private int tipsId;
    private int nearId;
    private int farFromId;
    private int topId;
    private int downId;
    private int leftId, rightId;
    private int startId;
    private int countDownId;

    /**
     * Time in ms of the last prompt; tipsFace waits 4000 ms after it, and the countdown steps
     * refresh it so face callbacks stay quiet while the countdown runs.
     */
    private long lastTips = 0;
    private int currPlayStm = 0;
    private int mType;

    @Override
    protected void initViews() {
        // Toolbar and click wiring come first; __init then loads the sounds and starts face
        // coaching.
        __initToolbBar();
        __initListner();
        __init();
    }

    private void __init() {
        // The null check stops a repeated initViews call from building a second pool.
        if (soundPool == null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            // Up to 16 streams are allowed, but every prompt calls autoPause before play, so
            // normally only one clip sounds at a time.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(16)
                    .setAudioAttributes(audioAttributes)
                    .build();
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    MirrorTakePhotoActivity.this.rawLoadComplete = true;
                }
            });
            tipsId = soundPool.load(this, R.raw.voice_prompt_tips, 1);    //提示音
            nearId = soundPool.load(this, R.raw.voice_prompt_near, 1);    //提示音
            farFromId = soundPool.load(this, R.raw.voice_prompt_far_from, 1);    //提示音
            topId = soundPool.load(this, R.raw.voice_prompt_top, 1);    //提示音
            downId = soundPool.load(this, R.raw.voice_prompt_down, 1);    //提示音
            leftId = soundPool.load(this, R.raw.voice_prompt_left, 1);    //提示音
            rightId = soundPool.load(this, R.raw.voice_prompt_right, 1);    //提示音
            startId = soundPool.load(this, R.raw.voice_prompt_start, 1);    //提示音
            countDownId = soundPool.load(this, R.raw.voice_prompt_count_down, 1);    //提示音
        }
        // The 500 ms delay holds back both the first tip and the showing of the preview; the inner
        // runOnUiThread then runs the block on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MirrorTakePhotoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // autoPause stops any clip still playing so prompts do not overlap.
                        soundPool.autoPause();
                        currPlayStm = soundPool.play(tipsId, 1.0f, 1.0f, 1, 0, 1.0f);
                        mBinding.cameraPreview.setVisibility(View.VISIBLE);
                        mBinding.cameraPreview.setFaceDetectionListener(new Camera.FaceDetectionListener() {
                            @Override
                            public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                                // A null best size means the preview size has not been chosen yet,
                                // so faces are ignored until then.
                                if (mBinding.cameraPreview.getBestSize() != null) {
                                    if (faces != null && faces.length > 0) {
                                        // Only the first face is used; its driver rectangle is
                                        // mapped with a fixed 90-degree rotation onto the full app
                                        // screen size.
                                        Matrix prepareMatrix = prepareMatrix(mBinding.cameraPreview.isBackCamera(),
                                                90, ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                                        RectF faceRect = new RectF(faces[0].rect);
                                        prepareMatrix.mapRect(faceRect); // 得到预览界面上的识别框
                                        tipsFace(faceRect);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }, 500);
    }

    /**
     * Picks at most one prompt, checked in order: distance, then vertical, then horizontal
     * position, else the start countdown. Example: screen width 1080 and a face 400 px wide give
     * per = 0.37 < 0.5, so nearId plays; a face 950 px wide gives 0.88 > 0.8, so farFromId plays.
     */
    private void tipsFace(RectF faceRect) {
        // At most one prompt every 4 seconds.
        if (!rawLoadComplete || System.currentTimeMillis() - lastTips < 4000) {
            return;
        }
        int playId = 0;
        //人脸宽度占屏幕宽度的比例
        float areaX = faceRect.right - faceRect.left;
        float per = areaX / ScreenUtils.getAppScreenWidth();
        // Logs the ratio of the gap above the face to the gap below it.
        Log.d("TAG", "tipsFace: " + (float) (faceRect.top / (ScreenUtils.getAppScreenHeight() - faceRect.bottom)));
        if (per < 0.5) {
            playId = nearId;
        } else if (per > 0.8) {
            playId = farFromId;
        } else {
            //上下
            float areaY = ScreenUtils.getAppScreenHeight() - faceRect.bottom - faceRect.top;
            if (Math.abs(areaY) > ScreenUtils.getAppScreenHeight() * 0.2) {
                if (areaY > 0) {
                    playId = topId;
                } else {
                    playId = downId;
                }
            }
        }
        // The horizontal check runs only when no distance or vertical prompt was chosen. Example:
        // width 1080, left 100, right 600 give 480 - 100 = 380 > 162 (15%), so leftId plays.
        if (playId == 0) {
            //左右
            float areaX1 = ScreenUtils.getScreenWidth() - faceRect.right - faceRect.left;
            if (Math.abs(areaX1) > ScreenUtils.getScreenWidth() * 0.15) {
                if (areaX1 > 0) {
                    playId = leftId;
                } else {
                    playId = rightId;
                }
            }
        }
        // A centred face plays the start clip now; 3 s later the countdown clip plays and 2 s
        // after that the shutter is pressed through the click handler, so the isFastClick check
        // still applies.
        if (playId <= 0) {
            playId = startId;
            mBinding.ivCameraTake.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // soundPool is null after onDestroy, so these checks stop the delayed steps
                    // from acting once the activity is gone.
                    if (soundPool == null) {
                        return;
                    }
                    lastTips = System.currentTimeMillis();
                    soundPool.autoPause();
                    currPlayStm = soundPool.play(countDownId, 1.0f, 1.0f, 1, 0, 1.0f);
                    mBinding.ivCameraTake.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (soundPool == null) {
                                return;
                            }
                            lastTips = System.currentTimeMillis();
                            processOnClickListener(mBinding.ivCameraTake);
                        }
                    }, 2000);
                }
            }, 3000);
        }
        // Plays the chosen clip and restarts the 4-second window; in the centred case this is the
        // start clip, while the delayed chain keeps running.
        if (playId > 0) {
            lastTips = System.currentTimeMillis();
            soundPool.autoPause();
            currPlayStm = soundPool.play(playId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    /**
     * Sets up the header: empty white title, visible back area with a white arrow and the text
     * "首页", padded below the status bar.
     */
    private void __initToolbBar() {
        mBinding.top.title.setText("");
        StatusBarUtil.setPaddingTop(this, mBinding.top.baseTop);
        mBinding.top.backLin.setVisibility(View.VISIBLE);
        mBinding.top.back.setImageResource(R.mipmap.back_white);
        mBinding.top.backTv.setText("首页");
        mBinding.top.title.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Every clickable view reports to this activity, so all taps end up in processOnClickListener.
     */
    private void __initListner() {
        mBinding.top.backLin.setOnClickListener(this);
        mBinding.cameraPreview.setOnClickListener(this);
        mBinding.ivCameraTake.setOnClickListener(this);
        mBinding.ivCameraResultOk.setOnClickListener(this);
        mBinding.ivCameraResultCancel.setOnClickListener(this);
        mBinding.ivSwitch.setOnClickListener(this);
    }

    @Override
    public void processOnClickListener(View view) {
        switch (view.getId()) {
            case R.id.camera_preview:
                //1.点击区域聚焦
                mBinding.cameraPreview.focus();
                break;
            case R.id.iv_camera_take:
                // isFastClick drops rapid repeat taps so one press cannot start two captures.
                if (!CommonUtils.isFastClick()) {
                    takePhoto();
                }
                break;
            case R.id.iv_camera_result_ok:
                // confirm finishes the activity only if its save succeeds; the preview-restore
                // lines below run in either case.
                confirm();
                // 继续执行下面恢复预览的逻辑
            case R.id.iv_camera_result_cancel:
                mBinding.cameraPreview.setEnabled(true);
                mBinding.cameraPreview.addCallback();
                mBinding.cameraPreview.startPreview();
                setTakePhotoLayout();
                break;
            case R.id.iv_switch:
                // Toggles the camera; the switch tip is shown only while the front camera is
                // active.
                mBinding.cameraPreview.setBackCamera(!mBinding.cameraPreview.isBackCamera());
                mBinding.tvSwitchTips.setVisibility(mBinding.cameraPreview.isBackCamera() ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Disabling the preview blocks tap-to-focus while the frame is processed.
        mBinding.cameraPreview.setEnabled(false);
        // The one-shot callback gets the next preview frame; mImageSaved keeps a second delivered
        // frame from being processed.
        CameraUtils.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                SHLogUtil.i("拍照", "----------------"+mImageSaved);
                if (!mImageSaved) {
                    SHLogUtil.i("拍照", "---------4-------"+mImageSaved);
                    mImageSaved = true;
                    // 获取预览尺寸
                    Camera.Size previewSize = camera.getParameters().getPreviewSize();
                    // 停止预览
                    camera.stopPreview();
                    // Stopping face detection ends the voice prompts during processing. The crop
                    // keeps the middle 6/9 of the frame height: for a 1080-high frame it starts at
                    // row 240 and is 720 rows tall.
                    camera.stopFaceDetection();
                    // 将预览数据转换成Bitmap
                    Bitmap bitmap = ImageUtils.getBitmapFromByte(data, previewSize.width, previewSize.height);
                    // 裁剪
                    mCropBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() * 2 / 9, bitmap.getWidth(), bitmap.getHeight() * 6 / 9);
                    // 按后置摄像头的方向旋转，后置摄像头再额外旋转180度
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
                    // The back sensor's orientation is used for either camera; an orientation of
                    // 90 rotates the strip by -90 degrees.
                    Bitmap rotationBitmap = rotaingImageView(-info.orientation, mCropBitmap);
                    final Bitmap finalBitmap = mBinding.cameraPreview.isBackCamera() ? com.blankj.utilcode.util.ImageUtils.rotate(rotationBitmap, 180, rotationBitmap.getWidth() / 2, rotationBitmap.getHeight() / 2) : rotationBitmap;
                    // 保存拍照截取的图片
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Saving runs on a worker thread so JPEG encoding does not block the
                            // UI; the fixed file name means each capture overwrites the last.
                            String imagePath = new StringBuffer().append(FileUtils.getImageCacheDir(MirrorTakePhotoActivity.this))
                                    .append(File.separator).append("instrement").append(".jpg").toString();
                            // 保存图片成功
                            if (ImageUtils.save(finalBitmap, imagePath, Bitmap.CompressFormat.JPEG)) {
                                files.clear();
                                files.add(new File(imagePath));
                                mTakeSkinImg = imagePath;
                                // The request and any dialog must be created on the UI thread, so
                                // they are posted back to it.
                                MirrorTakePhotoActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MirrorTakePhotoActivity.this.baseRequest("测肤中...");
                                        // Uploads the saved JPEG as a multipart part named "file"
                                        // with no other form fields.
                                        mNetworkService.request2Upload(UrlConfig.analyze, null, HomeBaidu.class, "file", files,
                                                new NetworkService.NetworkServiceListener<HomeBaidu>() {
                                                    @Override
                                                    public void success(HomeBaidu baseData) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putParcelable("analyzeRes", baseData);
                                                        // The result goes to the next screen under
                                                        // "analyzeRes"; the image cache is cleared before
                                                        // this screen closes.
                                                        enterActivity(bundle, SkinCareResultActivity.class);
                                                        FileUtils.clearCache(MirrorTakePhotoActivity.this);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void falied(int errorCode, String errorMsg) {
                                                        // The dialog cannot be dismissed by touch or back;
                                                        // its only button returns to shooting, restarts the
                                                        // preview through setTakePhotoLayout and clears
                                                        // mImageSaved so the next frame is accepted.
                                                        new XPopup.Builder(MirrorTakePhotoActivity.this)
                                                                .dismissOnTouchOutside(false)
                                                                .dismissOnBackPressed(false)
                                                                .asConfirm("提示", errorMsg, null, "重新拍照测肤", new OnConfirmListener() {
                                                                    @Override
                                                                    public void onConfirm() {
                                                                        setTakePhotoLayout();
                                                                        mBinding.cameraPreview.setEnabled(true);
                                                                        mImageSaved = false;
                                                                    }
                                                                }, null, true, 0).show();
                                                    }
                                                });
                                    }
                                });
                            } else {
                                // On a failed save the user sees a message and is returned to
                                // shooting with the guard cleared.
                                MirrorTakePhotoActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WZPSnackbarUtils.showSnackbar(mBinding.cameraPreview, "保存图片失败");
                                        setTakePhotoLayout();
                                        mBinding.cameraPreview.setEnabled(true);
                                        mImageSaved = false;
                                    }
                                });
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * 设置裁剪布局
     */
    private void setCropLayout() {
        // Switches to the review state: the crop image and result buttons are shown and the live
        // preview and shooting controls are hidden.
        mBinding.ivCameraCrop.setVisibility(View.VISIBLE);
        mBinding.cameraPreview.setVisibility(View.GONE);
        mBinding.llCameraOption.setVisibility(View.GONE);
        mBinding.llCameraResult.setVisibility(View.VISIBLE);
    }

    /**
     * 设置拍照布局
     */
    private void setTakePhotoLayout() {
        // Inverse of setCropLayout; it also refocuses and restarts the preview that takePhoto
        // stopped.
        mBinding.ivCameraCrop.setVisibility(View.GONE);
        mBinding.cameraPreview.setVisibility(View.VISIBLE);
        mBinding.llCameraOption.setVisibility(View.VISIBLE);
        mBinding.llCameraResult.setVisibility(View.GONE);
        mBinding.cameraPreview.focus();
        mBinding.cameraPreview.startPreview();
    }

    /**
     * 确认返回
     */
    private void confirm() {
        // Saves the unrotated crop over the same cache path and returns it under "image_path" with
        // result code 17; if the save fails nothing happens here.
        String imagePath = new StringBuffer().append(FileUtils.getImageCacheDir(this))
                .append(File.separator).append("instrement").append(".jpg").toString();
        // 保存图片成功
        if (ImageUtils.save(mCropBitmap, imagePath, Bitmap.CompressFormat.JPEG)) {
            Intent intent = new Intent();
            intent.putExtra("image_path", imagePath);
            setResult(17, intent);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwards the activity lifecycle so the preview opens and releases the camera with it.
        if (mBinding.cameraPreview != null) {
            mBinding.cameraPreview.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBinding.cameraPreview != null) {
            mBinding.cameraPreview.onStop();
        }
    }

    /**
     * Rotates about the origin; createBitmap with the matrix sizes the result to the rotated
     * bounds, so -90 on a 1080x720 bitmap yields 720x1080. A null bitmap is returned as is.
     */
    public Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        if (bitmap == null) {
            return bitmap;
        }
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * First step of the analysis chain: fetch token parameters, then pass them to
     * request2AnalyzeByBaidu; failures only show their message.
     */
    private void request2GetBaiduToken() {
        HashMap<String, Object> content = new HashMap<>();
        super.baseRequest("测肤中");
        mNetworkService.baseRequest2Obj(UrlConfig.getBaiduToken, content, BaiDuParams.class, new NetworkService.NetworkServiceListener<BaiDuParams>() {
            @Override
            public void success(BaiDuParams BaiDuParams) {
                request2AnalyzeByBaidu(BaiDuParams);
            }

            @Override
            public void falied(int errorCode, String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.cameraPreview, errorMsg);
                }
            }
        });
    }

    /**
     * Sends the saved image as Base64 JSON with the listed face fields, putting the access token
     * in the query string; results arrive on the main thread and doFinally hides the loading view
     * after success or error.
     */
    private void request2AnalyzeByBaidu(BaiDuParams params) {
        HashMap<String, Object> content = new HashMap<>();
        content.put("appid", params.getAppId());
        content.put("image_type", "BASE64");
        content.put("face_field", "color,smooth,acnespotmole,wrinkle,eyesattr,blackheadpore,skinface,skinquality");
        content.put("image", imageToBase64(mTakeSkinImg));
        showLoading("测肤中...", mBinding.ivCameraTake, true);
        RxHttp.postJson(UrlConfig.baiDuAnalyze + "?access_token=" + params.getAccessToken())
                .addAll(content)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                }).doFinally(() -> showLoadSuccess(mBinding.cameraPreview))
                .subscribe(s -> {
                    SHLogUtil.i("百度", s);
                    // Only a non-empty "result" string is forwarded to request2SubmitBaiduData.
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        String analyzeBase64 = jsonObject.getString("result");
                        if (!TextUtils.isEmpty(analyzeBase64)) {
                            request2SubmitBaiduData(analyzeBase64);
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // Errors are logged only; no message reaches the user.
                        SHLogUtil.i("百度", error.getErrorMsg());

                    }
                });
    }




    /**
     * Posts the raw analysis result as "originalData"; success follows the same path as the direct
     * upload and opens the result screen.
     */
    public void request2SubmitBaiduData(String base64) {
        HashMap<String, Object> content = new HashMap<>();
        super.baseRequest("测肤中");
        content.put("originalData", base64);
        mNetworkService.baseRequest2Obj(UrlConfig.saveSkinAnalyzeReslut, content, HomeBaidu.class, new NetworkService.NetworkServiceListener<HomeBaidu>() {
            @Override
            public void success(HomeBaidu BaiDuParams) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("analyzeRes", BaiDuParams);
                enterActivity(bundle, SkinCareResultActivity.class);
                FileUtils.clearCache(MirrorTakePhotoActivity.this);
                finish();
            }

            @Override
            public void falied(int errorCode, String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.cameraPreview, errorMsg);
                }
            }
        });
    }

    /**
     * Reads the whole file into one array sized by available() and encodes it without line breaks;
     * returns null for an empty path or on any exception.
     */
    private String imageToBase64(String imgFile) {
        if (TextUtils.isEmpty(imgFile)) {//imgFile 图片的绝对路径
            return null;
        }
        FileInputStream inputStream = null;
        byte[] data = null;
        String encode = null;
        try {
            inputStream = new FileInputStream(imgFile);
            //创建一个字符流大小的数组。
            data = new byte[inputStream.available()];
            //读入数组
            inputStream.read(data);
            encode = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return encode;
    }

    @Override
    protected void onDestroy() {
        // Sounds are released before the base class tears down, and the nulled pool tells pending
        // delayed steps to stop.
        releaseSoundPool();
        super.onDestroy();
    }

    /**
     * Unloads the six distance and direction clips; release then frees the pool with every clip
     * still loaded in it.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.unload(nearId);
            soundPool.unload(farFromId);
            soundPool.unload(topId);
            soundPool.unload(downId);
            soundPool.unload(leftId);
            soundPool.unload(rightId);
            soundPool.release();
            soundPool = null;
        }
    }
    /**
     * Maps face rectangles from camera driver coordinates to view pixels. With mirror true and a
     * 1080x2000 view, driver point (1000, 0) rotates to (0, 1000), scales to (0, 1000) and
     * translates to (540, 2000), the bottom centre; mirror false flips y before rotating.
     */
    private Matrix prepareMatrix(boolean mirror,int displayOrientation,int viewWidth,int viewHeight) {
        Matrix matrix = new Matrix();
        // Need mirror for front camera
        matrix.setScale(1.0f, mirror?1.0f:-1.0f);
        // This is the value for android.hardware.Camera.setDisplayOrientation.
        matrix.postRotate(displayOrientation);
        // Camera driver coordinates range from (-1000, -1000) to (1000, 1000).
        // UI coordinates range from (0, 0) to (viewWidth, viewHeight).
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        // Moves the origin from the view's corner to its centre, matching the driver's centred (0,
        // 0).
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
        return matrix;
    }
}
