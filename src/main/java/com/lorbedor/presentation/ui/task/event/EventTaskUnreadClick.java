/*
 * Carries one int count and crosses a Parcel as that single int, written by writeToParcel and read
 * back by the Parcel constructor.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTaskUnreadClick implements Parcelable {
    public EventTaskUnreadClick(int downCount) {
        mDownCount = downCount;
    }
    /**
     * Has no initializer, so the no-arg constructor leaves it at 0.
     */
    public int mDownCount;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mDownCount);
    }

    public EventTaskUnreadClick() {
    }

    protected EventTaskUnreadClick(Parcel in) {
        // Reads the single int that writeToParcel wrote.
        this.mDownCount = in.readInt();
    }

    public static final Parcelable.Creator<EventTaskUnreadClick> CREATOR = new Parcelable.Creator<EventTaskUnreadClick>() {
        @Override
        public EventTaskUnreadClick createFromParcel(Parcel source) {
            return new EventTaskUnreadClick(source);
        }

        @Override
        public EventTaskUnreadClick[] newArray(int size) {
            return new EventTaskUnreadClick[size];
        }
    };
}
