/*
 * Wraps a zxing-core decoding Result so a QR scan outcome can be passed on as one object.
 */
package com.lorbedor.presentation.ui.preview.event;

import com.ailiwean.core.zxing.core.Result;

public class QRCodeScanResultEvent {
    public Result mResult;
    public QRCodeScanResultEvent(Result result) {
        mResult = result;
    }
}
