// Stand-in for Tencent's QBar scan library (not rebuilt): the scan result and failure callback.
package com.tencent.scanlib.kit;

import com.tencent.scanlib.model.ScanResult;

public interface QBarSdkCallback {
    void onIdentityResult(ScanResult result);

    void onFail(int errorCode, String errorMsg);
}
