/*
 * Wraps one TaskProjectOption so it can be posted as an event or stored in a Parcel; the single
 * field is written with writeParcelable and read back using the class loader of TaskProjectOption.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.task.TaskProjectOption;

public class EventSelectColorOption implements Parcelable {
    public TaskProjectOption mTaskProjectOption;

    public EventSelectColorOption(TaskProjectOption taskProjectOption) {
        mTaskProjectOption = taskProjectOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mTaskProjectOption, flags);
    }

    protected EventSelectColorOption(Parcel in) {
        // readParcelable needs a class loader that can find TaskProjectOption; writeParcelable
        // records the class name, and a null field reads back as null.
        this.mTaskProjectOption = in.readParcelable(TaskProjectOption.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSelectColorOption> CREATOR = new Parcelable.Creator<EventSelectColorOption>() {
        @Override
        public EventSelectColorOption createFromParcel(Parcel source) {
            return new EventSelectColorOption(source);
        }

        @Override
        public EventSelectColorOption[] newArray(int size) {
            return new EventSelectColorOption[size];
        }
    };
}
