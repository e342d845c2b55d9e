package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import java.util.ArrayList;

/**
 * Posted when text recognition of a picture ends: the detected lines, empty on failure, tagged
 * with the id of the screen that started it.
 */
public class EventOcrResult {

    public String mId;
    public ArrayList<TextDetection> mOCRTextDetections;

    public EventOcrResult(String id, ArrayList<TextDetection> textDetections) {
        mId = id;
        mOCRTextDetections = textDetections;
    }

    public boolean check(String id) {
        return TextUtils.equals(mId, id);
    }
}
