/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls; its client hands the picture on to Debian's tesseract (see
 * OcrClient).
 */
package com.tencentcloudapi.common.profile;

/** The host requests go to. */
public class HttpProfile {
    private String endpoint;

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
