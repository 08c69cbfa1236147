/* Part of the XXPermissions stand-in (not served): a headless fragment that requests the missing permissions,
   receives onRequestPermissionsResult, reports to the callback and removes itself. */
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1025;

    private List<String> mPermissions;
    private List<String> mMissing;
    private OnPermissionCallback mCallback;

    void setRequest(List<String> permissions, List<String> missing, OnPermissionCallback callback) {
        mPermissions = new ArrayList<>(permissions);
        mMissing = missing;
        mCallback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            // Re-created by the system after the request that made it was lost: nobody waits for an answer.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(mMissing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || mCallback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : mPermissions) {
            // Those not asked for were held already; an asked one counts as granted only by its answer.
            boolean isGranted = !mMissing.contains(permission);
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(permission)) {
                    isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            if (isGranted) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Once denied, Android shows no rationale only when it will not ask again.
                never |= !shouldShowRequestPermissionRationale(permission);
            }
        }
        OnPermissionCallback callback = mCallback;
        mCallback = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }
}
