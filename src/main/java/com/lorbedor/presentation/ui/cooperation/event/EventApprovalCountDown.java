/*
 * Wraps a single int count that can be written to and rebuilt from an Android Parcel.
 */
package com.lorbedor.presentation.ui.cooperation.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventApprovalCountDown implements Parcelable {
    public int count;

    public EventApprovalCountDown(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    public EventApprovalCountDown() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them, so any new field must be written
     * and read in matching order.
     */
    protected EventApprovalCountDown(Parcel in) {
        this.count = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds the object from a
     * parcel.
     */
    public static final Parcelable.Creator<EventApprovalCountDown> CREATOR = new Parcelable.Creator<EventApprovalCountDown>() {
        @Override
        public EventApprovalCountDown createFromParcel(Parcel source) {
            return new EventApprovalCountDown(source);
        }

        @Override
        public EventApprovalCountDown[] newArray(int size) {
            return new EventApprovalCountDown[size];
        }
    };
}
