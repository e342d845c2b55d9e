/*
 * Describes one download task (source URL, target path, expected size, overwrite flag and a
 * TaskStatus) and carries it across Android Parcels. New instances come from the nested Builder,
 * whose values the private constructor copies. The Parcel constructor and writeToParcel mirror
 * each other field by field. Two tasks count as equal when they share a non-empty URL and a
 * non-empty file path.
 */
package com.lorbedor.data.repository.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DownloadTaskModel implements Parcelable {

    private String url;
    private String filePath;
    private long fileSize;
    private boolean overwriteFile;
    /**
     * Builder-made instances keep this default TaskStatus, whose status is DEFAULT. The Parcel
     * constructor replaces it with the parceled one.
     */
    private TaskStatus taskStatus = new TaskStatus();

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other misreads every later field.
     */
    protected DownloadTaskModel(Parcel in) {
        url = in.readString();
        filePath = in.readString();
        fileSize = in.readLong();
        overwriteFile = in.readByte() != 0;
        taskStatus = in.readParcelable(TaskStatus.class.getClassLoader());
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isOverwriteFile() {
        return overwriteFile;
    }

    public TaskStatus getTaskStatus() {
        return taskStatus;
    }

    private DownloadTaskModel(Builder builder) {
        url = builder.url;
        filePath = builder.filePath;
        fileSize = builder.fileSize;
        overwriteFile = builder.overwriteFile;
        // A size of zero forces overwriting whatever the builder set:
        // fileSize(0).overwriteFile(false) still yields overwriteFile true.
        if (fileSize == 0L) {
            overwriteFile = true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(filePath);
        dest.writeLong(fileSize);
        // The flag travels as a byte, 1 for true and 0 for false, matching the != 0 test used when
        // reading.
        dest.writeByte((byte) (overwriteFile ? 1 : 0));
        dest.writeParcelable(taskStatus, flags);
    }

    public static final Creator<DownloadTaskModel> CREATOR = new Creator<DownloadTaskModel>() {
        @Override
        public DownloadTaskModel createFromParcel(Parcel in) {
            return new DownloadTaskModel(in);
        }

        @Override
        public DownloadTaskModel[] newArray(int size) {
            return new DownloadTaskModel[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // A null or empty url or filePath on this object makes the result false, even when it is
        // compared with itself.
        return obj != null && obj instanceof DownloadTaskModel && !TextUtils.isEmpty(url) && url.equals(((DownloadTaskModel) obj).getUrl()) && !TextUtils.isEmpty(filePath) && filePath.equals(((DownloadTaskModel) obj).getFilePath());
    }

    @Override
    public int hashCode() {
        // Hashes the concatenation of path then URL, so objects that are equal under equals get
        // the same hash.
        return (filePath + url).hashCode();
    }

    @Override
    public String toString() {
        return "DownloadTaskModel{" +
                "url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", overwriteFile=" + overwriteFile +
                ", taskStatus=" + taskStatus +
                '}';
    }


    public static class Builder {
        private String url;
        private String filePath;
        private long fileSize;
        private boolean overwriteFile;

        public Builder url(String val) {
            url = val;
            return this;
        }

        public Builder filePath(String val) {
            filePath = val;
            return this;
        }

        public Builder fileSize(long val) {
            fileSize = val;
            return this;
        }

        public Builder overwriteFile(boolean val) {
            overwriteFile = val;
            return this;
        }

        public DownloadTaskModel build() {
            return new DownloadTaskModel(this);
        }


    }


}
