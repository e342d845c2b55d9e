/*
 * Extends Project with the tasks it contains, mapped by Gson from the tasks key. Its parcel form
 * carries folder_id, folder_name and the task list, in that order, and Task.CREATOR rebuilds the
 * tasks.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.Project;

import java.util.List;

public class TaskFolder extends Project implements Parcelable {
    @SerializedName(value = "tasks")
    public List<Task> tasks;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor assigns the inherited folder_id and folder_name directly, so its
        // read order must match these writes.
        dest.writeString(this.folder_id);
        dest.writeString(this.folder_name);
        dest.writeTypedList(this.tasks);
    }

    public TaskFolder() {
    }

    protected TaskFolder(Parcel in) {
        this.folder_id = in.readString();
        this.folder_name = in.readString();
        this.tasks = in.createTypedArrayList(Task.CREATOR);
    }

    public static final Creator<TaskFolder> CREATOR = new Creator<TaskFolder>() {
        @Override
        public TaskFolder createFromParcel(Parcel source) {
            return new TaskFolder(source);
        }

        @Override
        public TaskFolder[] newArray(int size) {
            return new TaskFolder[size];
        }
    };
}
