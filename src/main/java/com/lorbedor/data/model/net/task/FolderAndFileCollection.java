/*
 * Carries two lists from one response: Project objects under the "folders" key and ProjectFolder
 * objects under "files". Both lists are written with writeTypedList and rebuilt with each type's
 * CREATOR, projects first and then folder entries. The order in writeToParcel and the Parcel
 * constructor must match.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FolderAndFileCollection implements Parcelable {

    @SerializedName("folders")
    public ArrayList<Project> mProjects;

    @SerializedName("files")
    public ArrayList<ProjectFolder> mProjectFolders;

    public FolderAndFileCollection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a count of -1 and comes back from createTypedArrayList as
        // null, not as an empty list.
        dest.writeTypedList(this.mProjects);
        dest.writeTypedList(this.mProjectFolders);
    }

    protected FolderAndFileCollection(Parcel in) {
        this.mProjects = in.createTypedArrayList(Project.CREATOR);
        this.mProjectFolders = in.createTypedArrayList(ProjectFolder.CREATOR);
    }

    public static final Creator<FolderAndFileCollection> CREATOR = new Creator<FolderAndFileCollection>() {
        @Override
        public FolderAndFileCollection createFromParcel(Parcel source) {
            return new FolderAndFileCollection(source);
        }

        @Override
        public FolderAndFileCollection[] newArray(int size) {
            return new FolderAndFileCollection[size];
        }
    };
}
