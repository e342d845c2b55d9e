/*
 * Wraps the single folder id that Gson reads from the "folder_id" key. As a Parcelable it writes
 * and reads just that one string, so the object can be passed between Android components and
 * rebuilt by CREATOR on the other side.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateProjectResponse implements Parcelable {

    @SerializedName("folder_id")
    public String folder_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.folder_id);
    }

    public CreateProjectResponse() {
    }

    protected CreateProjectResponse(Parcel in) {
        this.folder_id = in.readString();
    }

    public static final Creator<CreateProjectResponse> CREATOR = new Creator<CreateProjectResponse>() {
        @Override
        public CreateProjectResponse createFromParcel(Parcel source) {
            return new CreateProjectResponse(source);
        }

        @Override
        public CreateProjectResponse[] newArray(int size) {
            return new CreateProjectResponse[size];
        }
    };
}
