/*
 * Decides whether an image load should go ahead for a given Context by checking that any Activity
 * behind it is still alive. Contexts that are not Activities and do not wrap one, such as an
 * Application or null, are treated as valid.
 */
package com.garreza.instrument.personalInfo.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /**
     * 针对上下文进行检测，来确定是否进行图片加载
     */
    public static boolean assertValidRequest(Context context) {
        // The Activity case is checked first, because an Activity is also a ContextWrapper.
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // Only one level of wrapping is unwrapped.
            if(contextWrapper.getBaseContext() instanceof Activity){
                return !isDestroy((Activity) contextWrapper.getBaseContext());
            }
        }
        return true;
    }

    /**
     * Activity销毁状态判断
     */
    private static boolean isDestroy(Activity host) {
        if (host == null) {
            return true;
        }
        // A finishing Activity counts as destroyed too, so loads are also refused during teardown.
        boolean destroy = host.isFinishing() || host.isDestroyed();
        return destroy;
    }
}
