/*
 * Holds one filter condition on a worksheet record list: a control id, its data type and the
 * selected values. WorksheetRecordFilter keeps a list of these, deep-copies them through clone,
 * serialises them into its filter string and carries them through a Parcel via CREATOR.
 */
package com.lorbedor.domain.viewdata.worksheet.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class WorksheetRecordFilterEntity implements Parcelable, Cloneable{

    public String mControlId;
    public int mDataType;
    /**
     * addOrUpdateFilterControls removes the entry instead of storing a null or empty array here.
     */
    public String[] mValues;

    public WorksheetRecordFilterEntity(String contorlId, int dataType, String[] values) {
        mControlId = contorlId;
        mDataType = dataType;
        mValues = values;
    }

    public WorksheetRecordFilterEntity() {
    }

    @Override
    protected WorksheetRecordFilterEntity clone() {
        WorksheetRecordFilterEntity theClone = null;
        try {
            theClone = (WorksheetRecordFilterEntity) super.clone();
            theClone.mControlId = this.mControlId;
            theClone.mDataType = this.mDataType;
            // The array is copied into a new one, so editing one filter's values in place leaves
            // the clone unchanged; the strings themselves are shared, being immutable. A null
            // array stays null.
            if (null != this.mValues){
                List<String> valueList = Arrays.asList(this.mValues);
                theClone.mValues = new String[valueList.size()];
                for (int i=0;i<valueList.size();i++){
                    theClone.mValues[i] = valueList.get(i);
                }
            }else {
                theClone.mValues = null;
            }

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return theClone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below, which reads id, type and then
        // values.
        dest.writeString(this.mControlId);
        dest.writeInt(this.mDataType);
        dest.writeStringArray(this.mValues);
    }

    protected WorksheetRecordFilterEntity(Parcel in) {
        this.mControlId = in.readString();
        this.mDataType = in.readInt();
        this.mValues = in.createStringArray();
    }

    public static final Creator<WorksheetRecordFilterEntity> CREATOR = new Creator<WorksheetRecordFilterEntity>() {
        @Override
        public WorksheetRecordFilterEntity createFromParcel(Parcel source) {
            return new WorksheetRecordFilterEntity(source);
        }

        @Override
        public WorksheetRecordFilterEntity[] newArray(int size) {
            return new WorksheetRecordFilterEntity[size];
        }
    };
}
