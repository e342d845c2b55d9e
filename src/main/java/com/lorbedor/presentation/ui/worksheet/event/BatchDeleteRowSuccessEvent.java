/*
 * Holds one view identifier and lets it be passed through Android's Parcel mechanism.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchDeleteRowSuccessEvent implements Parcelable {

    public String viewId;

    /**
     * Leaves viewId null. A null string still round-trips, because Parcel writes and reads null
     * strings as a null marker.
     */
    public BatchDeleteRowSuccessEvent() {
    }

    public BatchDeleteRowSuccessEvent(String viewId) {
        this.viewId = viewId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewId);
    }

    protected BatchDeleteRowSuccessEvent(Parcel in) {
        this.viewId = in.readString();
    }

    public static final Creator<BatchDeleteRowSuccessEvent> CREATOR = new Creator<BatchDeleteRowSuccessEvent>() {
        @Override
        public BatchDeleteRowSuccessEvent createFromParcel(Parcel source) {
            return new BatchDeleteRowSuccessEvent(source);
        }

        @Override
        public BatchDeleteRowSuccessEvent[] newArray(int size) {
            return new BatchDeleteRowSuccessEvent[size];
        }
    };
}
