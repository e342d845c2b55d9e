// Stand-in for Tencent's QBar scan library (native camera scanner, not rebuilt): a scan result.
package com.tencent.scanlib.model;

public class ScanResult {
    private final String data;
    private final String typeName;
    private final String charset;

    public ScanResult(String data, String typeName, String charset) {
        this.data = data;
        this.typeName = typeName;
        this.charset = charset;
    }

    public String getData() { return data; }
    public String getTypeName() { return typeName; }
    public String getCharset() { return charset; }
}
