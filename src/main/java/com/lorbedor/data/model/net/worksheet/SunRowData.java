/*
 * Holds one local sub-row: its child controls, its row id, the owning worksheet id, and flags
 * marking whether it was newly added, edited, deleted, selected or created by default. Each new
 * instance gets a random mCreateUniqueId, but an instance rebuilt from a Parcel takes the stored
 * id instead, so a row keeps the same local identity when it crosses components.
 * mTableShowControls is transient and is not parcelled, so it is null after a Parcel round trip,
 * and Gson skips it by default.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.UUID;

public class SunRowData implements Parcelable {
    public SunRowData() {
    }

    /**
     * Starts as an empty list for a new row; a Parcel round trip replaces it with what
     * createTypedArrayList returns.
     */
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();//子控件列表

    public String mRowId; //本地行id
    public boolean isNewAdd;
    public boolean isEdit;
    public boolean isDelete;
    public String workSheetId;
    public boolean isSelected; //是否被点击了
    public transient ArrayList<WorksheetTemplateControl> mTableShowControls; //表格显示的字段

    /**
     * Generated for each new object. Two rows built with the constructor get different ids, while
     * a copy created from a Parcel keeps the original's id.
     */
    public String mCreateUniqueId = UUID.randomUUID().toString(); //创建本地唯一ID
    public boolean isDefaultSunRow; //APP创建的时候是否自带的一条数据

    public String mUpdateCrlIds; //存修改的item

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mControls);
        dest.writeString(this.mRowId);
        dest.writeByte(this.isNewAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.workSheetId);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.mCreateUniqueId);
        // mUpdateCrlIds is written before isDefaultSunRow, not in declaration order, and both
        // readers follow this order.
        dest.writeString(this.mUpdateCrlIds);
        dest.writeByte(this.isDefaultSunRow ? (byte) 1 : (byte) 0);

    }

    public void readFromParcel(Parcel source) {
        this.mControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mRowId = source.readString();
        this.isNewAdd = source.readByte() != 0;
        this.isEdit = source.readByte() != 0;
        this.isDelete = source.readByte() != 0;
        this.workSheetId = source.readString();
        this.isSelected = source.readByte() != 0;
        this.mCreateUniqueId = source.readString();
        this.mUpdateCrlIds = source.readString();
        this.isDefaultSunRow = source.readByte() != 0;

    }

    protected SunRowData(Parcel in) {
        this.mControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mRowId = in.readString();
        this.isNewAdd = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
        this.workSheetId = in.readString();
        this.isSelected = in.readByte() != 0;
        this.mCreateUniqueId = in.readString();
        this.mUpdateCrlIds = in.readString();
        this.isDefaultSunRow = in.readByte() != 0;

    }

    public static final Creator<SunRowData> CREATOR = new Creator<SunRowData>() {
        @Override
        public SunRowData createFromParcel(Parcel source) {
            return new SunRowData(source);
        }

        @Override
        public SunRowData[] newArray(int size) {
            return new SunRowData[size];
        }
    };
}
