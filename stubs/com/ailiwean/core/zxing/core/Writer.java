// Stand-in for ailiwean's re-packaged ZXing Writer.
package com.ailiwean.core.zxing.core;

import com.ailiwean.core.zxing.core.common.BitMatrix;

import java.util.Map;

public interface Writer {
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException;

    BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                     Map<EncodeHintType, ?> hints) throws WriterException;
}
