package com.tencentcloudapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recognized text item. Gson fills detectedText from the "DetectedText" field. It is
 * Serializable so that OCRResponse can write its list to a Parcel.
 */
public class OCRTextDetection implements Serializable {

    @SerializedName("DetectedText")
    public String detectedText;
}
