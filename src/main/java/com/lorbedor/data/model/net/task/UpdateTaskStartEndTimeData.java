/*
 * Describes how parent and subtask times are adjusted after a task's time changes. It holds a
 * time_lock flag plus int rule codes whose meanings the UpdateType constants give, and is passed
 * between components as a Parcel of one byte followed by an int array.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 任务时间变化修改父子任务的处理类型
 */
public class UpdateTaskStartEndTimeData implements Parcelable {

    /**
     * SOURCE retention drops this annotation from compiled code, so it only names constants;
     * update_types is a plain int[] and nothing here checks its values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateType {
        int Default = 0;                         // 保持父任务时间锁定
        int AllSubTaskStartNotFront = 1;         // 所有子任务的开始时间不早于父任务的开始时间
        int ParentStartWithSubStart = 2;         // 父任务的开始时间与子任务的最早开始时间一致
        int SubEndWithParent = 3;                // 子任务的最晚截止时间与父任务的截止时间一致
        int SubStartNotFrontParent = 4;          // 子任务的最早开始时间不早于父任务的开始时间
        int SubEndNotAfterParent = 5;            // 子任务的最晚截止时间不晚于父任务的截止时间
    }

    @SerializedName("time_lock")
    public boolean time_lock;
    @SerializedName("update_types")
    public int[] update_types;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.time_lock ? (byte) 1 : (byte) 0);
        // A null array survives the round trip: createIntArray returns null again, not an empty
        // array.
        dest.writeIntArray(this.update_types);
    }

    public UpdateTaskStartEndTimeData() {
    }

    protected UpdateTaskStartEndTimeData(Parcel in) {
        this.time_lock = in.readByte() != 0;
        this.update_types = in.createIntArray();
    }

    public static final Parcelable.Creator<UpdateTaskStartEndTimeData> CREATOR = new Parcelable.Creator<UpdateTaskStartEndTimeData>() {
        @Override
        public UpdateTaskStartEndTimeData createFromParcel(Parcel source) {
            return new UpdateTaskStartEndTimeData(source);
        }

        @Override
        public UpdateTaskStartEndTimeData[] newArray(int size) {
            return new UpdateTaskStartEndTimeData[size];
        }
    };
}
