/*
 * Tag with an id, a name and a color. Gson fills it from tag_id, tag_name and tag_color, and
 * Android components pass it around as a Parcelable. The three strings are written and read in the
 * same order: id, name, color.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskTag implements Parcelable {

    /**
     * Creates a tag that has only a name; the id and color stay null.
     */
    public TaskTag(String tagName) {
        this.mTagName = tagName;
    }

    public TaskTag() {
    }

    @SerializedName("tag_id")
    public String mTagId;

    @SerializedName("tag_name")
    public String mTagName;

    @SerializedName("tag_color")
    public String mTagColor;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTagId);
        dest.writeString(this.mTagName);
        dest.writeString(this.mTagColor);
    }

    protected TaskTag(Parcel in) {
        this.mTagId = in.readString();
        this.mTagName = in.readString();
        this.mTagColor = in.readString();
    }

    public static final Creator<TaskTag> CREATOR = new Creator<TaskTag>() {
        @Override
        public TaskTag createFromParcel(Parcel source) {
            return new TaskTag(source);
        }

        @Override
        public TaskTag[] newArray(int size) {
            return new TaskTag[size];
        }
    };
}
