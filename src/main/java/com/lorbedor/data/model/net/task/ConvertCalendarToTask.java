/*
 * Wraps one task id that Gson reads from "task_id" and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle only that string, so a null id is
 * written and read back as null.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 日程转换成任务的response实体类
 */

public class ConvertCalendarToTask implements Parcelable {
    @SerializedName("task_id")
    public String taskId;

    public ConvertCalendarToTask() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
    }

    protected ConvertCalendarToTask(Parcel in) {
        this.taskId = in.readString();
    }

    public static final Creator<ConvertCalendarToTask> CREATOR = new Creator<ConvertCalendarToTask>() {
        @Override
        public ConvertCalendarToTask createFromParcel(Parcel source) {
            return new ConvertCalendarToTask(source);
        }

        @Override
        public ConvertCalendarToTask[] newArray(int size) {
            return new ConvertCalendarToTask[size];
        }
    };
}
