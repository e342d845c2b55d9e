/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls; its client hands the picture on to Debian's tesseract (see
 * OcrClient).
 */
package com.tencentcloudapi.common.profile;

/** A client's settings: its HTTP profile. */
public class ClientProfile {
    private HttpProfile httpProfile;

    public void setHttpProfile(HttpProfile httpProfile) {
        this.httpProfile = httpProfile;
    }
}
