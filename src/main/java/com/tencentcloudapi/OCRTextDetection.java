package com.tencentcloudapi;

import com.google.gson.annotations.SerializedName;

/**
 * One recognized text item. Gson fills detectedText from the "DetectedText" field.
 */
public class OCRTextDetection {

    @SerializedName("DetectedText")
    public String detectedText;
}
