/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls; its client hands the picture on to Debian's tesseract (see
 * OcrClient).
 */
package com.tencentcloudapi.common.exception;

/** A request the service did not answer with a result. */
public class TencentCloudSDKException extends Exception {
    public TencentCloudSDKException(String message) {
        super(message);
    }
}
