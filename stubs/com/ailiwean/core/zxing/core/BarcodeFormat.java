// Stand-in for the ZXing core that ailiwean's scanner re-packages; encoding is handed on to the served com.google.zxing core.
package com.ailiwean.core.zxing.core;

public enum BarcodeFormat {
    CODE_128, QR_CODE
}
