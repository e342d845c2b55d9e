/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls; its client hands the picture on to Debian's tesseract (see
 * OcrClient).
 */
package com.tencentcloudapi.common;

/** The secret id and key a request is signed with. */
public class Credential {
    private final String secretId;
    private final String secretKey;

    public Credential(String secretId, String secretKey) {
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

}
