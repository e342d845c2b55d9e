/*
 * Holds a folder's id and name, as Gson maps them from the file_id and file_name keys. Parcelable
 * carries the folder between components: both strings are written and read back in the same order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A group of projects in a company's project list.
 */
public class ProjectFolder implements Parcelable {

    @SerializedName("file_id")
    public String file_id;

    @SerializedName("file_name")
    public String file_name;

    public ProjectFolder() {
    }

    /**
     * Reads file_id then file_name, the order writeToParcel writes them; swapping one side would
     * swap the values.
     */
    protected ProjectFolder(Parcel in) {
        file_id = in.readString();
        file_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file_id);
        dest.writeString(file_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectFolder> CREATOR = new Creator<ProjectFolder>() {
        @Override
        public ProjectFolder createFromParcel(Parcel source) {
            return new ProjectFolder(source);
        }

        @Override
        public ProjectFolder[] newArray(int size) {
            return new ProjectFolder[size];
        }
    };
}
