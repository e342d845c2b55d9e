/*
 * Parcelable holder for removing a row linked to a WorksheetTemplateControl. It carries the
 * control, the position to remove, the owning row id, the removed row id, and a flag stored in
 * mUpdateOriValue. The writer uses the order removed row id, row id, control, position, flag, and
 * the Parcel constructor mirrors that order exactly.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventDeleteRelevanceRow implements Parcelable {

    public String mDeleteRowId;
    public String mRowId;
    public WorksheetTemplateControl mControl;
    public int mDeletePostion;
    public boolean mUpdateOriValue;

    /**
     * Arguments come as control, position, row id, deleted row id, flag, which differs from the
     * parcel order. Swapping the two string arguments still compiles but stores each id in the
     * other field.
     */
    public EventDeleteRelevanceRow(WorksheetTemplateControl control, int deletePos, String rowId, String deleteRowId, boolean needUpdateOriValue) {
        mControl = control;
        mDeletePostion = deletePos;
        mRowId = rowId;
        mDeleteRowId = deleteRowId;
        mUpdateOriValue = needUpdateOriValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDeleteRowId);
        dest.writeString(this.mRowId);
        dest.writeParcelable(this.mControl, flags);
        // The position is written as a plain int. Nothing here checks its range, so any value,
        // negative included, passes through unchanged.
        dest.writeInt(this.mDeletePostion);
        // The flag travels as one byte, 1 or 0, and reads back as true for any non-zero byte.
        dest.writeByte(this.mUpdateOriValue ? (byte) 1 : (byte) 0);
    }

    protected EventDeleteRelevanceRow(Parcel in) {
        this.mDeleteRowId = in.readString();
        this.mRowId = in.readString();
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mDeletePostion = in.readInt();
        this.mUpdateOriValue = in.readByte() != 0;
    }

    public static final Creator<EventDeleteRelevanceRow> CREATOR = new Creator<EventDeleteRelevanceRow>() {
        @Override
        public EventDeleteRelevanceRow createFromParcel(Parcel source) {
            return new EventDeleteRelevanceRow(source);
        }

        @Override
        public EventDeleteRelevanceRow[] newArray(int size) {
            return new EventDeleteRelevanceRow[size];
        }
    };
}
