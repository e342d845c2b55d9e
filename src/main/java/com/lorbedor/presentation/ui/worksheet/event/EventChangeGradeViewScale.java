/*
 * Carries a worksheet view id with a current and a previous scale value, all parceled in the order
 * id, scale, preScale.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventChangeGradeViewScale implements Parcelable {
    public String workSheetViewId;
    public float scale;
    public float preScale;

    /**
     * No relation between scale and preScale is enforced; both are kept exactly as passed.
     */
    public EventChangeGradeViewScale(String workSheetViewId, float scale, float preScale) {
        this.workSheetViewId = workSheetViewId;
        this.scale = scale;
        this.preScale = preScale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetViewId);
        dest.writeFloat(this.scale);
        dest.writeFloat(this.preScale);
    }

    /**
     * The two floats must be read in the order they were written. Swapping them would silently
     * exchange scale and preScale, since both have the same type; for example, 1.5 and 1.0 would
     * come back as 1.0 and 1.5.
     */
    protected EventChangeGradeViewScale(Parcel in) {
        this.workSheetViewId = in.readString();
        this.scale = in.readFloat();
        this.preScale = in.readFloat();
    }

    public static final Creator<EventChangeGradeViewScale> CREATOR = new Creator<EventChangeGradeViewScale>() {
        @Override
        public EventChangeGradeViewScale createFromParcel(Parcel source) {
            return new EventChangeGradeViewScale(source);
        }

        @Override
        public EventChangeGradeViewScale[] newArray(int size) {
            return new EventChangeGradeViewScale[size];
        }
    };
}
