// Stand-in for ailiwean's re-packaged ZXing Result: a decoded text and its format.
package com.ailiwean.core.zxing.core;

public class Result {
    private final String text;
    private final BarcodeFormat format;

    public Result(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public BarcodeFormat getBarcodeFormat() {
        return format;
    }

    @Override
    public String toString() {
        return text;
    }
}
