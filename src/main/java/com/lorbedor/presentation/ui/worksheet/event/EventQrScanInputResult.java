package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * Posted with the text read by the scanner (or typed in its hand-input box), tagged with the
 * class and id of the screen that started it. mIsFrontInput is set when the scan was started
 * before the field was edited (quick input), mIsHandInput when the text was typed by hand.
 */
public class EventQrScanInputResult {

    public String content;
    public String mId;
    public Class mClass;
    public boolean mIsFrontInput;
    public boolean mIsHandInput;

    public EventQrScanInputResult(String content, String id, Class aClass, boolean isFrontInput, boolean isHandInput) {
        this.content = content;
        mId = id;
        mClass = aClass;
        mIsFrontInput = isFrontInput;
        mIsHandInput = isHandInput;
    }

    public boolean check(Class aClass, String id) {
        return mClass != null && mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
