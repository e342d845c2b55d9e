/*
 * Holds four name and path pairs for an image (thumbnail, middle, large thumbnail and file) on top
 * of whatever BaseDbModel carries. The fields are filled from JSON under their snake_case keys and
 * passed between Android components as a Parcelable. The getters and setters give plain access to
 * each field with no checks. Parceling writes the base class's data first and then the eight
 * strings, and the Parcel constructor calls super(in) and then reads them back in the same order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

public class Picture extends BaseDbModel{

    @SerializedName("thumbnail_name")
    private String thumbnail_name;

    @SerializedName("thumbnail_path")
    private String thumbnail_path;

    @SerializedName("middle_name")
    private String middle_name;

    @SerializedName("middle_path")
    private String middle_path;

    @SerializedName("large_thumbnail_name")
    private String large_thumbnail_name;

    @SerializedName("large_thumbnail_path")
    private String large_thumbnail_path;

    @SerializedName("file_name")
    private String file_name;

    @SerializedName("file_path")
    private String file_path;

    public Picture() {
    }

    /**
     * The accessors neither copy nor validate, so a null is stored and returned as it is.
     */
    public String getThumbnail_name() {
        return thumbnail_name;
    }

    public void setThumbnail_name(String thumbnail_name) {
        this.thumbnail_name = thumbnail_name;
    }

    public String getThumbnail_path() {
        return thumbnail_path;
    }

    public void setThumbnail_path(String thumbnail_path) {
        this.thumbnail_path = thumbnail_path;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getMiddle_path() {
        return middle_path;
    }

    public void setMiddle_path(String middle_path) {
        this.middle_path = middle_path;
    }

    public String getLarge_thumbnail_name() {
        return large_thumbnail_name;
    }

    public void setLarge_thumbnail_name(String large_thumbnail_name) {
        this.large_thumbnail_name = large_thumbnail_name;
    }

    public String getLarge_thumbnail_path() {
        return large_thumbnail_path;
    }

    public void setLarge_thumbnail_path(String large_thumbnail_path) {
        this.large_thumbnail_path = large_thumbnail_path;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data must go first because the Parcel constructor calls super(in) before it
        // reads any of the eight strings, so moving this call would misalign every read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.thumbnail_name);
        dest.writeString(this.thumbnail_path);
        dest.writeString(this.middle_name);
        dest.writeString(this.middle_path);
        dest.writeString(this.large_thumbnail_name);
        dest.writeString(this.large_thumbnail_path);
        dest.writeString(this.file_name);
        dest.writeString(this.file_path);
    }

    /**
     * Called by CREATOR below. The read order must match writeToParcel field for field, and a null
     * string written there reads back as null.
     */
    protected Picture(Parcel in) {
        super(in);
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
     * Android finds this static field by name to rebuild Picture instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Picture> CREATOR = new Parcelable.Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel source) {
            return new Picture(source);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
