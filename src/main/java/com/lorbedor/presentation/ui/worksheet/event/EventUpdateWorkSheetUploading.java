/*
 * Carries a control id and a row id as a Parcelable event. The two-argument constructor takes the
 * row id first and the control id second. The parcel stores the control id first and the row id
 * second, and the Parcel constructor mirrors that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateWorkSheetUploading implements Parcelable {

    public String mControlId;
    public String rowId;

    public EventUpdateWorkSheetUploading(String taskId, String controlId) {
        this.rowId = taskId;
        mControlId = controlId;
    }

    /**
     * Leaves both ids null until a caller assigns the public fields.
     */
    public EventUpdateWorkSheetUploading() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeString(this.rowId);
    }

    protected EventUpdateWorkSheetUploading(Parcel in) {
        this.mControlId = in.readString();
        this.rowId = in.readString();
    }

    public static final Parcelable.Creator<EventUpdateWorkSheetUploading> CREATOR = new Parcelable.Creator<EventUpdateWorkSheetUploading>() {
        @Override
        public EventUpdateWorkSheetUploading createFromParcel(Parcel source) {
            return new EventUpdateWorkSheetUploading(source);
        }

        @Override
        public EventUpdateWorkSheetUploading[] newArray(int size) {
            return new EventUpdateWorkSheetUploading[size];
        }
    };
}
