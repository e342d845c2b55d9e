/*
 * Describes one approval entry for an app; Gson fills it from JSON and Android passes it between
 * components as a Parcelable. The status field is meant to hold the Status constants.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order, or every
 * later field is read as the wrong type.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppApprovalRole implements Parcelable {

    @SerializedName("id")
    public String mId;
    @SerializedName("appId")
    public String appId;

    @SerializedName("status")
    public int status;

    @SerializedName("remark")
    public String remark;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("accountInfo")
    public AppRole.AppRoleMember accountInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.appId);
        dest.writeInt(this.status);
        dest.writeString(this.remark);
        dest.writeString(this.createTime);
        // accountInfo may be null; writeParcelable then writes a null marker, and readParcelable
        // returns null on the reading side.
        dest.writeParcelable(this.accountInfo, flags);
    }

    public AppApprovalRole() {
    }

    protected AppApprovalRole(Parcel in) {
        this.mId = in.readString();
        this.appId = in.readString();
        this.status = in.readInt();
        this.remark = in.readString();
        this.createTime = in.readString();
        // The class loader of AppRoleMember lets the parcel find that class when it rebuilds the
        // member.
        this.accountInfo = in.readParcelable(AppRole.AppRoleMember.class.getClassLoader());
    }

    public static final Creator<AppApprovalRole> CREATOR = new Creator<AppApprovalRole>() {
        @Override
        public AppApprovalRole createFromParcel(Parcel source) {
            return new AppApprovalRole(source);
        }

        @Override
        public AppApprovalRole[] newArray(int size) {
            return new AppApprovalRole[size];
        }
    };

    /**
     * SOURCE retention keeps no annotation at runtime, but the int constants still compile into
     * callers: Approvaling = 1, Accept = 2, Refuse = 3, declared out of numeric order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int Refuse = 3;
        int Approvaling = 1;
        int Accept = 2;
    }
}
