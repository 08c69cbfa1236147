/* Stand-in for XXPermissions' OnPermissionCallback (not served): told which asked permissions were granted
   (all = every one of them) and which were denied (never = at least one may not be asked for again). */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
