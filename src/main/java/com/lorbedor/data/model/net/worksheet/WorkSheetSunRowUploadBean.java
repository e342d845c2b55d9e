/*
 * Describes the upload of one sub-table row, with its row id, an edit type and the control values.
 * The control values travel as a typed list of WorkSheetControlUploadBean when the object is
 * passed as a Parcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * des  子表数据
 */

public class WorkSheetSunRowUploadBean implements Parcelable {

    /**
     * 当前操作的子表控件的记录id rowId
     */
    public String rowId;

    public int editType;

    /**
     * 子表控件的value
     */
    public ArrayList<WorkSheetControlUploadBean> newOldControl = new ArrayList<>();

    /**
     * An object made here starts with an empty newOldControl list, so callers can add to it at
     * once; the Parcel constructor instead replaces that list with the one rebuilt through
     * WorkSheetControlUploadBean.CREATOR.
     */
    public WorkSheetSunRowUploadBean() {
    }

    protected WorkSheetSunRowUploadBean(Parcel in) {
        this.rowId = in.readString();
        this.editType = in.readInt();
        this.newOldControl = in.createTypedArrayList(WorkSheetControlUploadBean.CREATOR);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowId);
        dest.writeInt(this.editType);
        dest.writeTypedList(this.newOldControl);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetSunRowUploadBean> CREATOR = new Creator<WorkSheetSunRowUploadBean>() {
        @Override
        public WorkSheetSunRowUploadBean createFromParcel(Parcel source) {
            return new WorkSheetSunRowUploadBean(source);
        }

        @Override
        public WorkSheetSunRowUploadBean[] newArray(int size) {
            return new WorkSheetSunRowUploadBean[size];
        }
    };
}
