/*
 * Reports a finished video recording (file, size, duration, whether it was compressed) addressed
 * to one class and id; check matches the event to its receiver.
 */
package com.lorbedor.presentation.ui.other.event;

import android.text.TextUtils;

public class EventVideoRecordEnd {
    public String filePath;
    public int videoWidth;
    public int videoHeight;
    private Class mClass;
    public String mId;
    public long duration;
    public boolean isComressed;

    public EventVideoRecordEnd(String filePath, int videoWidth, int videoHeight, long duration, String id, Class cls, boolean isComressed) {
        this.filePath = filePath;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.mId = id;
        this.mClass = cls;
        this.duration = duration;
        this.isComressed = isComressed;
    }

    public boolean check(Class cls, String id) {
        // The class and the id must both match, and TextUtils.equals treats two null ids as equal.
        return mClass.equals(cls) && TextUtils.equals(mId, id);
    }
}
