// Stand-in for ailiwean's re-packaged ZXing ErrorCorrectionLevel (mapped by name onto com.google.zxing's).
package com.ailiwean.core.zxing.core.qrcode.decoder;

public enum ErrorCorrectionLevel {
    L, M, Q, H
}
