/*
 * Holds a project with its status code, id, company name and the groups under it, mapped from JSON
 * and parcelled with the groups as a typed list of PostGroup. The nested Status annotation lists
 * int codes from 0 to 4.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PostProject implements Parcelable {

    @SerializedName("project_status")
    public int projectStatus;

    @SerializedName("project_id")
    public String projectId;

    @SerializedName("company_name")
    public String companyName;

    @SerializedName("groups")
    public List<PostGroup> groups;

    public PostProject() {
    }

    /**
     * Reads an int, two strings and then the groups list, matching writeToParcel;
     * createTypedArrayList returns null when a null list was written.
     */
    protected PostProject(Parcel in) {
        this.projectStatus = in.readInt();
        this.projectId = in.readString();
        this.companyName = in.readString();
        this.groups = in.createTypedArrayList(PostGroup.CREATOR);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.projectStatus);
        dest.writeString(this.projectId);
        dest.writeString(this.companyName);
        dest.writeTypedList(this.groups);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostProject> CREATOR = new Creator<PostProject>() {
        @Override
        public PostProject createFromParcel(Parcel source) {
            return new PostProject(source);
        }

        @Override
        public PostProject[] newArray(int size) {
            return new PostProject[size];
        }
    };

    /**
     * SOURCE retention drops the annotation at compile time; the constants are compile-time ints
     * and are inlined wherever they are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int TRIAL = 0;
        int WAIT_OPEN = 1;
        int USING = 2;
        int WAIT_CHARGE = 3;
        int CANCEL = 4;
    }
}
