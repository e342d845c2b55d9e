/*
 * Carries the ids of the controls chosen to show on a card, tagged with an event bus id. The bus
 * id and then the string list are parcelled, and the list is rebuilt as a new ArrayList on
 * reading.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventSelectCardShowControls implements Parcelable {

    public String mEventBusId;
    public ArrayList<String> mSelectedIds;

    public EventSelectCardShowControls(String eventBusId, ArrayList<String> selectedIds) {
        mEventBusId = eventBusId;
        // Stores the caller's list by reference, so later changes to it show through the event.
        mSelectedIds = selectedIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEventBusId);
        // writeStringList records the size and then each string. A null list is written as a size
        // of -1, and createStringArrayList turns that back into null.
        dest.writeStringList(this.mSelectedIds);
    }

    protected EventSelectCardShowControls(Parcel in) {
        this.mEventBusId = in.readString();
        this.mSelectedIds = in.createStringArrayList();
    }

    public static final Creator<EventSelectCardShowControls> CREATOR = new Creator<EventSelectCardShowControls>() {
        @Override
        public EventSelectCardShowControls createFromParcel(Parcel source) {
            return new EventSelectCardShowControls(source);
        }

        @Override
        public EventSelectCardShowControls[] newArray(int size) {
            return new EventSelectCardShowControls[size];
        }
    };
}
