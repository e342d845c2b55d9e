/*
 * Holds either a custom filter (a list of WorkSheetFilterItem plus a filter id) or a pair of
 * unread/my flags, each with a Class value, and makes it Parcelable. Each constructor fills only
 * its own fields, and the rest keep their defaults: false flags, a null list and an empty filter
 * id. writeToParcel and the Parcel constructor handle the five fields in one shared order: class,
 * id, list, isUnread, isMy.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventConfirmWorkSheetFilter implements Parcelable {
    public boolean isUnread;
    public boolean isMy;

    /**
     * Starts as an empty string, so the flag-only constructors leave a non-null id. The list
     * constructor replaces it with whatever is passed, null included.
     */
    public String mFilterId = "";
    public ArrayList<WorkSheetFilterItem> mCustomFilterItems;
    public Class mClass;

    public EventConfirmWorkSheetFilter(ArrayList<WorkSheetFilterItem> customFilterItems, String filterId, Class clazz) {
        mCustomFilterItems = customFilterItems;
        mFilterId = filterId;
        mClass = clazz;
    }

    public EventConfirmWorkSheetFilter(boolean isUnread, boolean isMy, Class clazz) {
        this.isUnread = isUnread;
        this.isMy = isMy;
        mClass = clazz;
    }

    public EventConfirmWorkSheetFilter(boolean isUnread, Class clazz) {
        this.isUnread = isUnread;
        mClass = clazz;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mFilterId);
        dest.writeTypedList(this.mCustomFilterItems);
        // Each boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isUnread ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMy ? (byte) 1 : (byte) 0);
    }

    protected EventConfirmWorkSheetFilter(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mFilterId = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        this.mCustomFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.isUnread = in.readByte() != 0;
        this.isMy = in.readByte() != 0;
    }

    public static final Creator<EventConfirmWorkSheetFilter> CREATOR = new Creator<EventConfirmWorkSheetFilter>() {
        @Override
        public EventConfirmWorkSheetFilter createFromParcel(Parcel source) {
            return new EventConfirmWorkSheetFilter(source);
        }

        @Override
        public EventConfirmWorkSheetFilter[] newArray(int size) {
            return new EventConfirmWorkSheetFilter[size];
        }
    };
}
