/*
 * Wraps a list of UploadInfo as one Gson JSON string in content, alongside an int id, for storage
 * through UploadedInfoFile_Table. Its Parcel form carries content alone: writeToParcel writes it
 * and the Parcel constructor reads it back.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

public class UploadedInfoFile extends BaseDbModel {

    public static final Parcelable.Creator<UploadedInfoFile> CREATOR = new Parcelable.Creator<UploadedInfoFile>() {
        @Override
        public UploadedInfoFile createFromParcel(Parcel source) {
            return new UploadedInfoFile(source);
        }

        @Override
        public UploadedInfoFile[] newArray(int size) {
            return new UploadedInfoFile[size];
        }
    };

    @SerializedName("id")
    public int id;
    @SerializedName("content")
    public String content;

    public UploadedInfoFile() {
    }

    public UploadedInfoFile(List<UploadInfo> uploadInfos) {
        // id stays 0 here; the table keys rows on curUserId and id, so lists saved this way for
        // one user land on the same key.
        content = new Gson().toJson(uploadInfos);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected UploadedInfoFile(Parcel in) {
        content = in.readString();
    }
}
