/*
 * Bundles an app id, a worksheet id and a worksheet view into one parcelable value. The two
 * strings are written before the view and read back in that order. Reordering on only one side
 * would swap the two ids or misread the view.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventAddWorksheetViewSuccess implements Parcelable {
    public String mAppId;
    public String mWorkSheetId;
    public WorkSheetView mWorkSheetView;

    public EventAddWorksheetViewSuccess(String appId, String workSheetId, WorkSheetView workSheetView) {
        mAppId = appId;
        mWorkSheetId = workSheetId;
        mWorkSheetView = workSheetView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAppId);
        dest.writeString(this.mWorkSheetId);
        dest.writeParcelable(this.mWorkSheetView, flags);
    }

    /**
     * This no-argument form leaves all three fields null. writeToParcel still works on such an
     * instance, because null strings and null parcelables are each written as a null marker.
     */
    public EventAddWorksheetViewSuccess() {
    }

    protected EventAddWorksheetViewSuccess(Parcel in) {
        this.mAppId = in.readString();
        this.mWorkSheetId = in.readString();
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    public static final Creator<EventAddWorksheetViewSuccess> CREATOR = new Creator<EventAddWorksheetViewSuccess>() {
        @Override
        public EventAddWorksheetViewSuccess createFromParcel(Parcel source) {
            return new EventAddWorksheetViewSuccess(source);
        }

        @Override
        public EventAddWorksheetViewSuccess[] newArray(int size) {
            return new EventAddWorksheetViewSuccess[size];
        }
    };
}
