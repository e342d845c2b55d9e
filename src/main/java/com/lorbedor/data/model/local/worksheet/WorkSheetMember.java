/*
 * Holds one page of contacts for a worksheet role. Gson fills it from JSON keys such as list, and
 * it is passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel stores values by position, not by
 * name.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class WorkSheetMember implements Parcelable {
    @SerializedName("pageIndex")
    public int pageIndex;
    @SerializedName("allCount")
    public int allCount;
    @SerializedName("roleId")
    public String roleId;
    @SerializedName("roleName")
    public String roleName;

    /**
     * Filled from the JSON key list, and left null when that key is absent.
     */
    @SerializedName("list")
    public ArrayList<Contact> members;

    public WorkSheetMember() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.allCount);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        // A null list is written as a length of -1, which createTypedArrayList reads back as null,
        // so null survives the round trip instead of turning into an empty list.
        dest.writeTypedList(this.members);
    }

    protected WorkSheetMember(Parcel in) {
        this.pageIndex = in.readInt();
        this.allCount = in.readInt();
        this.roleId = in.readString();
        this.roleName = in.readString();
        this.members = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Creator<WorkSheetMember> CREATOR = new Creator<WorkSheetMember>() {
        @Override
        public WorkSheetMember createFromParcel(Parcel source) {
            return new WorkSheetMember(source);
        }

        @Override
        public WorkSheetMember[] newArray(int size) {
            return new WorkSheetMember[size];
        }
    };
}
