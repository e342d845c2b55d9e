/*
 * Describes one downloadable item, a file or a folder, built from a knowledge Node; it can be
 * parceled and serialized with Gson under its serialized names. equals and hashCode rest on id,
 * while compareTo only orders folders ahead of files. Child entries can nest in downloadInfoList,
 * and parceling writes this class's fields after those of LoadInfo and reads them back in the same
 * order.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.repository.download.DownloadTaskModel;

import java.util.List;

public class DownloadInfo extends LoadInfo implements Parcelable, Comparable<DownloadInfo> {
    @SerializedName("from")
    public int from;
    @SerializedName("position")
    public String position;
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("hash")
    public String hash;
    @SerializedName("mDownloadTaskModel")
    public DownloadTaskModel mDownloadTaskModel;
    @SerializedName("downloadInfoList")
    public List<DownloadInfo> downloadInfoList;

    public DownloadInfo(){}

    /**
     * Copies the node's fields, storing a null position or parent_id as an empty string; isFolder
     * is left unset here and getDownloadInfo sets it.
     */
    public DownloadInfo(Node itemNode) {
        this.node = itemNode;
        id = itemNode.node_id;
        url = node.file_path;
        name = node.node_name;
        fileLength = node.size;
        position = node.position == null ? "" : node.position;
        parentId = node.parent_id == null ? "" : node.parent_id;
        hash = node.node_hash;
        thumbnail = node.thumbnail;
    }

    /**
     * Since each group returns 0, a stable sort such as Collections.sort keeps the existing order
     * among the folders and among the files.
     */
    @Override
    public int compareTo(DownloadInfo compare) {
        // A folder comes before a file; two folders or two files are equal.
        if (isFolder != compare.isFolder) {
            return isFolder ? -1 : 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DownloadInfo) {
            // Equality rests on id alone, and hashCode below matches it.
            return o == this || id != null && id.equals(((DownloadInfo) o).id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0; two such instances are still unequal unless they are the same
        // object, which the contract allows.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Builds an info from the node and sets isFolder only when the node's type equals 1; a
     * non-empty node position is copied onto the result.
     */
    public static DownloadInfo getDownloadInfo(Node n) {
        DownloadInfo info = new DownloadInfo(n);
        info.isFolder = n.type == 1;
        if (!TextUtils.isEmpty(n.position)) {
            info.position = n.position;
        }
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The field order here must match the Parcel constructor exactly: from, position,
        // parentId, hash, the child list, then the task model.
        dest.writeInt(this.from);
        dest.writeString(this.position);
        dest.writeString(this.parentId);
        dest.writeString(this.hash);
        dest.writeTypedList(this.downloadInfoList);
        dest.writeParcelable(this.mDownloadTaskModel, flags);
    }

    protected DownloadInfo(Parcel in) {
        super(in);
        this.from = in.readInt();
        this.position = in.readString();
        this.parentId = in.readString();
        this.hash = in.readString();
        // Children are rebuilt through this class's own CREATOR, so nested lists round-trip
        // recursively.
        this.downloadInfoList = in.createTypedArrayList(DownloadInfo.CREATOR);
        this.mDownloadTaskModel = in.readParcelable(DownloadTaskModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
