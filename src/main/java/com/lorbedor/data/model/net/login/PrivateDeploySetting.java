/*
 * Holds a private deployment's server settings as Gson parses them from the JSON keys named in the
 * annotations, and moves them through a Parcel. The Parcel constructor and readFromParcel both
 * decode the five fields in the order writeToParcel writes them, so all three must change
 * together.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrivateDeploySetting implements Parcelable {
    @SerializedName("version")
    public String version;
    @SerializedName("host")
    public String host;
    @SerializedName("uploadUrl")
    public String uploadUrl;
    /**
     * 授权编号
     * 0-社区版；1-标准版；2-企业版；3-大型企业版
     */
    @SerializedName("licenseVersion")
    public int licenseVersion;
    /**
     * H5应用是否使用Sso登录
     */
    @SerializedName("h5SsoApp")
    public boolean h5SsoApp;

    /**
     * Refills an existing instance instead of creating one; the parcel must be positioned at data
     * that writeToParcel produced.
     */
    public void readFromParcel(Parcel source) {
        this.version = source.readString();
        this.host = source.readString();
        this.uploadUrl = source.readString();
        this.licenseVersion = source.readInt();
        this.h5SsoApp = source.readByte() != 0;
    }

    public PrivateDeploySetting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.host);
        dest.writeString(this.uploadUrl);
        dest.writeInt(this.licenseVersion);
        // The boolean travels as a byte and reads back as true for any non-zero value.
        dest.writeByte(this.h5SsoApp ? (byte) 1 : (byte) 0);
    }

    protected PrivateDeploySetting(Parcel in) {
        this.version = in.readString();
        this.host = in.readString();
        this.uploadUrl = in.readString();
        this.licenseVersion = in.readInt();
        this.h5SsoApp = in.readByte() != 0;
    }

    /**
     * Android finds this CREATOR by name, including through the readParcelable calls in
     * PrivateApiHostHistory and PrivateDeploySettingData.
     */
    public static final Parcelable.Creator<PrivateDeploySetting> CREATOR = new Parcelable.Creator<PrivateDeploySetting>() {
        @Override
        public PrivateDeploySetting createFromParcel(Parcel source) {
            return new PrivateDeploySetting(source);
        }

        @Override
        public PrivateDeploySetting[] newArray(int size) {
            return new PrivateDeploySetting[size];
        }
    };

    /**
     * Source-only holder for the licenseVersion values 0 to 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivateLicenseVersion {
        int Community = 0; // 社区版
        int Standard = 1; // 标准版
        int Enterprise = 2; // 企业版
        int LargeEnterprise = 3; // 大型企业版
    }
}
