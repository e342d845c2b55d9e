/*
 * Bundles the account, device and token details that Gson reads from the Account, Device and
 * TokenInfo keys, and moves them between components as one Parcelable.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DebugInfoData implements Parcelable {
    @SerializedName("Account")
    public Account account;
    @SerializedName("Device")
    public Device device;
    @SerializedName("TokenInfo")
    public TokenInfo tokenInfo;

    public DebugInfoData() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each part is written as a nested parcelable, which allows null, in the order the Parcel
        // constructor reads it back.
        dest.writeParcelable(this.account, flags);
        dest.writeParcelable(this.device, flags);
        dest.writeParcelable(this.tokenInfo, flags);
    }

    protected DebugInfoData(Parcel in) {
        // Each read passes the matching class's loader so its creator is found; the three reads
        // must stay in writeToParcel order.
        this.account = in.readParcelable(Account.class.getClassLoader());
        this.device = in.readParcelable(Device.class.getClassLoader());
        this.tokenInfo = in.readParcelable(TokenInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DebugInfoData> CREATOR = new Parcelable.Creator<DebugInfoData>() {
        @Override
        public DebugInfoData createFromParcel(Parcel source) {
            return new DebugInfoData(source);
        }

        @Override
        public DebugInfoData[] newArray(int size) {
            return new DebugInfoData[size];
        }
    };
}
