/*
 * Carries the result of picking related worksheet records to a receiver addressed by Class and id.
 * The payload is the chosen records, an optional full record list, source values, relation
 * controls, auto-submit settings and a flag. check needs an instance built by the nine-argument
 * constructor, because it calls equals on mClass. writeToParcel, readFromParcel and the Parcel
 * constructor follow one field order, starting with the boolean flag and ending with the Class.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventSelectRelevanceRow implements Parcelable {

    public ArrayList<WorksheetRecordListEntity> selectedList;
    public ArrayList<WorksheetRecordListEntity> mAllList;
    public ArrayList<String> mSourceValue;
    public ArrayList<WorksheetTemplateControl> mRelationControls;
    public boolean mIsAutoSubmit;
    public int mAutoCount;
    public String mId;
    public Class mClass;
    public boolean misAllReadrRelevance;

    /**
     * Leaves mId, mClass and mAllList null, mIsAutoSubmit and misAllReadrRelevance false, and
     * mAutoCount 0.
     */
    public EventSelectRelevanceRow(ArrayList<WorksheetRecordListEntity> selectedList, ArrayList<String> sourceValue, ArrayList<WorksheetTemplateControl> relationControls) {
        this.selectedList = selectedList;
        mSourceValue = sourceValue;
        mRelationControls = relationControls;
    }


    public EventSelectRelevanceRow(ArrayList<WorksheetRecordListEntity> selectedList, ArrayList<String> sourceValue, ArrayList<WorksheetTemplateControl> relationControls, String id, Class aClass, boolean isAutoSubmit, int autoCount, ArrayList<WorksheetRecordListEntity> allDataList, boolean isAllReadrRelevance) {
        this.selectedList = selectedList;
        mSourceValue = sourceValue;
        mRelationControls = relationControls;
        mId = id;
        mClass = aClass;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mAllList = allDataList;
        misAllReadrRelevance = isAllReadrRelevance;
    }


    /**
     * mClass must be set; ids are compared with TextUtils.equals, so null equals null.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) &&
                TextUtils.equals(mId, id);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order is flag, full list, count, auto-submit, selected list, source values,
        // relation controls, id, Class. Each reader below repeats it exactly, because a Parcel is
        // read by position and one mismatch would misread every later value.
        dest.writeByte(this.misAllReadrRelevance ? (byte) 1 : (byte) 0);
        // writeTypedList writes the item count before the items and marks a null list, so
        // createTypedArrayList gives null back for it.
        dest.writeTypedList(this.mAllList);
        dest.writeInt(this.mAutoCount);
        dest.writeByte(this.mIsAutoSubmit ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.selectedList);
        // The source values are read back with createStringArrayList, which builds the ArrayList
        // type the field is declared with.
        dest.writeStringList(this.mSourceValue);
        dest.writeTypedList(this.mRelationControls);
        dest.writeString(this.mId);
        dest.writeSerializable(this.mClass);
    }

    /**
     * Refills this instance in place, in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.misAllReadrRelevance = source.readByte() != 0;
        this.mAllList = source.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mAutoCount = source.readInt();
        this.mIsAutoSubmit = source.readByte() != 0;
        this.selectedList = source.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mSourceValue = source.createStringArrayList();
        this.mRelationControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mId = source.readString();
        this.mClass = (Class) source.readSerializable();
    }

    protected EventSelectRelevanceRow(Parcel in) {
        this.misAllReadrRelevance = in.readByte() != 0;
        this.mAllList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mAutoCount = in.readInt();
        this.mIsAutoSubmit = in.readByte() != 0;
        this.selectedList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mSourceValue = in.createStringArrayList();
        this.mRelationControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventSelectRelevanceRow> CREATOR = new Creator<EventSelectRelevanceRow>() {
        @Override
        public EventSelectRelevanceRow createFromParcel(Parcel source) {
            return new EventSelectRelevanceRow(source);
        }

        @Override
        public EventSelectRelevanceRow[] newArray(int size) {
            return new EventSelectRelevanceRow[size];
        }
    };
}
