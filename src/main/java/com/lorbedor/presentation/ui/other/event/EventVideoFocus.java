/*
 * Wraps a MotionEvent in a Parcelable event so it can be written to a Parcel and rebuilt from one.
 */
package com.lorbedor.presentation.ui.other.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

public class EventVideoFocus implements Parcelable {
    public MotionEvent mMotionEvent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the MotionEvent, and the Parcel constructor reads back that single slot, so
        // the two must change together.
        dest.writeParcelable(this.mMotionEvent, flags);
    }

    public EventVideoFocus(MotionEvent motionEvent) {
        mMotionEvent = motionEvent;
    }

    /**
     * Leaves mMotionEvent null.
     */
    public EventVideoFocus() {
    }

    protected EventVideoFocus(Parcel in) {
        this.mMotionEvent = in.readParcelable(MotionEvent.class.getClassLoader());
    }

    /**
     * CREATOR is what the Parcel framework looks up to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<EventVideoFocus> CREATOR = new Parcelable.Creator<EventVideoFocus>() {
        @Override
        public EventVideoFocus createFromParcel(Parcel source) {
            return new EventVideoFocus(source);
        }

        @Override
        public EventVideoFocus[] newArray(int size) {
            return new EventVideoFocus[size];
        }
    };
}
