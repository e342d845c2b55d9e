/*
 * Describes one filter change, namely a control id, its data type, the values and whether to
 * remove it, addressed to a receiver by class and id. It implements Parcelable so it can be put in
 * a Bundle or Intent. writeToParcel and the parcel constructor mirror each other field by field,
 * so adding a field means changing both in the same position. A receiver calls check before
 * applying the change.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WorksheetRecordFilterEvent implements Parcelable {

    public Class mClass;
    public String mId;

    public String mControlId;
    public int mDataType;
    /**
     * A null array survives parcelling as null, since writeStringArray records the missing array
     * and createStringArray returns null for it.
     */
    public String[] mValues;
    public boolean mIsRemove;

    public WorksheetRecordFilterEvent(Class clazz, String id, String controlId, int dataType, String[] values, boolean isRemove) {
        this.mClass = clazz;
        this.mId = id;
        this.mControlId = controlId;
        this.mDataType = dataType;
        this.mValues = values;
        this.mIsRemove = isRemove;
    }

    /**
     * Class and id are parcelled ahead of the filter fields, so check works on the unparcelled copy.
     */
    protected WorksheetRecordFilterEvent(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mControlId = in.readString();
        this.mDataType = in.readInt();
        this.mValues = in.createStringArray();
        // The flag is stored as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.mIsRemove = in.readByte() != 0;
    }

    /**
     * mClass must be non-null; two null ids count as a match.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz)
                && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the parcel constructor exactly: class, id, control id,
        // data type, values, remove flag.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeString(this.mControlId);
        dest.writeInt(this.mDataType);
        dest.writeStringArray(this.mValues);
        dest.writeByte(this.mIsRemove ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances; newArray returns
     * an array of nulls for the framework to fill.
     */
    public static final Creator<WorksheetRecordFilterEvent> CREATOR = new Creator<WorksheetRecordFilterEvent>() {
        @Override
        public WorksheetRecordFilterEvent createFromParcel(Parcel source) {
            return new WorksheetRecordFilterEvent(source);
        }

        @Override
        public WorksheetRecordFilterEvent[] newArray(int size) {
            return new WorksheetRecordFilterEvent[size];
        }
    };
}
