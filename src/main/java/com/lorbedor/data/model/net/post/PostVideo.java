/*
 * Holds a post's video URL, file name and thumbnail URL, mapped from JSON and parcelled as three
 * strings; PostDetails nests it with writeParcelable and reads it back with this class's loader.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostVideo implements Parcelable {
    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("video_file_name")
    public String videoFileName;

    @SerializedName("video_thumb_url")
    public String videoThumbUrl;


    public PostVideo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoFileName);
        dest.writeString(this.videoThumbUrl);
    }

    /**
     * Reads the strings in write order: URL, file name, thumbnail URL.
     */
    protected PostVideo(Parcel in) {
        this.videoUrl = in.readString();
        this.videoFileName = in.readString();
        this.videoThumbUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PostVideo> CREATOR = new Parcelable.Creator<PostVideo>() {
        @Override
        public PostVideo createFromParcel(Parcel source) {
            return new PostVideo(source);
        }

        @Override
        public PostVideo[] newArray(int size) {
            return new PostVideo[size];
        }
    };
}
