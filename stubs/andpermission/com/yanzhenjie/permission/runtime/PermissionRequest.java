// Stand-in for AndPermission's runtime request chain (with().runtime().permission().onGranted().onDenied().start()): asks through a headless fragment.
package com.yanzhenjie.permission.runtime;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {
    private static final String TAG = "AndPermission";
    private final Activity activity;
    private String[] permissions = new String[0];
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    /** runtime() */
    public PermissionRequest runtime() {
        return this;
    }

    /** permission(...) */
    public PermissionRequest permission(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /** onGranted(...) */
    public PermissionRequest onGranted(Action<List<String>> action) {
        granted = action;
        return this;
    }

    /** onDenied(...) */
    public PermissionRequest onDenied(Action<List<String>> action) {
        denied = action;
        return this;
    }

    public void start() {
        if (AndPermission.hasPermissions(activity, permissions)) {
            if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
            return;
        }
        // AndPermission asks through an activity of its own; this stub adds a headless platform
        // fragment tagged AndPermission and asks with the fixed request code 43, so the answer
        // arrives in RequestFragment.
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, 43);
    }

    void onResult(String[] names, int[] results) {
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(names[i]);
            }
        }
        if (refused.isEmpty()) {
            if (granted != null) {
                granted.onAction(Arrays.asList(names));
            }
        } else if (denied != null) {
            denied.onAction(refused);
        }
    }

    /** The headless fragment that receives the platform's answer, then leaves. */
    public static class RequestFragment extends Fragment {
        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != 43 || request == null) {
                return;
            }
            PermissionRequest r = request;
            request = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            r.onResult(permissions, grantResults);
        }
    }
}
