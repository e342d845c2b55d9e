/*
 * Stores a whole list of DownloadInfo as one database row: the list constructor turns the list
 * into a Gson JSON string in content, and the table adapter keys the row by curUserId and id.
 * Parceling writes the base fields first, then id and content, in the order the Parcel constructor
 * reads them.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

public class DownloadInfoFile extends BaseDbModel {
    @SerializedName("id")
    public int id;
    @SerializedName("content")
    public String content;

    /**
     * id keeps its default of 0 here.
     */
    public DownloadInfoFile(List<DownloadInfo> downloadInfoList) {
        Gson gson = new Gson();
        this.content = gson.toJson(downloadInfoList);
    }

    public DownloadInfoFile() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected DownloadInfoFile(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<DownloadInfoFile> CREATOR = new Parcelable.Creator<DownloadInfoFile>() {
        @Override
        public DownloadInfoFile createFromParcel(Parcel source) {
            return new DownloadInfoFile(source);
        }

        @Override
        public DownloadInfoFile[] newArray(int size) {
            return new DownloadInfoFile[size];
        }
    };
}
