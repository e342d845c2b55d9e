/*
 * Parcelable holder for a copied view: the worksheet id, the WorkSheetView and the id of the
 * source view kept in mOriViewId. Fields are written as source view id, worksheet id, view, and
 * read back in that same order by the Parcel constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventCopyViewSuccess implements Parcelable {

    public String workSheetId;
    public WorkSheetView workSheetView;
    public String mOriViewId;


    public EventCopyViewSuccess(String workSheetId, WorkSheetView workSheetView, String oriViewId) {
        this.workSheetId = workSheetId;
        this.workSheetView = workSheetView;
        this.mOriViewId = oriViewId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both strings may be null; writeString and readString carry a null through as null.
        dest.writeString(this.mOriViewId);
        dest.writeString(this.workSheetId);
        dest.writeParcelable(this.workSheetView, flags);
    }

    protected EventCopyViewSuccess(Parcel in) {
        this.mOriViewId = in.readString();
        this.workSheetId = in.readString();
        this.workSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    public static final Creator<EventCopyViewSuccess> CREATOR = new Creator<EventCopyViewSuccess>() {
        @Override
        public EventCopyViewSuccess createFromParcel(Parcel source) {
            return new EventCopyViewSuccess(source);
        }

        @Override
        public EventCopyViewSuccess[] newArray(int size) {
            return new EventCopyViewSuccess[size];
        }
    };
}
