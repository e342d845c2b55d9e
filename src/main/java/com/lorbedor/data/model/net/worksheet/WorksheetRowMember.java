/*
 * Carries one member's account id, full name and avatar as a Parcelable so it can cross Android
 * Parcel boundaries. writeToParcel and the Parcel constructor exchange the three strings by
 * position, so both must keep the order accountId, fullname, avatar.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorksheetRowMember implements Parcelable {
    public String accountId;
    public String fullname;
    public String avatar;

    /**
     * Leaves avatar null; it is still written to and read from a Parcel as a null string.
     */
    public WorksheetRowMember(String accountId, String fullname) {
        this.accountId = accountId;
        this.fullname = fullname;
    }

    public WorksheetRowMember(String accountId, String fullname, String avatar) {
        this.accountId = accountId;
        this.fullname = fullname;
        this.avatar = avatar;
    }

    public WorksheetRowMember() {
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

    /**
     * Reads in write order; a mismatch would silently shift values, for example putting the name
     * into accountId.
     */
    protected WorksheetRowMember(Parcel in) {
        this.accountId = in.readString();
        this.fullname = in.readString();
        this.avatar = in.readString();
    }

    public static final Creator<WorksheetRowMember> CREATOR = new Creator<WorksheetRowMember>() {
        @Override
        public WorksheetRowMember createFromParcel(Parcel source) {
            return new WorksheetRowMember(source);
        }

        @Override
        public WorksheetRowMember[] newArray(int size) {
            return new WorksheetRowMember[size];
        }
    };
}
