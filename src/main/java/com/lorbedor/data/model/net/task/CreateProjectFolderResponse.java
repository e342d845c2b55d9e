/*
 * Holds three strings that Gson reads from "file_id", "file_order" and "file_name", stored in
 * folder_file_id, folder_file_sort and folder_file_name. writeToParcel and the Parcel constructor
 * handle them in one fixed order: id, order, then name. Any added field must go at the same
 * position in both methods, or the values read back will shift.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateProjectFolderResponse implements Parcelable {

    @SerializedName("file_id")
    public String folder_file_id;
    /**
     * The order value arrives and is stored as a String, so comparing orders numerically needs
     * parsing first.
     */
    @SerializedName("file_order")

    public String folder_file_sort;
    @SerializedName("file_name")

    public String folder_file_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.folder_file_id);
        dest.writeString(this.folder_file_sort);
        dest.writeString(this.folder_file_name);
    }

    public CreateProjectFolderResponse() {
    }

    protected CreateProjectFolderResponse(Parcel in) {
        this.folder_file_id = in.readString();
        this.folder_file_sort = in.readString();
        this.folder_file_name = in.readString();
    }

    public static final Creator<CreateProjectFolderResponse> CREATOR = new Creator<CreateProjectFolderResponse>() {
        @Override
        public CreateProjectFolderResponse createFromParcel(Parcel source) {
            return new CreateProjectFolderResponse(source);
        }

        @Override
        public CreateProjectFolderResponse[] newArray(int size) {
            return new CreateProjectFolderResponse[size];
        }
    };
}
