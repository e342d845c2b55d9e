/*
 * Holds one attachment as read from JSON by Gson and passed between Android components as a
 * Parcelable, with an optional nested PictureEntity carrying image variants. The two static
 * helpers split a mixed attachment list by attachment_type: getPicList keeps the entries whose
 * type is 1 and getDocumentList keeps all the others, so together they partition the input. Parcel
 * writing and reading run in one fixed field order that both sides must keep in step.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The SerializedName values are the JSON keys, so a field can be renamed in Java as long as its
 * annotation string stays the same.
 */
public class AttachmentsEntity implements Parcelable {

    @SerializedName("file_id")
    public String file_id;
    @SerializedName("picture")
    public PictureEntity picture;
    @SerializedName("file_real_path")
    public String file_real_path;
    @SerializedName("create_account")
    public String create_account;
    @SerializedName("file_size")
    public int file_size;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("original_file_name")
    public String original_file_name;
    @SerializedName("extension")
    public String extension;
    @SerializedName("attachment_type")
    public int attachment_type;
    @SerializedName("allow_down")
    public boolean allow_down;
    @SerializedName("source_id")
    public String source_id;
    @SerializedName("from_type")
    public int from_type;
    @SerializedName("comment_id")
    public String comment_id;

    // attachment_type 1 marks a picture
    public static List<AttachmentsEntity> getPicList(List<AttachmentsEntity> attachmentsEntities) {
        // Builds a fresh list holding the same object references in input order; a null input
        // yields an empty list, not null. Example: types [1, 3, 1, 0] give the first and third
        // entries.
        List<AttachmentsEntity> attachmentsEntityList = new ArrayList<>();
        if (attachmentsEntities != null) {
            for (int i = 0; i < attachmentsEntities.size(); i++) {
                if (1 == attachmentsEntities.get(i).attachment_type) {
                    attachmentsEntityList.add(attachmentsEntities.get(i));
                }
            }
        }
        return attachmentsEntityList;
    }

    /**
     * Complement of getPicList: keeps every entry whose attachment_type is not 1. With types [1,
     * 3, 1, 0] it returns the second and fourth entries, and a null input again gives an empty
     * list.
     */
    public static List<AttachmentsEntity> getDocumentList(List<AttachmentsEntity> attachmentsEntities) {
        List<AttachmentsEntity> attachmentsEntityList = new ArrayList<>();
        if (attachmentsEntities != null) {
            for (int i = 0; i < attachmentsEntities.size(); i++) {
                if (1 != attachmentsEntities.get(i).attachment_type) {
                    attachmentsEntityList.add(attachmentsEntities.get(i));
                }
            }
        }
        return attachmentsEntityList;
    }

    /**
     * Names and paths for the stored image at several sizes: thumbnail, middle, large thumbnail
     * and full file. Any of them may be absent from the JSON and stay null.
     */
    public static class PictureEntity implements Parcelable {
        @SerializedName("thumbnail_name")
        public String thumbnail_name;
        @SerializedName("thumbnail_path")
        public String thumbnail_path;
        @SerializedName("middle_name")
        public String middle_name;
        @SerializedName("middle_path")
        public String middle_path;
        @SerializedName("large_thumbnail_name")
        public String large_thumbnail_name;
        @SerializedName("large_thumbnail_path")
        public String large_thumbnail_path;
        @SerializedName("file_name")
        public String file_name;
        @SerializedName("file_path")
        public String file_path;

        public PictureEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The eight strings are written in the order the Parcel constructor reads them, so a
            // new field must be added at the same position on both sides.
            dest.writeString(this.thumbnail_name);
            dest.writeString(this.thumbnail_path);
            dest.writeString(this.middle_name);
            dest.writeString(this.middle_path);
            dest.writeString(this.large_thumbnail_name);
            dest.writeString(this.large_thumbnail_path);
            dest.writeString(this.file_name);
            dest.writeString(this.file_path);
        }

        protected PictureEntity(Parcel in) {
            this.thumbnail_name = in.readString();
            this.thumbnail_path = in.readString();
            this.middle_name = in.readString();
            this.middle_path = in.readString();
            this.large_thumbnail_name = in.readString();
            this.large_thumbnail_path = in.readString();
            this.file_name = in.readString();
            this.file_path = in.readString();
        }

        /**
         * Lets Android rebuild PictureEntity objects from a Parcel, including the nested one read
         * by AttachmentsEntity's Parcel constructor.
         */
        public static final Creator<PictureEntity> CREATOR = new Creator<PictureEntity>() {
            @Override
            public PictureEntity createFromParcel(Parcel source) {
                return new PictureEntity(source);
            }

            @Override
            public PictureEntity[] newArray(int size) {
                return new PictureEntity[size];
            }
        };
    }

    public AttachmentsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order. It must mirror the Parcel
        // constructor exactly, since Parcel values carry no names.
        dest.writeInt(this.attachment_type);
        dest.writeInt(this.from_type);
        dest.writeString(this.file_id);
        dest.writeString(this.source_id);
        dest.writeString(this.comment_id);
        dest.writeString(this.create_account);
        dest.writeString(this.original_file_name);
        dest.writeString(this.extension);
        dest.writeInt(this.file_size);
        dest.writeString(this.create_time);
        // writeParcelable records the class name before the data, so a null picture is stored and
        // read back as null.
        dest.writeParcelable(this.picture, flags);
        // Booleans go out as one byte, 1 or 0, and any nonzero byte is read back as true.
        dest.writeByte(this.allow_down ? (byte) 1 : (byte) 0);
        dest.writeString(this.file_real_path);
    }

    protected AttachmentsEntity(Parcel in) {
        this.attachment_type = in.readInt();
        this.from_type = in.readInt();
        this.file_id = in.readString();
        this.source_id = in.readString();
        this.comment_id = in.readString();
        this.create_account = in.readString();
        this.original_file_name = in.readString();
        this.extension = in.readString();
        this.file_size = in.readInt();
        this.create_time = in.readString();
        // PictureEntity's class loader is passed so the nested object's CREATOR can be found.
        this.picture = in.readParcelable(PictureEntity.class.getClassLoader());
        this.allow_down = in.readByte() != 0;
        this.file_real_path = in.readString();
    }

    public static final Creator<AttachmentsEntity> CREATOR = new Creator<AttachmentsEntity>() {
        @Override
        public AttachmentsEntity createFromParcel(Parcel source) {
            return new AttachmentsEntity(source);
        }

        @Override
        public AttachmentsEntity[] newArray(int size) {
            return new AttachmentsEntity[size];
        }
    };
}
