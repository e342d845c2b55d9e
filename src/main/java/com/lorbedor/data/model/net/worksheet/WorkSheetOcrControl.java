package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Holds the working state of one form control during OCR entry. This state is the control's
 * template, its id, name, value and type, whether it is selected, an image index, the loading
 * status of its related-row search, the search results, the option data and the selected records.
 * It is parceled field by field, with nested lists written through
 * WorksheetRecordListEntity.CREATOR.
 */
public class WorkSheetOcrControl implements Parcelable {
    public WorksheetTemplateControl mWorksheetTemplateControl;
    public String mControlId;
    public String mControlName;
    public String mValue;
    public int mType;
    public boolean mIsSelected;
    public int imageIndex;
    /**
     * Holds a RelevanceRowLoadStatus code. Its default of 0 equals Loading.
     */
    public int mRelevanceRowLoadingStatus;
    /**
     * Starts out as an empty list. After a round trip through a Parcel, it can only be null if it
     * was set to null before writing.
     */
    public ArrayList<WorksheetRecordListEntity> mSearchRelevlaceRowsList = new ArrayList<>();
    public String[] mDatas;
    public ArrayList<WorksheetRecordListEntity> mSelectedRecords;

    public static final Creator<WorkSheetOcrControl> CREATOR = new Creator<WorkSheetOcrControl>() {
        @Override
        public WorkSheetOcrControl createFromParcel(Parcel source) {
            return new WorkSheetOcrControl(source);
        }

        @Override
        public WorkSheetOcrControl[] newArray(int size) {
            return new WorkSheetOcrControl[size];
        }
    };

    public WorkSheetOcrControl() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorksheetTemplateControl, flags);
        dest.writeString(this.mControlId);
        dest.writeString(this.mControlName);
        dest.writeString(this.mValue);
        dest.writeInt(this.mType);
        // The boolean is stored as a byte, and the reader treats any non-zero byte as selected.
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.imageIndex);
        dest.writeInt(this.mRelevanceRowLoadingStatus);
        // Both typed lists are written as a count followed by their elements, with no class names.
        // This works because both are read back with the same WorksheetRecordListEntity.CREATOR.
        dest.writeTypedList(this.mSearchRelevlaceRowsList);
        dest.writeStringArray(this.mDatas);
        dest.writeTypedList(mSelectedRecords);
    }

    protected WorkSheetOcrControl(Parcel in) {
        // The reads mirror writeToParcel step by step. A null mDatas or mSelectedRecords comes
        // back as null.
        this.mWorksheetTemplateControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mControlId = in.readString();
        this.mControlName = in.readString();
        this.mValue = in.readString();
        this.mType = in.readInt();
        this.mIsSelected = in.readByte() != 0;
        this.imageIndex = in.readInt();
        this.mRelevanceRowLoadingStatus = in.readInt();
        this.mSearchRelevlaceRowsList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mDatas = in.createStringArray();
        this.mSelectedRecords = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
    }

    /**
     * Codes for mRelevanceRowLoadingStatus. This annotation is checked only at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceRowLoadStatus {
        int Loading = 0;
        int LoadingEnd = 1;
    }

    /**
     * Sets only the template control and leaves every other field at its default, which includes a
     * Loading status and no selection.
     */
    public WorkSheetOcrControl(WorksheetTemplateControl control) {
        mWorksheetTemplateControl = control;
    }
}
