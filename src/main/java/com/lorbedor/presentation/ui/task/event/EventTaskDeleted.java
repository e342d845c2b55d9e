/*
 * Reports a deleted task either by id or by Task object; each constructor sets only one of the two
 * and leaves the other null. Both fields go through the Parcel, the string first and the task
 * second, and the Parcel constructor reads them back in that same order.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Task;

public class EventTaskDeleted implements Parcelable {
    public String taskId;
    public Task mTask;

    public EventTaskDeleted(String taskId) {
        this.taskId = taskId;
    }

    public EventTaskDeleted(Task task) {
        mTask = task;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the reading constructor expects the string before the Task.
        dest.writeString(this.taskId);
        dest.writeParcelable(this.mTask, flags);
    }

    protected EventTaskDeleted(Parcel in) {
        this.taskId = in.readString();
        // A null task written with writeParcelable reads back as null.
        this.mTask = in.readParcelable(Task.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventTaskDeleted> CREATOR = new Parcelable.Creator<EventTaskDeleted>() {
        @Override
        public EventTaskDeleted createFromParcel(Parcel source) {
            return new EventTaskDeleted(source);
        }

        @Override
        public EventTaskDeleted[] newArray(int size) {
            return new EventTaskDeleted[size];
        }
    };
}
