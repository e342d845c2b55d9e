// Stand-in for ailiwean's re-packaged ZXing Code128Writer, over com.google.zxing.oned.Code128Writer.
package com.ailiwean.core.zxing.core.oned;

public class Code128Writer {
    /** The bars of the Code 128 symbol, true for black modules. */
    public boolean[] encode(String contents) {
        return new com.google.zxing.oned.Code128Writer().encode(contents);
    }
}
