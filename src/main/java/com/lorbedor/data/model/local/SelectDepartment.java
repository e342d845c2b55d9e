/*
 * Holds one department that can be picked from a selection list. Gson fills it, with the name and
 * id each accepting several JSON keys, or the constructors do, and it travels between Android
 * components as a Parcelable. Constructors that take a name derive firstChar from it through
 * PinYinUtil.getInitial, and compareTo orders departments by that letter. equals and hashCode rest
 * on departmentId alone, so two objects with the same id but a different name or flags count as
 * one in sets and lists.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.util.PinYinUtil;

import java.util.ArrayList;

public class SelectDepartment implements Parcelable, Comparable<SelectDepartment> {
    @SerializedName(value = "departmentName", alternate = {"name", "departmentTreeName"})
    public String departmentName;
    @SerializedName(value = "departmentId", alternate = {"id", "departmentTreeId"})
    public String departmentId;
    /**
     * Sort key for compareTo. Only the named constructors or a parcel set it, so an instance from
     * the no-argument constructor keeps it null until it is assigned.
     */
    public String firstChar;

    public String mParentDepartmentId;
    /**
     * Starts as an empty list, but the four-argument constructor replaces it with whatever list is
     * passed, null included.
     */
    public ArrayList<CompanyDepartment> mChildDeparts = new ArrayList<>();
    public boolean enableSelectChild = true;

    public boolean enabled = true;
    public boolean isSelected;

    public SelectDepartment() {
    }

    public SelectDepartment(String department_name, String department_id, String parent_id, ArrayList<CompanyDepartment> childDeparts) {
        departmentName = department_name;
        departmentId = department_id;
        mParentDepartmentId = parent_id;
        firstChar = PinYinUtil.getInitial(departmentName);

        mChildDeparts = childDeparts;
    }

    public SelectDepartment(String department_name, String department_id, String parent_id) {
        departmentName = department_name;
        departmentId = department_id;
        mParentDepartmentId = parent_id;
        firstChar = PinYinUtil.getInitial(departmentName);
    }

    public SelectDepartment(String department_name, String department_id) {
        departmentName = department_name;
        departmentId = department_id;
        firstChar = PinYinUtil.getInitial(departmentName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectDepartment)) return false;
        SelectDepartment that = (SelectDepartment) o;
        return this.departmentId.equals(that.departmentId);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only departmentId; a null id hashes to 0.
        return departmentId == null ? 0 : departmentId.hashCode();
    }

    /**
     * A department counts as deleted when its name is null or empty, which is the only test made
     * here.
     */
    public boolean isDeleted() {
        return TextUtils.isEmpty(departmentName);
    }


    @Override
    public int compareTo(SelectDepartment another) {
        // Equal initials give 0, then "#" goes after every other initial, and the rest fall back
        // to String order. For example, "B" against "#" returns -1, so B sorts first.
        if (another.firstChar.equals(this.firstChar)) {
            return 0;
        } else if ("#".equals(this.firstChar)) {
            return 1;
        } else if ("#".equals(another.firstChar)) {
            return -1;
        }
        return this.firstChar.compareTo(another.firstChar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so this field order must match readFromParcel and the
        // Parcel constructor exactly; each boolean travels as one byte, 1 for true.
        dest.writeString(this.departmentName);
        dest.writeString(this.departmentId);
        dest.writeString(this.firstChar);
        dest.writeString(this.mParentDepartmentId);
        dest.writeTypedList(this.mChildDeparts);
        dest.writeByte(this.enableSelectChild ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a parcel in the same order as the Parcel constructor,
     * instead of creating a new one through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.departmentName = source.readString();
        this.departmentId = source.readString();
        this.firstChar = source.readString();
        this.mParentDepartmentId = source.readString();
        // CompanyDepartment.CREATOR rebuilds the children, so the list written by writeTypedList
        // must hold CompanyDepartment objects.
        this.mChildDeparts = source.createTypedArrayList(CompanyDepartment.CREATOR);
        this.enableSelectChild = source.readByte() != 0;
        this.enabled = source.readByte() != 0;
        this.isSelected = source.readByte() != 0;
    }

    protected SelectDepartment(Parcel in) {
        this.departmentName = in.readString();
        this.departmentId = in.readString();
        this.firstChar = in.readString();
        this.mParentDepartmentId = in.readString();
        this.mChildDeparts = in.createTypedArrayList(CompanyDepartment.CREATOR);
        this.enableSelectChild = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SelectDepartment> CREATOR = new Parcelable.Creator<SelectDepartment>() {
        @Override
        public SelectDepartment createFromParcel(Parcel source) {
            return new SelectDepartment(source);
        }

        @Override
        public SelectDepartment[] newArray(int size) {
            return new SelectDepartment[size];
        }
    };
}
