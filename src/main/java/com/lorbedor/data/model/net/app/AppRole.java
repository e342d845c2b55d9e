/*
 * Holds a role as a Gson-mapped record and lets it pass between Android components as a Parcel.
 * The role carries its member list plus the departments, department trees, jobs and project roles
 * it covers, and an org id that stands for the whole organisation. writeToParcel, readFromParcel
 * and the Parcel constructor read and write the same eleven values in the same order, and
 * AppRoleMember extends that pattern by adding six flag bytes after the Contact data. Any field
 * added to one of these methods must be added at the same position in the others, or later values
 * are read from the wrong place.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;

import java.util.List;

/**
 * Role record filled by Gson from the JSON keys in the SerializedName annotations, and also
 * Parcelable.
 */
public class AppRole implements Parcelable {

    @SerializedName("roleId")
    public String roleId;
    @SerializedName("name")
    public String name;
    @SerializedName("createdTime")
    public String createdTime;
    @SerializedName("roleType")
    public int roleType;
    @SerializedName("description")
    public String description;
    @SerializedName("users")
    public List<AppRoleMember> users;

    /**
     * Departments selected on their own, as distinct from mDepartmentTrees, which reads the
     * departmentTreesInfos key with the same element type.
     */
    @SerializedName("departmentsInfos")
    public List<SelectDepartment> mDepartments;
    @SerializedName("departmentTreesInfos")
    public List<SelectDepartment> mDepartmentTrees;
    @SerializedName("jobInfos")
    public List<CompanyJob> mJobs;
    @SerializedName("projectOrganizeInfos")
    public List<ProjectRole> mProjectRoles;
    /**
     * When this is set, the role applies to the whole organisation instead of a hand-picked list.
     */
    @SerializedName("orgId")
    public String mOrgId;

    /**
     * True for any non-empty id: null gives false, an empty string gives false, and any other text
     * gives true.
     */
    public boolean isAllOrgSelected() {
        return !TextUtils.isEmpty(mOrgId);
    }

    public AppRole() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: four scalars, five typed lists, then the org id. The read side follows the
        // same sequence.
        dest.writeString(this.roleId);
        dest.writeString(this.name);
        dest.writeString(this.createdTime);
        dest.writeInt(this.roleType);
        dest.writeString(this.description);
        dest.writeTypedList(this.users);
        dest.writeTypedList(this.mDepartments);
        dest.writeTypedList(this.mDepartmentTrees);
        dest.writeTypedList(this.mJobs);
        dest.writeTypedList(this.mProjectRoles);
        dest.writeString(this.mOrgId);
    }

    /**
     * Refills an existing instance from a parcel in the same order the Parcel constructor uses,
     * replacing every field, including each list.
     */
    public void readFromParcel(Parcel source) {
        this.roleId = source.readString();
        this.name = source.readString();
        this.createdTime = source.readString();
        this.roleType = source.readInt();
        this.description = source.readString();
        this.users = source.createTypedArrayList(AppRoleMember.CREATOR);
        this.mDepartments = source.createTypedArrayList(SelectDepartment.CREATOR);
        this.mDepartmentTrees = source.createTypedArrayList(SelectDepartment.CREATOR);
        this.mJobs = source.createTypedArrayList(CompanyJob.CREATOR);
        this.mProjectRoles = source.createTypedArrayList(ProjectRole.CREATOR);
        this.mOrgId = source.readString();
    }

    /**
     * Used by CREATOR. A null list written by writeTypedList comes back as null here, not as an
     * empty list.
     */
    protected AppRole(Parcel in) {
        this.roleId = in.readString();
        this.name = in.readString();
        this.createdTime = in.readString();
        this.roleType = in.readInt();
        this.description = in.readString();
        this.users = in.createTypedArrayList(AppRoleMember.CREATOR);
        this.mDepartments = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.mDepartmentTrees = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.mJobs = in.createTypedArrayList(CompanyJob.CREATOR);
        this.mProjectRoles = in.createTypedArrayList(ProjectRole.CREATOR);
        this.mOrgId = in.readString();
    }

    public static final Creator<AppRole> CREATOR = new Creator<AppRole>() {
        @Override
        public AppRole createFromParcel(Parcel source) {
            return new AppRole(source);
        }

        @Override
        public AppRole[] newArray(int size) {
            return new AppRole[size];
        }
    };

    /**
     * Role member built on Contact, with flags marking whether the entry is a department, a
     * department with its children, a job, a project role or an all-group department.
     */
    public static class AppRoleMember extends Contact implements Parcelable {
        /**
         * Only isOwner is mapped from JSON; these five flags are set in code and kept only across
         * Parcel round trips.
         */
        public boolean mIsDepartmentIncludeChild;
        public boolean mIsProjectRole;
        public boolean mIsJob;
        public boolean mIsAllGroupDepartment;
        public boolean mIisDepartment;

        @SerializedName("isOwner")
        public boolean isOwner;

        public AppRoleMember() {
        }

        // 是否是部门
        public AppRoleMember(boolean isDepartment) {
            mIisDepartment = isDepartment;
        }

        // 是否是包含子部门的部门
        public AppRoleMember(boolean isDepartment, boolean isDepartmentTree) {
            mIisDepartment = isDepartment;
            mIsDepartmentIncludeChild = isDepartmentTree;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Contact fields are written first, so the six flag bytes follow them and must be
            // read back after super.readFromParcel.
            super.writeToParcel(dest, flags);
            // Each boolean is stored as one byte, 1 or 0, and read back as true for any non-zero
            // byte.
            dest.writeByte(this.mIsDepartmentIncludeChild ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIisDepartment ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIsJob ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIsAllGroupDepartment ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mIsProjectRole ? (byte) 1 : (byte) 0);
        }

        @Override
        public void readFromParcel(Parcel source) {
            // Must mirror writeToParcel exactly: the Contact data, then includeChild, owner,
            // department, job, all-group and project-role, in that order.
            super.readFromParcel(source);
            this.mIsDepartmentIncludeChild = source.readByte() != 0;
            this.isOwner = source.readByte() != 0;
            this.mIisDepartment = source.readByte() != 0;
            this.mIsJob = source.readByte() != 0;
            this.mIsAllGroupDepartment = source.readByte() != 0;
            this.mIsProjectRole = source.readByte() != 0;
        }

        protected AppRoleMember(Parcel in) {
            // Reads the Contact data through the parent constructor before the flag bytes,
            // matching the order used in writeToParcel.
            super(in);
            this.mIsDepartmentIncludeChild = in.readByte() != 0;
            this.isOwner = in.readByte() != 0;
            this.mIisDepartment = in.readByte() != 0;
            this.mIsJob = in.readByte() != 0;
            this.mIsAllGroupDepartment = in.readByte() != 0;
            this.mIsProjectRole = in.readByte() != 0;
        }

        public static final Creator<AppRoleMember> CREATOR = new Creator<AppRoleMember>() {
            @Override
            public AppRoleMember createFromParcel(Parcel source) {
                return new AppRoleMember(source);
            }

            @Override
            public AppRoleMember[] newArray(int size) {
                return new AppRoleMember[size];
            }
        };
    }
}
