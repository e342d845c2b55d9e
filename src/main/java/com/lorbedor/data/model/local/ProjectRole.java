/*
 * Represents an organisation entry with an id, a name, a remark and a sort index, read from JSON
 * under several alternate key names and passed between Android components as a Parcelable.
 * Identity rests on the id alone, so two roles with different names but the same id compare equal.
 * The transient isSelected flag is left out by Gson but still travels through the parcel as one
 * byte.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ProjectRole implements Parcelable {
    /**
     * Gson accepts organizeId, id or projectOrganizeId for this field, and it writes organizeId
     * when serialising.
     */
    @SerializedName(value = "organizeId", alternate = {"id", "projectOrganizeId"})
    public String mOrganizeId;
    @SerializedName(value = "organizeName", alternate = {"name", "projectOrganizeName"})
    public String mOrganizeName;
    @SerializedName("remark")
    public String remark;
    @SerializedName("sortIndex")
    public int sortIndex;
    public transient boolean isSelected;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProjectRole)) return false;
        ProjectRole role = (ProjectRole) o;
        // Objects.equals treats two null ids as equal, so any two roles without an id match each
        // other.
        return Objects.equals(this.mOrganizeId, role.mOrganizeId);
    }

    @Override
    public int hashCode() {

        // This hash covers only mOrganizeId, matching equals, so equal roles hash alike in sets
        // and maps.
        return Objects.hash(this.mOrganizeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mOrganizeId);
        dest.writeString(this.mOrganizeName);
        dest.writeString(this.remark);
        dest.writeInt(this.sortIndex);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Fills an existing instance in the same order as the Parcel constructor, so both must change
     * together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.mOrganizeId = source.readString();
        this.mOrganizeName = source.readString();
        this.remark = source.readString();
        this.sortIndex = source.readInt();
        this.isSelected = source.readByte() != 0;
    }

    public ProjectRole() {
    }

    protected ProjectRole(Parcel in) {
        this.mOrganizeId = in.readString();
        this.mOrganizeName = in.readString();
        this.remark = in.readString();
        this.sortIndex = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProjectRole> CREATOR = new Parcelable.Creator<ProjectRole>() {
        @Override
        public ProjectRole createFromParcel(Parcel source) {
            return new ProjectRole(source);
        }

        @Override
        public ProjectRole[] newArray(int size) {
            return new ProjectRole[size];
        }
    };
}
