/*
 * Carries the records selected for deletion from a search result, with the sender class and id
 * used for routing through check. writeToParcel and the Parcel constructor both move the list,
 * then the class, then the id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

import java.util.ArrayList;

public class EventSearchRlevanceDelete implements Parcelable {

    /**
     * The empty list is replaced by both constructors; a parcel holding a null list gives null
     * here.
     */
    public ArrayList<WorksheetRecordListEntity> selectedList = new ArrayList<>();
    public String mId;
    public Class mClass;

    protected EventSearchRlevanceDelete(Parcel in) {
        selectedList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        // Order matters: the class is read after the list and before the id, matching
        // writeToParcel.
        mClass = (Class) in.readSerializable();
        mId = in.readString();
    }

    public EventSearchRlevanceDelete(ArrayList<WorksheetRecordListEntity> selectedList, Class clazz, String id) {
        this.selectedList = selectedList;
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String eventBusId) {
        // True only when the classes are equal and the ids match by TextUtils.equals, where two
        // nulls count as equal; mClass must be non-null.
        return mClass.equals(clazz) && TextUtils.equals(mId, eventBusId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.selectedList);
        dest.writeSerializable(mClass);
        dest.writeString(mId);
    }

    public static final Parcelable.Creator<EventSearchRlevanceDelete> CREATOR = new Parcelable.Creator<EventSearchRlevanceDelete>() {
        @Override
        public EventSearchRlevanceDelete createFromParcel(Parcel source) {
            return new EventSearchRlevanceDelete(source);
        }

        @Override
        public EventSearchRlevanceDelete[] newArray(int size) {
            return new EventSearchRlevanceDelete[size];
        }
    };
}
