package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;

import java.util.ArrayList;

/**
 * Posted when the user confirms which OCR results go into which fields.
 */
public class EventOCRResultSelect {

    public String mId;
    public ArrayList<WorkSheetOcrControl> mSelectedControls;

    public EventOCRResultSelect(String id, ArrayList<WorkSheetOcrControl> selectedControls) {
        mId = id;
        mSelectedControls = selectedControls;
    }

    public boolean check(String id) {
        return TextUtils.equals(mId, id);
    }
}
