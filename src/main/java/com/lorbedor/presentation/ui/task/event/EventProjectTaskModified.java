/*
 * Wraps a ProjectSocketOutData so it can be parcelled as a nested Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.ProjectSocketOutData;

public class EventProjectTaskModified implements Parcelable {


    public static final Creator<EventProjectTaskModified> CREATOR = new Creator<EventProjectTaskModified>() {
        @Override
        public EventProjectTaskModified createFromParcel(Parcel source) {
            return new EventProjectTaskModified(source);
        }

        @Override
        public EventProjectTaskModified[] newArray(int size) {
            return new EventProjectTaskModified[size];
        }
    };

    public ProjectSocketOutData data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Leaves data null until a caller assigns it; a null value is parcelled and read back as null.
     */
    public EventProjectTaskModified() {
    }

    protected EventProjectTaskModified(Parcel in) {
        // The ProjectSocketOutData class loader lets the Parcel find the nested class when
        // reading.
        this.data = in.readParcelable(ProjectSocketOutData.class.getClassLoader());
    }
}
