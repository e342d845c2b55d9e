/*
 * Reports that a button action on a worksheet row has finished. It holds the row id, the id of the
 * sender (mEventBusId) and whether the action was already handled. Only those three fields are
 * parcelled.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkSheetRowBtnEdited implements Parcelable {
    public String rowId;

    public String mEventBusId;

    public boolean mHandled;

    public EventWorkSheetRowBtnEdited(String rowId, String eventBusId, boolean workFlowEventHnadled) {
        this.rowId = rowId;
        mEventBusId = eventBusId;
        mHandled = workFlowEventHnadled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here (handled flag, sender id, row id) is reversed from the
        // constructor's parameters, and the Parcel constructor must follow this order.
        dest.writeByte(this.mHandled ? (byte) 1 : (byte) 0);
        dest.writeString(this.mEventBusId);
        dest.writeString(this.rowId);
    }

    /**
     * Reads back in the same sequence writeToParcel wrote: flag byte first, then the two strings.
     */
    protected EventWorkSheetRowBtnEdited(Parcel in) {
        this.mHandled = in.readByte() != 0;
        this.mEventBusId = in.readString();
        this.rowId = in.readString();
    }

    public static final Parcelable.Creator<EventWorkSheetRowBtnEdited> CREATOR = new Parcelable.Creator<EventWorkSheetRowBtnEdited>() {
        @Override
        public EventWorkSheetRowBtnEdited createFromParcel(Parcel source) {
            return new EventWorkSheetRowBtnEdited(source);
        }

        @Override
        public EventWorkSheetRowBtnEdited[] newArray(int size) {
            return new EventWorkSheetRowBtnEdited[size];
        }
    };
}
