/*
 * Immutable record of one activity-for-result outcome, created by the fragment when a result
 * arrives and emitted to the Observable that is waiting for that request code.
 */
package me.jessyan.armscomponent.commonsdk.utils.activityResult;

import android.content.Intent;

/**
 * 一次 startActivityForResult 的结果
 */
public class ActivityResultInfo {
    private final int requestCode;
    private final int resultCode;
    /**
     * The Intent the started activity returned, which Android passes as null when no data was set.
     */
    private final Intent data;

    public ActivityResultInfo(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
