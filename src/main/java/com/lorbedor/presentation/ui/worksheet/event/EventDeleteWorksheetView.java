/*
 * Parcelable holder for a worksheet id and a view id, both set in the constructor. writeToParcel
 * writes the worksheet id and then the view id, and the Parcel constructor reads them in that
 * order. There is no no-argument constructor, so instances come only from these two paths.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventDeleteWorksheetView implements Parcelable {
    public String workSheetId;
    public String viewId;

    public EventDeleteWorksheetView(String workSheetId, String viewId) {
        this.workSheetId = workSheetId;
        this.viewId = viewId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetId);
        dest.writeString(this.viewId);
    }

    protected EventDeleteWorksheetView(Parcel in) {
        this.workSheetId = in.readString();
        this.viewId = in.readString();
    }

    public static final Creator<EventDeleteWorksheetView> CREATOR = new Creator<EventDeleteWorksheetView>() {
        @Override
        public EventDeleteWorksheetView createFromParcel(Parcel source) {
            return new EventDeleteWorksheetView(source);
        }

        @Override
        public EventDeleteWorksheetView[] newArray(int size) {
            return new EventDeleteWorksheetView[size];
        }
    };
}
