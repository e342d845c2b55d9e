/*
 * Records one private API host entry: its info URL, the fetched version, loaded and selected
 * flags, and an optional PrivateDeploySetting. The entry can be written to and read from a Parcel.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivateApiHostHistory implements Parcelable {
    public String apiInfoUrl;
    public String host;
    public String version;
    public boolean isLoaded;
    public boolean isSelected;
    public PrivateDeploySetting deploySetting;
    /**
     * Sets only host and apiInfoUrl; version and deploySetting stay null and both flags false
     * until assigned.
     */
    public PrivateApiHostHistory(String host, String apiInfoUrl) {
        this.host = host;
        this.apiInfoUrl = apiInfoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * host is written before apiInfoUrl, unlike the field order, and the Parcel constructor reads
     * them in this same order. writeParcelable also writes a null deploySetting, which reads back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.host);
        dest.writeString(this.apiInfoUrl);
        dest.writeString(this.version);
        dest.writeByte(this.isLoaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.deploySetting, flags);
    }

    protected PrivateApiHostHistory(Parcel in) {
        this.host = in.readString();
        this.apiInfoUrl = in.readString();
        this.version = in.readString();
        this.isLoaded = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.deploySetting = in.readParcelable(PrivateDeploySetting.class.getClassLoader());
    }

    public static final Parcelable.Creator<PrivateApiHostHistory> CREATOR = new Parcelable.Creator<PrivateApiHostHistory>() {
        @Override
        public PrivateApiHostHistory createFromParcel(Parcel source) {
            return new PrivateApiHostHistory(source);
        }

        @Override
        public PrivateApiHostHistory[] newArray(int size) {
            return new PrivateApiHostHistory[size];
        }
    };
}
