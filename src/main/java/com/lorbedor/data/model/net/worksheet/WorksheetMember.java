/*
 * Describes one member entry that Gson fills from the annotated JSON keys: ids, role name, origin
 * type, status, role type and a nested Contact. It also makes the entry Parcelable; writeToParcel
 * writes four strings, three ints and the Contact in a fixed order that the Parcel constructor
 * reads back.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorksheetMember implements Parcelable {

    ///member类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface OriginType {
        /**
         * These are compile-time constants in an annotation kept only in source; only 0 and 2 are
         * defined, so an originType of any other value matches neither.
         */
        int WORK_SHEET = 0, APK = 2;
    }

    @SerializedName("accountId")
    public String accountId;
    @SerializedName("roleId")
    public String roleId;
    @SerializedName("roleName")
    public String roleName;
    @SerializedName("originId")
    public String originId;
    @SerializedName("originType")
    public int originType;
    @SerializedName("status")
    public int status;
    @SerializedName("roleType")
    public int roleType;
    @SerializedName("account")
    public Contact account;

    public WorksheetMember() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        dest.writeString(this.originId);
        dest.writeInt(this.originType);
        dest.writeInt(this.status);
        dest.writeInt(this.roleType);
        dest.writeParcelable(this.account, flags);
    }

    protected WorksheetMember(Parcel in) {
        this.accountId = in.readString();
        this.roleId = in.readString();
        this.roleName = in.readString();
        this.originId = in.readString();
        this.originType = in.readInt();
        this.status = in.readInt();
        this.roleType = in.readInt();
        // The Contact is written last and read last, with Contact's class loader so its CREATOR
        // can be found; every earlier field must be read in writeToParcel's exact order for this
        // read to start at the right place.
        this.account = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Creator<WorksheetMember> CREATOR = new Creator<WorksheetMember>() {
        @Override
        public WorksheetMember createFromParcel(Parcel source) {
            return new WorksheetMember(source);
        }

        @Override
        public WorksheetMember[] newArray(int size) {
            return new WorksheetMember[size];
        }
    };
}
