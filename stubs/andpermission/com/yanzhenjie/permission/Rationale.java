// Stand-in for AndPermission's Rationale: explains to the user why permissions are asked for.
package com.yanzhenjie.permission;

import android.content.Context;

public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}
