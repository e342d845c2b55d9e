/*
 * Holds the state of one file transfer entry: its name, url and local path, its size and progress,
 * its status flags, its timing and retry counters, and an optional Node. The entry travels through
 * Gson under the keys given in each SerializedName, and through Android Parcels. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so a field added to one
 * must go at the same position in the other. UploadInfo relies on this layout and appends its own
 * fields after it.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class LoadInfo extends BaseModel implements Parcelable {
    public enum ServerType {
        Pic, Doc, Public
    }

    public static final Creator<LoadInfo> CREATOR = new Creator<LoadInfo>() {
        @Override
        public LoadInfo createFromParcel(Parcel in) {
            return new LoadInfo(in);
        }

        @Override
        public LoadInfo[] newArray(int size) {
            return new LoadInfo[size];
        }
    };

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("progress")
    public double progress = 0;
    @SerializedName("checked")
    public boolean checked;
    @SerializedName("finished")
    public boolean finished;
    @SerializedName("isFolder")
    public boolean isFolder;
    @SerializedName("fileLength")
    public long fileLength;
    @SerializedName("url")
    public String url;
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("serverType")
    public int serverType;
    @SerializedName("loadStatus")
    public int loadStatus = 1;
    @SerializedName("size")
    public String size;
    @SerializedName("speed")
    public String speed;
    @SerializedName("lastTimePoint")
    public long lastTimePoint;
    @SerializedName("lastOffset")
    public long lastOffset;
    @SerializedName("retryCount")
    public int retryCount = 0;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("isSuspend")
    public boolean isSuspend;
    @SerializedName("finishTime")
    public String finishTime;

    @SerializedName("node")
    public Node node;

    public LoadInfo() {
    }

    protected LoadInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        progress = in.readDouble();
        // Booleans travel as a single byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        checked = in.readByte() != 0;
        finished = in.readByte() != 0;
        isFolder = in.readByte() != 0;
        fileLength = in.readLong();
        url = in.readString();
        filePath = in.readString();
        serverType = in.readInt();
        loadStatus = in.readInt();
        size = in.readString();
        speed = in.readString();
        lastTimePoint = in.readLong();
        lastOffset = in.readLong();
        retryCount = in.readInt();
        thumbnail = in.readString();
        isSuspend = in.readByte() != 0;
        finishTime = in.readString();
        // Node is rebuilt with its own class loader and is read last because writeToParcel writes
        // it last.
        node = in.readParcelable(Node.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(progress);
        // Each boolean is narrowed to a byte because the Parcel constructor reads it back with
        // readByte.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (finished ? 1: 0));
        dest.writeByte((byte) (isFolder ? 1: 0));
        dest.writeLong(fileLength);
        dest.writeString(url);
        dest.writeString(filePath);
        dest.writeInt(serverType);
        dest.writeInt(loadStatus);
        dest.writeString(size);
        dest.writeString(speed);
        dest.writeLong(lastTimePoint);
        dest.writeLong(lastOffset);
        dest.writeInt(retryCount);
        dest.writeString(thumbnail);
        dest.writeByte((byte) (isSuspend ? 1: 0));
        dest.writeString(finishTime);
        // UploadInfo's own fields follow directly after whatever this method writes, so the
        // subclass read order depends on this being the final write.
        dest.writeParcelable(node, flags);
    }
}
