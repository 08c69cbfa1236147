/*
 * Two static helpers for a Context: one puts plain text on the system clipboard, the other opens
 * the phone dialer with a number filled in.
 */
package com.dalderio.baselibrary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Tools {
    /**
     * 复制到剪切板
     *
     * @param context     上下文
     * @param ClipContent 需要复制的文本
     */
    public static void copy2Clipboard(Context context, String ClipContent) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", ClipContent);
        // getSystemService can return null, and then the copy is skipped without any error.
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }
    }

    /**
     * 拨打电话
     *
     * @param context 上下文
     * @param tel     电话号码
     */
    public static void makeCall(Context context, String tel) {
        // ACTION_DIAL only shows the number in the dialer; the user still has to place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
