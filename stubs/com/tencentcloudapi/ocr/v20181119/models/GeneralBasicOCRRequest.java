/*
 * Stand-in for the Tencent Cloud API SDK (OCR), a cloud service this build does not rebuild: the
 * classes and members the app calls; its client hands the picture on to Debian's tesseract (see
 * OcrClient).
 */
package com.tencentcloudapi.ocr.v20181119.models;

import com.google.gson.Gson;

/** A request to recognise the text of one picture, given as a url or as base64 data. */
public class GeneralBasicOCRRequest {
    public String ImageBase64;
    public String ImageUrl;

    public static <O> O fromJsonString(String json, Class<O> type) {
        return new Gson().fromJson(json, type);
    }
}
