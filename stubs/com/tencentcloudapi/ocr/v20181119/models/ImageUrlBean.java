/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls; its client hands the picture on to Debian's tesseract (see
 * OcrClient).
 */
package com.tencentcloudapi.ocr.v20181119.models;

/** The request body naming a picture by url. */
public class ImageUrlBean {
    public String ImageUrl;
}
