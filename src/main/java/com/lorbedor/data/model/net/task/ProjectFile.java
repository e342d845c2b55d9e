/*
 * Describes one project file as Gson maps it from JSON, and passes it between components as a
 * Parcelable. It also serves file previews through IPreviewModel. The preview getters read the
 * same fields Gson fills. Download and preview are always allowed, knowledge is always false, and
 * there is never a node id. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;

/**
 * A file of a project: attached to one of its tasks or kept in a folder of the project.
 */
public class ProjectFile implements Parcelable, IPreviewModel {

    @SerializedName("file_id")
    public String fileId;

    @SerializedName("file_name")
    public String fileName;

    @SerializedName("file_type")
    public int fileType;

    @SerializedName("file_size")
    public long fileSize;

    @SerializedName("original_file_full_path")
    public String originalFileFullPath;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("create_user")
    public Contact createUser;

    @SerializedName("is_on_folder")
    public boolean isOnFolder;

    @SerializedName("task_id")
    public String taskId;

    @SerializedName("task_name")
    public String taskName;

    @SerializedName("allow_edit")
    public boolean allowEdit;

    public ProjectFile() {
    }

    /**
     * These answers are fixed and do not look at allowEdit or fileType.
     */
    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public String getNodeId() {
        // Always null, so callers of getNodeId must not rely on a value from a project file.
        return null;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    /**
     * getOriginUrl and getPreview_url both return originalFileFullPath, so the preview opens the
     * original file.
     */
    @Override
    public String getOriginUrl() {
        return originalFileFullPath;
    }

    @Override
    public String getPreview_url() {
        return originalFileFullPath;
    }

    /**
     * Field order here must match writeToParcel exactly, including the long fileSize and both byte
     * booleans.
     */
    protected ProjectFile(Parcel in) {
        fileId = in.readString();
        fileName = in.readString();
        fileType = in.readInt();
        fileSize = in.readLong();
        originalFileFullPath = in.readString();
        createTime = in.readString();
        // Pairs with writeParcelable; a null createUser stays null after the round trip.
        createUser = in.readParcelable(Contact.class.getClassLoader());
        isOnFolder = in.readByte() != 0;
        taskId = in.readString();
        taskName = in.readString();
        allowEdit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileId);
        dest.writeString(fileName);
        dest.writeInt(fileType);
        dest.writeLong(fileSize);
        dest.writeString(originalFileFullPath);
        dest.writeString(createTime);
        // Passing flags on writes the nested Contact with the same write flags.
        dest.writeParcelable(createUser, flags);
        dest.writeByte((byte) (isOnFolder ? 1 : 0));
        dest.writeString(taskId);
        dest.writeString(taskName);
        dest.writeByte((byte) (allowEdit ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectFile> CREATOR = new Creator<ProjectFile>() {
        @Override
        public ProjectFile createFromParcel(Parcel source) {
            return new ProjectFile(source);
        }

        @Override
        public ProjectFile[] newArray(int size) {
            return new ProjectFile[size];
        }
    };
}
