// Stand-in for AndPermission's Source: where permissions are asked from.
package com.yanzhenjie.permission.source;

import android.app.Activity;
import android.content.Context;

public abstract class Source {
    public abstract Context getContext();

    /** Whether the platform would show a rationale for this permission (false outside an activity). */
    public boolean isShowRationalePermission(String permission) {
        Context context = getContext();
        return context instanceof Activity && ((Activity) context).shouldShowRequestPermissionRationale(permission);
    }
}
