/*
 * Extends LoadInfo with upload-only data: a usable value that starts at -1, parent and root ids,
 * and a QiNiuInfo. It keeps the parent's Parcel layout and appends these four fields after it. The
 * path-based constructor derives the id and file length from a local file. Because equality and
 * hashing depend only on id, hash-based collections treat two entries with the same id as one.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.QiNiuInfo;

import java.io.File;

public class UploadInfo extends LoadInfo implements Parcelable {

    public static final Creator<UploadInfo> CREATOR = new Creator<UploadInfo>() {
        @Override
        public UploadInfo createFromParcel(Parcel in) {
            return new UploadInfo(in);
        }

        @Override
        public UploadInfo[] newArray(int size) {
            return new UploadInfo[size];
        }
    };

    @SerializedName("usable")
    public long usable = -1;
    public String parentId;//父节点ID
    public String rootId;//知识库根节点ID
    @SerializedName("qiNiuInfo")
    public QiNiuInfo qiNiuInfo;

    public UploadInfo() {
    }

    public UploadInfo(String name, String filePath,int serverType) {
        this.name = name;
        this.filePath = filePath;
        // The id is built from the current time in milliseconds followed by the path, e.g. 1000
        // and "/a.pdf" give "1000/a.pdf". Two calls for the same path within one millisecond
        // therefore get equal ids.
        this.serverType = serverType;
        //id由当前时间和文件路径组成
      id  = System.currentTimeMillis() + filePath;
        // File.length() gives 0 when the path does not exist.
        fileLength = new File(filePath).length();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "UploadInfo{" +
                "id='" + id + '\'' +
                ", qiNiuInfo=" + qiNiuInfo +
                ", name='" + name + '\'' +
                ", usable=" + usable +
                ", progress=" + progress +
                ", parentId='" + parentId + '\'' +
                ", rootId='" + rootId + '\'' +
                ", checked=" + checked +
                ", finished=" + finished +
                ", isFolder=" + isFolder +
                ", fileLength=" + fileLength +
                ", url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", serverType=" + serverType +
                ", loadStatus=" + loadStatus +
                ", size='" + size + '\'' +
                ", speed='" + speed + '\'' +
                ", lastTimePoint=" + lastTimePoint +
                ", lastOffset=" + lastOffset +
                ", retryCount=" + retryCount +
                ", thumbnail='" + thumbnail + '\'' +
                ", isSuspend=" + isSuspend +
                ", finishTime='" + finishTime + '\'' +
                ", node=" + node +
                '}';
    }

    protected UploadInfo(Parcel in) {
        // Parent fields come first, then qiNiuInfo, usable, parentId and rootId, the same order
        // writeToParcel uses.
        super(in);
        qiNiuInfo  = in.readParcelable(QiNiuInfo.class.getClassLoader());
        usable = in.readLong();
        parentId = in.readString();
        rootId = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on id alone, and hashCode below matches it.
        return o == this || o instanceof UploadInfo && id != null && id.equals(((UploadInfo) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, but equals never matches a null id against a different object, so
        // two separate entries without ids stay unequal.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first so the bytes line up with super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(qiNiuInfo, flags);
        dest.writeLong(usable);
        dest.writeString(parentId);
        dest.writeString(rootId);
    }

}
