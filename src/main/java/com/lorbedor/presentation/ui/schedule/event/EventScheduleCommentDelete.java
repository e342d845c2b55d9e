/*
 * Parcelable event with no fields, so its type alone is the signal.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventScheduleCommentDelete implements Parcelable {

    public EventScheduleCommentDelete() {
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written here and the Parcel constructor reads nothing, which keeps both sides in
     * step. An added field needs both updated.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
    }

    protected EventScheduleCommentDelete(Parcel in) {
    }

    /**
     * Found by name during unparcelling, this creator builds each instance through the empty
     * Parcel constructor.
     */
    public static final Parcelable.Creator<EventScheduleCommentDelete> CREATOR =
            new Parcelable.Creator<EventScheduleCommentDelete>() {
                @Override public EventScheduleCommentDelete createFromParcel(Parcel source) {
                    return new EventScheduleCommentDelete(source);
                }

                @Override public EventScheduleCommentDelete[] newArray(int size) {
                    return new EventScheduleCommentDelete[size];
                }
            };
}
