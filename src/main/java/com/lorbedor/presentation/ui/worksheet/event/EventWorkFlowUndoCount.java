/*
 * Holds a count tied to a row id and moves both through a parcel as a string followed by an int.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkFlowUndoCount implements Parcelable {

    public String rowId;
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowId);
        dest.writeInt(this.count);
    }

    /**
     * Refills an existing instance in place rather than creating a new one. It reads in the same
     * order writeToParcel writes: row id, then count.
     */
    public void readFromParcel(Parcel source) {
        this.rowId = source.readString();
        this.count = source.readInt();
    }

    public EventWorkFlowUndoCount(String rowId, int count) {
        this.rowId = rowId;
        this.count = count;
    }

    protected EventWorkFlowUndoCount(Parcel in) {
        this.rowId = in.readString();
        this.count = in.readInt();
    }

    public static final Creator<EventWorkFlowUndoCount> CREATOR = new Creator<EventWorkFlowUndoCount>() {
        @Override
        public EventWorkFlowUndoCount createFromParcel(Parcel source) {
            return new EventWorkFlowUndoCount(source);
        }

        @Override
        public EventWorkFlowUndoCount[] newArray(int size) {
            return new EventWorkFlowUndoCount[size];
        }
    };
}
