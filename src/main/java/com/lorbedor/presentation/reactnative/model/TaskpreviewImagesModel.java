/*
 * Holds a task attachment's fields and answers IPreviewModel queries from them. Permissions and
 * the knowledge flag are stored directly as booleans rather than derived. Address lookups chain:
 * getPreview_url falls back to getOriginUrl, which falls back from origin_link_url to
 * original_file_full_path. All twenty-nine fields cross a Parcel in one fixed order, with booleans
 * as single bytes, so writeToParcel and the Parcel constructor must be edited together.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;

public class TaskpreviewImagesModel implements IPreviewModel, Parcelable {


    /**
     * Stored booleans that allowDownload and allowPreview return as they are, with no integer code
     * to translate.
     */
    public boolean allow_down;
    public boolean allow_view;
    public String file_id;
    public String file_name;
    public String file_path;
    public long file_size;
    public int file_type;
    public boolean is_delete;
    /**
     * Returned directly by isKnowledge. node_id is stored separately, so this flag does not depend
     * on whether node_id is set.
     */
    public boolean is_knowledge;
    public String large_thumbnail_full_path;
    public String large_thumbnail_name;
    public String large_thumbnail_path;
    public String node_id;
    public String origin_link_url;
    public String original_file_full_path;
    public String original_file_name;
    public String short_link_url;
    public String thumbnail_full_path;
    public String thumbnail_name;
    public String thumbnail_path;
    public String share_folder_url;

    public int width;
    public int height;
    public double duration;
    public String thumbnail;

    public boolean allow_edit;
    public boolean isEdit;
    public long uploadTime;

    // 预览图
    public String preview_url;

    @Override
    public String getPreview_url() {
        // Two-level fallback: preview_url first, then whatever getOriginUrl returns. Example: with
        // preview_url empty, origin_link_url "" and original_file_full_path "/f/a.pdf", the result
        // is "/f/a.pdf".
        if(!TextUtils.isEmpty(preview_url)){
            return preview_url;
        }else {
            return getOriginUrl();
        }
    }

    @Override
    public String getOriginUrl() {
        // A null or empty origin_link_url yields original_file_full_path, which may itself be
        // null. The link wins whenever it has at least one character.
        if(TextUtils.isEmpty(origin_link_url)){
            return original_file_full_path;
        }else {
            return origin_link_url;
        }
    }

    @Override
    public String getFileName() {
        // The reported name comes from original_file_name; file_name is not consulted.
        return original_file_name;
    }

    @Override
    public long getFileSize() {
        return this.file_size;
    }

    @Override
    public boolean allowDownload() {
        return allow_down;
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
        return this.node_id;
    }

    @Override
    public String getFileId() {
        return file_id;
    }



    public TaskpreviewImagesModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 or 0, and the constructor reads any non-zero byte
        // back as true.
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
        dest.writeString(this.share_folder_url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeString(this.thumbnail);
        dest.writeByte(this.allow_edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeLong(this.uploadTime);
        dest.writeString(this.preview_url);
    }

    /**
     * Must read values in the write order with matching types. Reading file_size with readInt
     * instead of readLong, for example, would misalign every field after it.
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
        this.share_folder_url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.thumbnail = in.readString();
        this.allow_edit = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.uploadTime = in.readLong();
        this.preview_url = in.readString();
    }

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
