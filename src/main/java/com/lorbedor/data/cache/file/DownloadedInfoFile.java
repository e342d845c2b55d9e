/*
 * Holds the list of downloaded DownloadInfo entries as one Gson JSON string in content, with id
 * defaulting to 1.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

public class DownloadedInfoFile extends BaseDbModel {
    @SerializedName("id")
    public int id = 1;
    @SerializedName("content")
    public String content;

    public DownloadedInfoFile(List<DownloadInfo> downloadInfoList) {
        Gson gson = new Gson();
        this.content = gson.toJson(downloadInfoList);
    }

    public DownloadedInfoFile() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only content is written and read back, so after unparceling id holds its initializer
        // value of 1 and no base-class fields are read from the parcel.
        dest.writeString(this.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected DownloadedInfoFile(Parcel in) {
        this.content = in.readString();
    }

    public static final Parcelable.Creator<DownloadedInfoFile> CREATOR = new Parcelable.Creator<DownloadedInfoFile>() {
        @Override
        public DownloadedInfoFile createFromParcel(Parcel source) {
            return new DownloadedInfoFile(source);
        }

        @Override
        public DownloadedInfoFile[] newArray(int size) {
            return new DownloadedInfoFile[size];
        }
    };
}
