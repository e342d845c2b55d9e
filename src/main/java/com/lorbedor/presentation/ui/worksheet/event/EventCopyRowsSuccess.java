/*
 * Bundles the result of a row copy and makes it Parcelable: worksheet id, row id, a
 * WorksheetRecordListEntity and a WorkSheetRecordHistoryEntity, all set once in the constructor.
 * The writer uses the order history entity, worksheet id, row id, list entity, and the Parcel
 * constructor reads in exactly that order. Reordering one side without the other would make each
 * read pick up the wrong value.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

public class EventCopyRowsSuccess implements Parcelable {
    public String worksheetId;
    public String rowId;
    public WorksheetRecordListEntity mEntity;
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;

    public EventCopyRowsSuccess(String worksheetId, String rowId, WorksheetRecordListEntity entity, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        this.worksheetId = worksheetId;
        this.rowId = rowId;
        mEntity = entity;
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both entity types must be Parcelable. Each is read back with its own class loader so the
        // concrete class can be found.
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
        dest.writeString(this.worksheetId);
        dest.writeString(this.rowId);
        dest.writeParcelable(this.mEntity, flags);
    }

    protected EventCopyRowsSuccess(Parcel in) {
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.worksheetId = in.readString();
        this.rowId = in.readString();
        this.mEntity = in.readParcelable(WorksheetRecordListEntity.class.getClassLoader());
    }

    public static final Creator<EventCopyRowsSuccess> CREATOR = new Creator<EventCopyRowsSuccess>() {
        @Override
        public EventCopyRowsSuccess createFromParcel(Parcel source) {
            return new EventCopyRowsSuccess(source);
        }

        @Override
        public EventCopyRowsSuccess[] newArray(int size) {
            return new EventCopyRowsSuccess[size];
        }
    };
}
