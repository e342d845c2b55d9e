/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls; its client hands the picture on to Debian's tesseract (see
 * OcrClient).
 */
package com.tencentcloudapi.ocr.v20181119.models;

import java.util.ArrayList;

/** The lines of text recognised in a picture. */
public class GeneralBasicOCRResponse {
    public ArrayList<TextDetection> TextDetections;
}
