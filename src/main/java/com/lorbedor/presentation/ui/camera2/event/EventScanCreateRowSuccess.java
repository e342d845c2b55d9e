/*
 * Event reporting a created worksheet record history entity, addressed by id and class, and
 * parcelable so it can be passed between Android components.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;

public class EventScanCreateRowSuccess implements Parcelable {

    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    public String mId;
    public Class mClass;

    public EventScanCreateRowSuccess(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, String id, Class aClass) {
        mWorkSheetRecordHistoryEntity =workSheetRecordHistoryEntity;
        mId = id;
        mClass = aClass;
    }

    /**
     * Throws NullPointerException on a null id or aclass argument; matches only when both equal
     * the stored values.
     */
    public boolean check(String id, Class aclass) {
        return id.equals(mId) && aclass.equals(mClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order entity, id, class must match the read order in the Parcel constructor.
        // The class is written as a Serializable, which java.lang.Class supports.
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
        dest.writeString(this.mId);
        dest.writeSerializable(this.mClass);
    }

    protected EventScanCreateRowSuccess(Parcel in) {
        // The entity is read with its own class loader so its CREATOR can be found.
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventScanCreateRowSuccess> CREATOR = new Creator<EventScanCreateRowSuccess>() {
        @Override
        public EventScanCreateRowSuccess createFromParcel(Parcel source) {
            return new EventScanCreateRowSuccess(source);
        }

        @Override
        public EventScanCreateRowSuccess[] newArray(int size) {
            return new EventScanCreateRowSuccess[size];
        }
    };
}
