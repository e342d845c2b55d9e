/*
 * Carries one Task whose status changed and lets it cross a Parcel as a nested Parcelable, written
 * by writeToParcel and read back by the Parcel constructor through CREATOR.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Task;

public class EventTaskStatusChanged implements Parcelable {

    public Task mTask;

    public EventTaskStatusChanged(Task task) {
        mTask = task;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mTask, flags);
    }

    /**
     * Leaves mTask null; writeParcelable then writes a null marker, which reads back as null.
     */
    public EventTaskStatusChanged() {
    }

    protected EventTaskStatusChanged(Parcel in) {
        // Reads with Task's class loader so the nested Parcelable can be rebuilt.
        this.mTask = in.readParcelable(Task.class.getClassLoader());
    }

    /**
     * The static CREATOR field is what the Parcelable contract uses to rebuild instances and
     * arrays.
     */
    public static final Parcelable.Creator<EventTaskStatusChanged> CREATOR = new Parcelable.Creator<EventTaskStatusChanged>() {
        @Override
        public EventTaskStatusChanged createFromParcel(Parcel source) {
            return new EventTaskStatusChanged(source);
        }

        @Override
        public EventTaskStatusChanged[] newArray(int size) {
            return new EventTaskStatusChanged[size];
        }
    };
}
