/*
 * Describes one group from the JSON response, with ids, names, avatar, about text and two int
 * status codes, and carries it across Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order: six strings, then the two ints.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostGroup implements Parcelable {

    @SerializedName("group_id")
    public String groupId;

    @SerializedName("group_name")
    public String groupName;

    @SerializedName("en_group_name")
    public String enGroupName;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("about")
    public String about;

    @SerializedName("project_id")
    public String projectId;

    /**
     * Plain int, so a missing JSON key leaves it at 0 rather than null; projectStatus below
     * behaves the same way.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("project_status")
    public int projectStatus;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.enGroupName);
        dest.writeString(this.avatar);
        dest.writeString(this.about);
        dest.writeString(this.projectId);
        dest.writeInt(this.status);
        dest.writeInt(this.projectStatus);
    }

    public PostGroup() {
    }

    /**
     * Mirrors writeToParcel field for field; readString returns null where null was written, so
     * absent strings survive the round trip.
     */
    protected PostGroup(Parcel in) {
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.enGroupName = in.readString();
        this.avatar = in.readString();
        this.about = in.readString();
        this.projectId = in.readString();
        this.status = in.readInt();
        this.projectStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * PostProject passes this creator to createTypedArrayList to rebuild its groups list.
     */
    public static final Creator<PostGroup> CREATOR = new Creator<PostGroup>() {
        @Override
        public PostGroup createFromParcel(Parcel source) {
            return new PostGroup(source);
        }

        @Override
        public PostGroup[] newArray(int size) {
            return new PostGroup[size];
        }
    };
}
