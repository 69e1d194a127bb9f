// Stand-in for mPaaS scan's ScanCallback: receives whether a code was read and the result intent.
package com.alipay.android.phone.scancode.export;

import android.content.Intent;

public interface ScanCallback {
    void onScanResult(boolean isProcessed, Intent result);
}
