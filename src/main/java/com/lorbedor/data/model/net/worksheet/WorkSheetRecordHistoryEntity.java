/*
 * Holds record data for a worksheet: a string array, a count, a template id, a result code, the
 * template and worksheet detail, and lists of records and stages. Gson fills the annotated fields,
 * and mRecordListEntities, mStages and hasFront have no annotation, so Gson uses their field names
 * as keys. writeToParcel writes nine fields in an order that differs from declaration order, and
 * the Parcel constructor must follow the write order. mRowDetailControls is transient and never
 * parceled, so it is null on any copy built by CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetRecordHistoryEntity implements Parcelable {
    @SerializedName(value = "data")
    public String[] mDatas;
    @SerializedName(value = "count")
    public int mCount;
    @SerializedName(value = "templateId")
    public String mTemplateId;
    @SerializedName(value = "resultCode")
    public int resultCode;
    /**
     * Starts as an empty template, so an object built with the no-arg constructor has a template
     * even when the JSON lacks the key. A parcel copy instead takes whatever was written,
     * including null.
     */
    @SerializedName(value = "template")
    public WorksheetTemplateEntity mTemplates = new WorksheetTemplateEntity();
    @SerializedName(value = "worksheet")
    public WorkSheetDetail mWorkSheetDetail;


    public ArrayList<WorksheetRecordListEntity> mRecordListEntities;


    public ArrayList<WorkSheetRowStage> mStages;//工作流

    /**
     * transient keeps Gson from reading or writing this field, and writeToParcel also skips it.
     */
    public transient  ArrayList<WorksheetTemplateControl> mRowDetailControls;
    public boolean hasFront;
    public WorkSheetRecordHistoryEntity() {
    }

    public String[] getDatas() {
        return mDatas;
    }

    public void setDatas(String[] datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public String getTemplateId() {
        return mTemplateId;
    }

    public void setTemplateId(String templateId) {
        mTemplateId = templateId;
    }

    /**
     * When mTemplates is null this returns a new empty template without storing it, so edits to
     * the returned object are lost; use setTemplates to keep a template.
     */
    public WorksheetTemplateEntity getTemplates() {
        return mTemplates == null ? new WorksheetTemplateEntity() : mTemplates;
    }

    public void setTemplates(WorksheetTemplateEntity templates) {
        mTemplates = templates;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.mDatas);
        dest.writeInt(this.mCount);
        dest.writeString(this.mTemplateId);
        // writeParcelable records the concrete class, which the reader resolves with the class
        // loader it passes. Null is written and read back as null.
        dest.writeParcelable(this.mTemplates, flags);
        dest.writeTypedList(this.mRecordListEntities);
        dest.writeTypedList(this.mStages);
        dest.writeParcelable(this.mWorkSheetDetail, flags);
        // resultCode and hasFront come after the worksheet detail rather than in declaration
        // order. A new field has to take the same position in both writeToParcel and the Parcel
        // constructor.
        dest.writeInt(this.resultCode);
        dest.writeByte(this.hasFront ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetRecordHistoryEntity(Parcel in) {
        this.mDatas = in.createStringArray();
        this.mCount = in.readInt();
        this.mTemplateId = in.readString();
        this.mTemplates = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mRecordListEntities = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mStages = in.createTypedArrayList(WorkSheetRowStage.CREATOR);
        this.mWorkSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.resultCode = in.readInt();
        this.hasFront = in.readByte() != 0;
    }

    public static final Creator<WorkSheetRecordHistoryEntity> CREATOR = new Creator<WorkSheetRecordHistoryEntity>() {
        @Override
        public WorkSheetRecordHistoryEntity createFromParcel(Parcel source) {
            return new WorkSheetRecordHistoryEntity(source);
        }

        @Override
        public WorkSheetRecordHistoryEntity[] newArray(int size) {
            return new WorkSheetRecordHistoryEntity[size];
        }
    };
}
