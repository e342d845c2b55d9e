/*
 * Describes a batch value update: the worksheet, the view, the affected row ids and the changed
 * values as a JSON string. All four fields are strings, written and read in declaration order, so
 * the receiver gets them exactly as passed in.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EvetUpdatePiliangValue implements Parcelable {

    public String mWorkSheetId;

    public String mViewId;

    public String mRowIds;//id

    public String mValuesJson;//修改的字段

    /**
     * Stores the strings as given without parsing; the row id string and the JSON are not checked
     * here.
     */
    public EvetUpdatePiliangValue(String workSheetId, String viewId, String ids, String valuesJson) {
        mWorkSheetId = workSheetId;
        mViewId = viewId;
        mRowIds = ids;
        mValuesJson = valuesJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mWorkSheetId);
        dest.writeString(this.mViewId);
        dest.writeString(this.mRowIds);
        dest.writeString(this.mValuesJson);
    }

    /**
     * Builds an empty instance with all four strings null, for callers that fill the public fields
     * afterwards.
     */
    public EvetUpdatePiliangValue() {
    }

    /**
     * Reads the four strings in the order writeToParcel wrote them; reordering either side would
     * swap ids and values.
     */
    protected EvetUpdatePiliangValue(Parcel in) {
        this.mWorkSheetId = in.readString();
        this.mViewId = in.readString();
        this.mRowIds = in.readString();
        this.mValuesJson = in.readString();
    }

    public static final Parcelable.Creator<EvetUpdatePiliangValue> CREATOR = new Parcelable.Creator<EvetUpdatePiliangValue>() {
        @Override
        public EvetUpdatePiliangValue createFromParcel(Parcel source) {
            return new EvetUpdatePiliangValue(source);
        }

        @Override
        public EvetUpdatePiliangValue[] newArray(int size) {
            return new EvetUpdatePiliangValue[size];
        }
    };
}
