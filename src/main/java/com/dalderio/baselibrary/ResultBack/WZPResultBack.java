package com.dalderio.baselibrary.ResultBack;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts an activity for a result and hands the result to a callback instead of the caller's
 * onActivityResult. Each start registers a one-off launcher with the activity's result registry
 * (a fragment uses its activity's), which is dropped again when the result has arrived. The
 * activity must be a ComponentActivity (every AppCompatActivity is).
 */
public class WZPResultBack {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Activity mActivity;

    public WZPResultBack(Activity activity) {
        mActivity = activity;
    }

    public WZPResultBack(Fragment fragment) {
        this(fragment.requireActivity());
    }

    public void startForResult(Class<?> clazz, Callback callback) {
        startForResult(new Intent(mActivity, clazz), callback);
    }

    public void startForResult(Intent intent, Callback callback) {
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) mActivity).getActivityResultRegistry().register(
                "WZPResultBack#" + sNextKey.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        launcher[0].unregister();
                        if (callback != null) {
                            callback.onActivityResult(result.getResultCode(), result.getData());
                        }
                    }
                });
        launcher[0].launch(intent);
    }

    public interface Callback {
        /**
         * The started activity's result code (Activity.RESULT_OK, RESULT_CANCELED...) and its
         * data, which may be null.
         */
        void onActivityResult(int resultCode, Intent data);
    }
}
