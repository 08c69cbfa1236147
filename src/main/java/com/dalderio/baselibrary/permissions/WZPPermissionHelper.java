package com.dalderio.baselibrary.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalderio.baselibrary.permissions.annotation.WZPPermissionCancled;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionDenied;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionSuccess;
import com.dalderio.baselibrary.permissions.bean.WZPDeniedBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks Android for runtime permissions on behalf of an activity or fragment (the target) and
 * calls the target's method marked with the request code:
 * WZPPermissionSuccess when all are granted (at once if they already were),
 * WZPPermissionCancled when one is refused but may be asked for again,
 * WZPPermissionDenied (with a WZPDeniedBean of the refused ones) when one is refused for good.
 * The marked methods may be private; they are found by reflection in the target's class and its
 * superclasses. The request goes through the activity's result registry, so the activity must be
 * a ComponentActivity.
 */
public class WZPPermissionHelper {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Object mTarget;
    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions = new String[0];

    private WZPPermissionHelper(Object target, Activity activity) {
        mTarget = target;
        mActivity = activity;
    }

    public static WZPPermissionHelper with(Activity activity) {
        return new WZPPermissionHelper(activity, activity);
    }

    public static WZPPermissionHelper with(Fragment fragment) {
        return new WZPPermissionHelper(fragment, fragment.requireActivity());
    }

    public WZPPermissionHelper requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public WZPPermissionHelper requestPermission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            invoke(WZPPermissionSuccess.class, null);
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) mActivity).getActivityResultRegistry().register(
                "WZPPermissionHelper#" + sNextKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        onResult(missing, result);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void onResult(List<String> asked, Map<String, Boolean> result) {
        List<String> refused = new ArrayList<>();
        boolean forGood = false;
        for (String permission : asked) {
            Boolean granted = result.get(permission);
            if (!Boolean.TRUE.equals(granted)) {
                refused.add(permission);
                // No answer (the request was interrupted) is not a refusal for good.
                if (granted != null && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                    forGood = true;
                }
            }
        }
        if (refused.isEmpty()) {
            invoke(WZPPermissionSuccess.class, null);
        } else if (forGood) {
            invoke(WZPPermissionDenied.class, new WZPDeniedBean(refused));
        } else {
            invoke(WZPPermissionCancled.class, new WZPDeniedBean(refused));
        }
    }

    /**
     * Calls every method of the target marked with the annotation and this request code, passing
     * the bean to a method that takes one parameter.
     */
    private void invoke(Class<? extends Annotation> type, WZPDeniedBean bean) {
        for (Class<?> c = mTarget.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null || codeOf(annotation) != mRequestCode) continue;
                try {
                    method.setAccessible(true);
                    if (method.getParameterTypes().length == 1) {
                        method.invoke(mTarget, bean);
                    } else {
                        method.invoke(mTarget);
                    }
                } catch (InvocationTargetException e) {
                    // The marked method itself failed: let its exception through.
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot call " + method + " for " + Arrays.toString(mPermissions), e);
                }
            }
        }
    }

    private static int codeOf(Annotation annotation) {
        if (annotation instanceof WZPPermissionSuccess) return ((WZPPermissionSuccess) annotation).requestCode();
        if (annotation instanceof WZPPermissionDenied) return ((WZPPermissionDenied) annotation).requestCode();
        return ((WZPPermissionCancled) annotation).requestCode();
    }
}
