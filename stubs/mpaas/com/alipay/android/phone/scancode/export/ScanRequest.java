// Stand-in for mPaaS scan's ScanRequest: what kind of code to scan.
package com.alipay.android.phone.scancode.export;

public class ScanRequest {
    public enum ScanType {
        QRCODE, BARCODE
    }

    private ScanType scanType = ScanType.QRCODE;

    public ScanType getScanType() {
        return scanType;
    }

    public void setScanType(ScanType scanType) {
        this.scanType = scanType;
    }
}
