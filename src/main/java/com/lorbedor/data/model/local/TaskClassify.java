/*
 * Groups tasks under one classify code along with a task count from the server, and offers
 * null-tolerant helpers over the tasks list. hasTasks, getCount and clear each treat a null list
 * as empty. addAll recreates the list when it is null, so a list set to null by Gson or a parcel
 * still accepts additions.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 任务分类 实体
 */
public class TaskClassify implements Parcelable {
    @SerializedName(value = "task_count_of_schedule_type")
    public int taskCount;
    @SerializedName(value = "schedule_type")
    public int classify;
    @SerializedName(value = "tasks")
    public List<Task> tasks = new ArrayList<>();

    public boolean hasTasks() {
        return tasks != null && tasks.size() > 0;
    }

    public void clear() {
        if (tasks != null) {
            tasks.clear();
        }
    }

    public int getCount() {
        return tasks == null ? 0 : tasks.size();
    }

    public void addAll(List<Task> taskList) {
        // A null argument leaves the tasks untouched.
        if (taskList == null) {
            return;
        }
        if (tasks == null) tasks = new ArrayList<>();
        tasks.addAll(taskList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads classify and then tasks, matching this order.
        dest.writeInt(this.classify);
        dest.writeTypedList(this.tasks);
    }

    public TaskClassify() {
    }

    protected TaskClassify(Parcel in) {
        this.classify = in.readInt();
        this.tasks = in.createTypedArrayList(Task.CREATOR);
    }

    public static final Parcelable.Creator<TaskClassify> CREATOR = new Parcelable.Creator<TaskClassify>() {
        @Override
        public TaskClassify createFromParcel(Parcel source) {
            return new TaskClassify(source);
        }

        @Override
        public TaskClassify[] newArray(int size) {
            return new TaskClassify[size];
        }
    };
}
