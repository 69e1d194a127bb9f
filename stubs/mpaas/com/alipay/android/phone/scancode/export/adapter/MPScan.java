// Stand-in for mPaaS MPScan: there is no scanner (camera service) here, so every scan answers cancelled.
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;

public final class MPScan {
    private MPScan() {
    }

    public static void startMPaasScanActivity(Activity activity, ScanRequest request, ScanCallback callback) {
        if (callback != null) {
            callback.onScanResult(false, null);
        }
    }
}
