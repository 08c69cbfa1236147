/*
 * Renders the whole content of a scroll view into one bitmap, writes a bitmap to a JPEG file, and
 * picks the app's directories for new photos and downloads. The methods share no state. A bitmap
 * from getScrollViewBitmap can be passed to bitmapToPath. createCameraFile only names a file, so
 * its caller must create or write it.
 */
package com.garreza.instrument.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把界面画成图片并保存，以及图片、下载文件的存放目录
 */
public class ViewBitmapUtils {

    /**
     * 把 NestedScrollView 的全部内容（不只是可见部分）画进一张 Bitmap，背景取滚动视图的背景，没有则为白色
     */
    public static Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        // The height comes from the children, not the scroll view, so content scrolled out of
        // sight is included: a 2400 px child in a 1200 px viewport gives a 2400 px bitmap. With no
        // children the height is 0, and Bitmap.createBitmap throws for a zero height.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = scrollView.getBackground();
        if (background != null) {
            // The background's bounds would otherwise stay at the view's visible size, so it is
            // stretched over the full content height first.
            background.setBounds(0, 0, scrollView.getWidth(), height);
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        int top = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            // Children are stacked by their heights from the top, while their own left offset is
            // kept. save and restore stop one child's translation from shifting the next.
            canvas.save();
            canvas.translate(child.getLeft(), top);
            child.draw(canvas);
            canvas.restore();
            top += child.getHeight();
        }
        return bitmap;
    }

    /**
     * 在应用的图片目录（不可用时为缓存目录）下取一个新的 jpg 文件，文件本身尚未创建
     */
    public static File createCameraFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The milliseconds in the name keep two captures within the same second from overwriting
        // each other.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date()) + ".jpg";
        return new File(dir, name);
    }

    /**
     * 把 Bitmap 存成 jpg 到 path，返回该文件
     */
    public static File bitmapToPath(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the stream even if compress or flush throws, and the
        // IOException reaches the caller. Quality 100 keeps the most JPEG detail.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
        return file;
    }

    /**
     * 下载文件的存放目录（应用的下载目录，不可用时为应用内部文件目录）
     */
    public static File getMediaDir(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // Unlike createCameraFile, the fallback is a "download" subfolder of the internal
            // files directory rather than the cache directory.
            dir = new File(activity.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
