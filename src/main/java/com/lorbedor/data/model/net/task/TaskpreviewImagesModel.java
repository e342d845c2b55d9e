/*
 * Holds the metadata of one attached file as the server describes it, mapped field by field
 * through Gson's @SerializedName, and exposes it through IPreviewModel so preview code can ask for
 * URLs, name, size and permissions without reading the raw fields. getPreview_url falls back to
 * getOriginUrl, which in turn falls back from the link URL to the full file path, so the first
 * non-empty source wins. The Parcelable half copies every field into a Parcel and back so an
 * instance can travel between Android components. writeToParcel and the Parcel constructor must
 * list the fields in the same order and with the same types.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

public class TaskpreviewImagesModel implements IPreviewModel, Parcelable {
    @SerializedName("allow_down")
    public boolean allow_down;
    @SerializedName("allow_view")
    public boolean allow_view;
    @SerializedName("file_id")
    public String file_id;
    @SerializedName("file_name")
    public String file_name;
    @SerializedName("file_path")
    public String file_path;
    @SerializedName("file_size")
    public long file_size;
    @SerializedName("file_type")
    public int file_type;
    @SerializedName("is_delete")
    public boolean is_delete;
    @SerializedName("is_knowledge")
    public boolean is_knowledge;
    @SerializedName("large_thumbnail_full_path")
    public String large_thumbnail_full_path;
    @SerializedName("large_thumbnail_name")
    public String large_thumbnail_name;
    @SerializedName("large_thumbnail_path")
    public String large_thumbnail_path;
    @SerializedName("node_id")
    public String node_id;
    @SerializedName("origin_link_url")
    public String origin_link_url;
    @SerializedName("original_file_full_path")
    public String original_file_full_path;
    @SerializedName("original_file_name")
    public String original_file_name;
    @SerializedName("short_link_url")
    public String short_link_url;
    @SerializedName("thumbnail_full_path")
    public String thumbnail_full_path;
    @SerializedName("thumbnail_name")
    public String thumbnail_name;
    @SerializedName("thumbnail_path")
    public String thumbnail_path;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("duration")
    public double duration;
    @SerializedName("allow_edit")
    public boolean allow_edit;
    /**
     * preview_url, when non-empty, takes precedence over every server URL in getPreview_url; in
     * this class uploadTime is only carried through the Parcel.
     */
    public long uploadTime;
    public String preview_url;

    /**
     * Returns preview_url unless it is null or empty, else delegates to getOriginUrl; for example
     * preview_url "", origin_link_url null and original_file_full_path "a/b.png" gives "a/b.png".
     * The result can itself be null or empty when all three are unset.
     */
    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        }
        return getOriginUrl();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an empty link falls through to
     * original_file_full_path, which is returned as is even if it is also null.
     */
    @Override
    public String getOriginUrl() {
        if (TextUtils.isEmpty(origin_link_url)) {
            return original_file_full_path;
        }
        return origin_link_url;
    }

    /**
     * Reports original_file_name, not file_name, as the display name.
     */
    @Override
    public String getFileName() {
        return original_file_name;
    }

    @Override
    public long getFileSize() {
        return file_size;
    }

    @Override
    public boolean allowDownload() {
        return allow_down;
    }

    /**
     * Only the server fields up to thumbnail_path appear here; width, height, duration,
     * allow_edit, uploadTime and preview_url are left out of the text.
     */
    @Override
    public String toString() {
        return "TaskpreviewImagesModel{" +
                "allow_down=" + allow_down +
                ", allow_view=" + allow_view +
                ", file_id='" + file_id + '\'' +
                ", file_name='" + file_name + '\'' +
                ", file_path='" + file_path + '\'' +
                ", file_size=" + file_size +
                ", file_type=" + file_type +
                ", is_delete=" + is_delete +
                ", is_knowledge=" + is_knowledge +
                ", large_thumbnail_full_path='" + large_thumbnail_full_path + '\'' +
                ", large_thumbnail_name='" + large_thumbnail_name + '\'' +
                ", large_thumbnail_path='" + large_thumbnail_path + '\'' +
                ", node_id='" + node_id + '\'' +
                ", origin_link_url='" + origin_link_url + '\'' +
                ", original_file_full_path='" + original_file_full_path + '\'' +
                ", original_file_name='" + original_file_name + '\'' +
                ", short_link_url='" + short_link_url + '\'' +
                ", thumbnail_full_path='" + thumbnail_full_path + '\'' +
                ", thumbnail_name='" + thumbnail_name + '\'' +
                ", thumbnail_path='" + thumbnail_path + '\'' +
                '}';
    }

    @Override
    public boolean allowPreview() {
        return allow_view;
    }

    @Override
    public boolean isKnowledge() {
        return is_knowledge;
    }

    @Override
    public String getNodeId() {
        return node_id;
    }

    @Override
    public String getFileId() {
        return file_id;
    }

    public TaskpreviewImagesModel() {
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean goes out as one byte, 1 for true and 0 for false, and strings may be null. This
     * sequence is the format the Parcel constructor reads, so adding, removing or reordering a
     * field means changing both places the same way; otherwise every later value is read from the
     * wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.allow_down ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allow_view ? (byte) 1 : (byte) 0);
        dest.writeString(this.file_id);
        dest.writeString(this.file_name);
        dest.writeString(this.file_path);
        dest.writeLong(this.file_size);
        dest.writeInt(this.file_type);
        dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_knowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.large_thumbnail_full_path);
        dest.writeString(this.large_thumbnail_name);
        dest.writeString(this.large_thumbnail_path);
        dest.writeString(this.node_id);
        dest.writeString(this.origin_link_url);
        dest.writeString(this.original_file_full_path);
        dest.writeString(this.original_file_name);
        dest.writeString(this.short_link_url);
        dest.writeString(this.thumbnail_full_path);
        dest.writeString(this.thumbnail_name);
        dest.writeString(this.thumbnail_path);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeByte(this.allow_edit ? (byte) 1 : (byte) 0);
        dest.writeLong(this.uploadTime);
        dest.writeString(this.preview_url);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any nonzero byte becomes
     * true.
     */
    protected TaskpreviewImagesModel(Parcel in) {
        this.allow_down = in.readByte() != 0;
        this.allow_view = in.readByte() != 0;
        this.file_id = in.readString();
        this.file_name = in.readString();
        this.file_path = in.readString();
        this.file_size = in.readLong();
        this.file_type = in.readInt();
        this.is_delete = in.readByte() != 0;
        this.is_knowledge = in.readByte() != 0;
        this.large_thumbnail_full_path = in.readString();
        this.large_thumbnail_name = in.readString();
        this.large_thumbnail_path = in.readString();
        this.node_id = in.readString();
        this.origin_link_url = in.readString();
        this.original_file_full_path = in.readString();
        this.original_file_name = in.readString();
        this.short_link_url = in.readString();
        this.thumbnail_full_path = in.readString();
        this.thumbnail_name = in.readString();
        this.thumbnail_path = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.allow_edit = in.readByte() != 0;
        this.uploadTime = in.readLong();
        this.preview_url = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, and arrays of them
     * through newArray, when unparceling.
     */
    public static final Creator<TaskpreviewImagesModel> CREATOR = new Creator<TaskpreviewImagesModel>() {
        @Override
        public TaskpreviewImagesModel createFromParcel(Parcel source) {
            return new TaskpreviewImagesModel(source);
        }

        @Override
        public TaskpreviewImagesModel[] newArray(int size) {
            return new TaskpreviewImagesModel[size];
        }
    };
}
