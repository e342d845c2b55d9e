/*
 * Holds a project id, a folder id and a folder name that Gson reads from "project_id", "folder_id"
 * and "folder_name". As a Parcelable it writes and reads the three strings in a fixed order.
 * Swapping two lines in only one of writeToParcel and the Parcel constructor would, for example,
 * put the folder id into projectId without any error.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItemConvertTaskData implements Parcelable {

    @SerializedName("project_id")
    public String projectId;
    @SerializedName("folder_id")
    public String folderId;
    @SerializedName("folder_name")
    public String folderName;

    public ItemConvertTaskData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.folderId);
        dest.writeString(this.folderName);
    }

    protected ItemConvertTaskData(Parcel in) {
        this.projectId = in.readString();
        this.folderId = in.readString();
        this.folderName = in.readString();
    }

    public static final Creator<ItemConvertTaskData> CREATOR = new Creator<ItemConvertTaskData>() {
        @Override
        public ItemConvertTaskData createFromParcel(Parcel source) {
            return new ItemConvertTaskData(source);
        }

        @Override
        public ItemConvertTaskData[] newArray(int size) {
            return new ItemConvertTaskData[size];
        }
    };
}
