/*
 * Holds one department of a company as parsed by Gson and passed as a Parcelable. Departments can
 * form a tree: mChildDeparts holds sub-departments, each parcelled recursively through the same
 * CREATOR. Base class data is written first and read first through super(in), followed by one
 * field order that both sides share.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.ArrayList;

public class CompanyDepartment extends BaseDbModel implements Parcelable {
    /**
     * Gson accepts either department_id or departmentId here, and either department_name or
     * departmentName for the name.
     */
    @SerializedName(value = "department_id", alternate = "departmentId")
    public String department_id;
    @SerializedName(value = "department_name", alternate = "departmentName")
    public String department_name;
    @SerializedName(value = "parent_id")
    public String parent_id;
    /**
     * These fields carry no SerializedName, but they are still kept through the Parcel.
     */
    public String companyId;
    public ArrayList<CompanyDepartment> mChildDeparts;
    public String departPinYin;
    public int mIndex;

    public CompanyDepartment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.department_id);
        dest.writeString(this.department_name);
        dest.writeString(this.parent_id);
        dest.writeString(this.companyId);
        dest.writeTypedList(this.mChildDeparts);
        dest.writeString(this.departPinYin);
        dest.writeInt(this.mIndex);
    }

    protected CompanyDepartment(Parcel in) {
        super(in);
        this.department_id = in.readString();
        this.department_name = in.readString();
        this.parent_id = in.readString();
        this.companyId = in.readString();
        // A null child list comes back as null; otherwise the children keep their order.
        this.mChildDeparts = in.createTypedArrayList(CompanyDepartment.CREATOR);
        this.departPinYin = in.readString();
        this.mIndex = in.readInt();
    }

    public static final Creator<CompanyDepartment> CREATOR = new Creator<CompanyDepartment>() {
        @Override
        public CompanyDepartment createFromParcel(Parcel source) {
            return new CompanyDepartment(source);
        }

        @Override
        public CompanyDepartment[] newArray(int size) {
            return new CompanyDepartment[size];
        }
    };
}
