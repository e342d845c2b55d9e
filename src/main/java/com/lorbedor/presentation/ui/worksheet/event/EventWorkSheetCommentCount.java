/*
 * Carries a single int count through a parcel as one int. It holds no class or id for receivers to
 * match against.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkSheetCommentCount implements Parcelable {
    public int count;

    public EventWorkSheetCommentCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    /**
     * Reads back the single int that writeToParcel writes, so the two must stay in step if fields
     * are added.
     */
    protected EventWorkSheetCommentCount(Parcel in) {
        this.count = in.readInt();
    }

    public static final Creator<EventWorkSheetCommentCount> CREATOR = new Creator<EventWorkSheetCommentCount>() {
        @Override
        public EventWorkSheetCommentCount createFromParcel(Parcel source) {
            return new EventWorkSheetCommentCount(source);
        }

        @Override
        public EventWorkSheetCommentCount[] newArray(int size) {
            return new EventWorkSheetCommentCount[size];
        }
    };
}
