/*
 * Mutable, parcelable record of a task's progress, length and status code, held inside
 * DownloadTaskModel. Status holds the code constants, and a new instance starts at DEFAULT (-1).
 * The Parcel constructor and writeToParcel use the same field order: progress, length, status.
 */
package com.lorbedor.data.repository.download;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskStatus implements Parcelable {
    public long progress;
    public long length;
    public int status = Status.DEFAULT;

    public static class Status {
        public static final int DEFAULT = -1;
        public static final int COMPLETE = 0;
        public static final int FAIL = 1;
        public static final int LOADING = 2;
        public static final int PAUSE = 3;
    }

    /**
     * Protected, so instances come only from this package, subclasses or CREATOR.
     */
    protected TaskStatus() {

    }

    protected TaskStatus(Parcel in) {
        progress = in.readLong();
        length = in.readLong();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(progress);
        dest.writeLong(length);
        dest.writeInt(status);
    }

    public static final Creator<TaskStatus> CREATOR = new Creator<TaskStatus>() {
        @Override
        public TaskStatus createFromParcel(Parcel in) {
            return new TaskStatus(in);
        }

        @Override
        public TaskStatus[] newArray(int size) {
            return new TaskStatus[size];
        }
    };
}
