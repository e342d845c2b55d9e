/*
 * Carries the server's answer to an update check: whether an update exists, its version name and
 * code, release log, download URL and size, a forced-update flag and further server fields. It is
 * passed between components as a Parcel. It implements IsNull by always reporting false, and
 * writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.lorbedor.data.model.net.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;

public class UpgradeInfo implements IsNull, Parcelable {

    @SerializedName("update")
    public boolean update;
    @SerializedName("version_name")
    public String versionName;
    @SerializedName("log")
    public String log;
    @SerializedName("file_url")
    public String fileUrl;
    @SerializedName("file_size")
    public int fileSize;
    @SerializedName("version_code")
    public int versionCode;
    @SerializedName("force_update")
    public boolean force_update;
    @SerializedName("organization_ids")
    public String organization_ids;
    @SerializedName("mode")
    public String mode;
    /**
     * 服务器版本号
     */
    @SerializedName("server_version")
    public String serverVersion;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Always false, so any instance, even one with every field left at its default, counts as a
     * real result for code that checks IsNull.
     */
    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * Booleans are written as single bytes and read back as true for any nonzero value. fileSize
     * and versionCode are ints, so the size cannot exceed Integer.MAX_VALUE bytes, about 2 GB.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
        dest.writeString(this.versionName);
        dest.writeString(this.log);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.versionCode);
        dest.writeByte(this.force_update ? (byte) 1 : (byte) 0);
        dest.writeString(this.organization_ids);
        dest.writeString(this.mode);
        dest.writeString(this.serverVersion);
    }

    public UpgradeInfo() {
    }

    protected UpgradeInfo(Parcel in) {
        this.update = in.readByte() != 0;
        this.versionName = in.readString();
        this.log = in.readString();
        this.fileUrl = in.readString();
        this.fileSize = in.readInt();
        this.versionCode = in.readInt();
        this.force_update = in.readByte() != 0;
        this.organization_ids = in.readString();
        this.mode = in.readString();
        this.serverVersion = in.readString();
    }

    public static final Parcelable.Creator<UpgradeInfo> CREATOR = new Parcelable.Creator<UpgradeInfo>() {
        @Override
        public UpgradeInfo createFromParcel(Parcel source) {
            return new UpgradeInfo(source);
        }

        @Override
        public UpgradeInfo[] newArray(int size) {
            return new UpgradeInfo[size];
        }
    };
}
