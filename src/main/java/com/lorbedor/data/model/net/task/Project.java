/*
 * Holds a project's folder id, names, person in charge and visibility from JSON and carries them
 * through a Parcel. equals and hashCode both rest on folder_id alone, so in sets and as map keys
 * two projects with the same folder id count as one, whatever their names.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * A project (task folder) as project lists show it; two are the same project when their folder ids are.
 */
public class Project implements Parcelable {

    @SerializedName("folder_id")
    public String folder_id;

    @SerializedName("folder_name")
    public String folder_name;

    @SerializedName("project_name")
    public String project_name;

    @SerializedName("charge_user")
    public Contact charge_user;

    @SerializedName("visibility")
    public int visibility;

    public Project() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Project)) return false;
        // TextUtils.equals treats two nulls as equal, so projects without a folder id are equal to
        // each other; hashCode agrees by giving 0 for a null id.
        return TextUtils.equals(folder_id, ((Project) o).folder_id);
    }

    @Override
    public int hashCode() {
        return folder_id != null ? folder_id.hashCode() : 0;
    }

    protected Project(Parcel in) {
        folder_id = in.readString();
        folder_name = in.readString();
        project_name = in.readString();
        // writeParcelable stores the Contact's class name and readParcelable resolves it with this
        // class loader; a null charge_user is written and read back as null.
        charge_user = in.readParcelable(Contact.class.getClassLoader());
        visibility = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(folder_id);
        dest.writeString(folder_name);
        dest.writeString(project_name);
        dest.writeParcelable(charge_user, flags);
        dest.writeInt(visibility);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Project> CREATOR = new Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel source) {
            return new Project(source);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };
}
