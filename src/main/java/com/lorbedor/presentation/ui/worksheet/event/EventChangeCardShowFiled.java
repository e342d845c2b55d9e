/*
 * Wraps one worksheet view so it can be parceled. The field is written with writeParcelable and
 * read back using WorkSheetView's class loader.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventChangeCardShowFiled implements Parcelable {
    public WorkSheetView mWorkSheetView;

    public EventChangeCardShowFiled(WorkSheetView workSheetView) {
        mWorkSheetView = workSheetView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkSheetView, flags);
    }

    protected EventChangeCardShowFiled(Parcel in) {
        // readParcelable needs a class loader that can find WorkSheetView, so the one that loaded
        // WorkSheetView itself is used and its CREATOR can be found. A view written as null reads
        // back as null.
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    public static final Creator<EventChangeCardShowFiled> CREATOR = new Creator<EventChangeCardShowFiled>() {
        @Override
        public EventChangeCardShowFiled createFromParcel(Parcel source) {
            return new EventChangeCardShowFiled(source);
        }

        @Override
        public EventChangeCardShowFiled[] newArray(int size) {
            return new EventChangeCardShowFiled[size];
        }
    };
}
