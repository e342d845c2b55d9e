// Stand-in for ailiwean's re-packaged ZXing WriterException.
package com.ailiwean.core.zxing.core;

public class WriterException extends Exception {
    public WriterException(Throwable cause) {
        super(cause);
    }
}
