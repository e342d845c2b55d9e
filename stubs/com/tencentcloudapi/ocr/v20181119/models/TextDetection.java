/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls, and a client that refuses every request, so that the app
 * reports "nothing recognised" the way it does when the service fails.
 */
package com.tencentcloudapi.ocr.v20181119.models;

/** One recognised line of text. */
public class TextDetection {
    public String DetectedText;

    public String getDetectedText() {
        return DetectedText;
    }
}
