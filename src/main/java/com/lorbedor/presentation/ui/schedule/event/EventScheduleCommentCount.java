/*
 * Parcelable event that carries one comment count as an int.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventScheduleCommentCount implements Parcelable {

    public int count;

    public EventScheduleCommentCount(int count) {
        this.count = count;
    }


    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes only count. The Parcel constructor must read fields in the same order, so any new
     * field needs matching changes on both sides.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    /**
     * Rebuilds the event from a parcel written by writeToParcel, and CREATOR calls it.
     */
    protected EventScheduleCommentCount(Parcel in) {
        this.count = in.readInt();
    }

    /**
     * Android looks up this field by name when unparcelling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Parcelable.Creator<EventScheduleCommentCount> CREATOR =
            new Parcelable.Creator<EventScheduleCommentCount>() {
                @Override public EventScheduleCommentCount createFromParcel(Parcel source) {
                    return new EventScheduleCommentCount(source);
                }

                @Override public EventScheduleCommentCount[] newArray(int size) {
                    return new EventScheduleCommentCount[size];
                }
            };
}
