/*
 * Holds an account id, a full name and an avatar read by Gson, plus an int type and a hidden flag
 * set locally; ChargeTasksKV uses it as its charge. Only the three strings are parceled, so after
 * a Parcel round trip type reads 0 and hidden reads false. toString prints just the account id.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FolderGanttCharge implements Parcelable {

    /**
     * Sets all five fields at once. The no-argument constructor below leaves them null, 0 and
     * false for Gson or callers to fill.
     */
    public FolderGanttCharge(String accountId, String fullname, String avatar, int type, boolean hidden) {
        this.accountId = accountId;
        this.fullname = fullname;
        this.avatar = avatar;
        this.type = type;
        this.hidden = hidden;
    }

    @SerializedName("accountId")
    public String accountId;
    @SerializedName("fullname")
    public String fullname;
    @SerializedName("avatar")
    public String avatar;

    public int type;

    public boolean hidden;


    public FolderGanttCharge() {
    }

    @Override
    public String toString() {
        return "FolderGanttCharge{" +
                "accountId='" + accountId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.fullname);
        dest.writeString(this.avatar);
    }

    protected FolderGanttCharge(Parcel in) {
        this.accountId = in.readString();
        this.fullname = in.readString();
        this.avatar = in.readString();
    }

    public static final Creator<FolderGanttCharge> CREATOR = new Creator<FolderGanttCharge>() {
        @Override
        public FolderGanttCharge createFromParcel(Parcel source) {
            return new FolderGanttCharge(source);
        }

        @Override
        public FolderGanttCharge[] newArray(int size) {
            return new FolderGanttCharge[size];
        }
    };
}
