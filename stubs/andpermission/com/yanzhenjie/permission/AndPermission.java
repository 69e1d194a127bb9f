// Stand-in for AndPermission 2.x: checks runtime permissions and starts requests.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.runtime.PermissionRequest;

/**
 * Returns the request itself; AndPermission's with() returns an options object whose runtime()
 * begins the request.
 */
public final class AndPermission {
    private AndPermission() {
    }

    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(fragment.requireActivity());
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Fragment fragment, String[]... groups) {
        for (String[] group : groups) {
            if (!hasPermissions(fragment.requireContext(), group)) {
                return false;
            }
        }
        return true;
    }
}
