package com.lorbedor.presentation.util.qr;

import com.ailiwean.core.zxing.core.Result;

/**
 * The outcome of reading a QR code out of a picture.
 */
public interface DecodeImageCallback {

    int FAIL_NO_IMAGE = 1;
    int FAIL_NO_CODE = 2;

    void decodeSucceed(Result result);

    void decodeFail(int type, String reason);
}
