/*
 * Stores a whole list of UploadInfo as one Gson JSON string in content, alongside an int id, as a
 * BaseDbModel row. UploadInfoFile_Table maps the row to its table. The Parcel form writes the base
 * fields first and then id and content, and the Parcel constructor reads them back in that same
 * order.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

public class UploadInfoFile extends BaseDbModel {

    public static final Parcelable.Creator<UploadInfoFile> CREATOR = new Parcelable.Creator<UploadInfoFile>() {
        @Override
        public UploadInfoFile createFromParcel(Parcel source) {
            return new UploadInfoFile(source);
        }

        @Override
        public UploadInfoFile[] newArray(int size) {
            return new UploadInfoFile[size];
        }
    };

    @SerializedName("id")
    public int id;
    @SerializedName("content")
    public String content;

    public UploadInfoFile() {
    }

    public UploadInfoFile(List<UploadInfo> uploadInfos) {
        // id stays 0 here, so lists saved through this constructor for one user share the table's
        // (curUserId, id) key.
        content = new Gson().toJson(uploadInfos);
    }


    public UploadInfoFile(int id, List<UploadInfo> uploadInfos) {
        content = new Gson().toJson(uploadInfos);
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected UploadInfoFile(Parcel in) {
        super(in);
        id = in.readInt();
        content = in.readString();
    }
}
