/*
 * Carries a draft row id, a WorkSheetRecordHistoryEntity, and a Class plus id pair that check
 * compares against a receiver's own class and id. It is Parcelable. writeToParcel, readFromParcel
 * and the Parcel constructor all use the order draft row id, entity, class, id, so both readers
 * must change together with the writer.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;

public class EventCreateDraftRows implements Parcelable {

    public String draftRowId;
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    public Class mClass;
    public String mId;

    public EventCreateDraftRows(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, Class clazz, String id, String rowId) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mClass = clazz;
        mId = id;
        draftRowId = rowId;
    }

    /**
     * True only when the stored class equals the given one and the ids match. TextUtils.equals
     * counts two null ids as equal. mClass must not be null, or the equals call throws
     * NullPointerException.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.draftRowId);
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    /**
     * Refills an existing instance from a parcel positioned at the start of this object's data,
     * overwriting all four fields.
     */
    public void readFromParcel(Parcel source) {
        this.draftRowId = source.readString();
        this.mWorkSheetRecordHistoryEntity = source.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
    }

    protected EventCreateDraftRows(Parcel in) {
        this.draftRowId = in.readString();
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventCreateDraftRows> CREATOR = new Creator<EventCreateDraftRows>() {
        @Override
        public EventCreateDraftRows createFromParcel(Parcel source) {
            return new EventCreateDraftRows(source);
        }

        @Override
        public EventCreateDraftRows[] newArray(int size) {
            return new EventCreateDraftRows[size];
        }
    };
}
