/*
 * Carries an app id, a worksheet id and a worksheet view as a Parcelable event. The parcel holds
 * the two strings followed by the view as a nested Parcelable. The Parcel constructor reads the
 * same three values in the same order. The no-argument constructor leaves all three null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventUpdateWorksheetView implements Parcelable {

    public WorkSheetView mWorkSheetView;
    public String mAppId;
    public String mWorkSheetId;

    public EventUpdateWorksheetView(String appId, String workSheetId, WorkSheetView workSheetView) {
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

    public EventUpdateWorksheetView() {
    }

    protected EventUpdateWorksheetView(Parcel in) {
        this.mAppId = in.readString();
        this.mWorkSheetId = in.readString();
        // The view is read last to match its position in writeToParcel. The view class's loader
        // lets the nested object be rebuilt.
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventUpdateWorksheetView> CREATOR = new Parcelable.Creator<EventUpdateWorksheetView>() {
        @Override
        public EventUpdateWorksheetView createFromParcel(Parcel source) {
            return new EventUpdateWorksheetView(source);
        }

        @Override
        public EventUpdateWorksheetView[] newArray(int size) {
            return new EventUpdateWorksheetView[size];
        }
    };
}
