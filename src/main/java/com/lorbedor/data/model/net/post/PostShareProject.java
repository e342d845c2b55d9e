/*
 * Holds a project's status code, id and company name, the same keys PostProject maps but without
 * its groups, and parcels them as an int followed by two strings.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostShareProject implements Parcelable {

    @SerializedName("project_status")
    public int projectStatus;

    @SerializedName("project_id")
    public String projectId;

    @SerializedName("company_name")
    public String companyName;

    public PostShareProject() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.projectStatus);
        dest.writeString(this.projectId);
        dest.writeString(this.companyName);
    }

    /**
     * Reads the int first, then the two strings, as writeToParcel writes them; fields have no
     * defaults beyond Java's 0 and null.
     */
    protected PostShareProject(Parcel in) {
        this.projectStatus = in.readInt();
        this.projectId = in.readString();
        this.companyName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostShareProject> CREATOR = new Creator<PostShareProject>() {
        @Override
        public PostShareProject createFromParcel(Parcel source) {
            return new PostShareProject(source);
        }

        @Override
        public PostShareProject[] newArray(int size) {
            return new PostShareProject[size];
        }
    };
}
