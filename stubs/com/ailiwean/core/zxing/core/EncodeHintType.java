// Stand-in for ailiwean's re-packaged ZXing EncodeHintType (mapped by name onto com.google.zxing's).
package com.ailiwean.core.zxing.core;

public enum EncodeHintType {
    CHARACTER_SET, ERROR_CORRECTION, MARGIN
}
