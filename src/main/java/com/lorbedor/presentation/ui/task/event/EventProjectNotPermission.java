/*
 * Carries one project id through a Parcel as a single string.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProjectNotPermission implements Parcelable {

    public String mProjectId;

    /**
     * Leaves mProjectId null; a null id is written and read back as null.
     */
    public EventProjectNotPermission() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mProjectId);
    }

    protected EventProjectNotPermission(Parcel in) {
        this.mProjectId = in.readString();
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor, which reads the one
     * string written above.
     */
    public static final Creator<EventProjectNotPermission> CREATOR = new Creator<EventProjectNotPermission>() {
        @Override
        public EventProjectNotPermission createFromParcel(Parcel source) {
            return new EventProjectNotPermission(source);
        }

        @Override
        public EventProjectNotPermission[] newArray(int size) {
            return new EventProjectNotPermission[size];
        }
    };
}
