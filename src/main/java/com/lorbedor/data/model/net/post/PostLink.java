/*
 * Holds a post's link preview (description, title, URL and thumbnail URL), mapped from JSON and
 * parcelled as four strings in a fixed order; PostDetails nests it with writeParcelable.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostLink implements Parcelable {

    @SerializedName("link_des")
    public String linkDes;

    @SerializedName("link_title")
    public String linkTitle;

    @SerializedName("link_url")
    public String linkUrl;

    /**
     * The Java name differs from the JSON key; Gson matches on the annotation, so renaming this
     * field is harmless but changing the annotation is not.
     */
    @SerializedName("link_thumbnail_url")
    public String thumbImgUrl;

    public PostLink() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.linkDes);
        dest.writeString(this.linkTitle);
        dest.writeString(this.linkUrl);
        dest.writeString(this.thumbImgUrl);
    }

    /**
     * Reads the four strings in write order; swapping two lines would silently swap values, since
     * all are strings.
     */
    protected PostLink(Parcel in) {
        this.linkDes = in.readString();
        this.linkTitle = in.readString();
        this.linkUrl = in.readString();
        this.thumbImgUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostLink> CREATOR = new Creator<PostLink>() {
        @Override
        public PostLink createFromParcel(Parcel source) {
            return new PostLink(source);
        }

        @Override
        public PostLink[] newArray(int size) {
            return new PostLink[size];
        }
    };
}
