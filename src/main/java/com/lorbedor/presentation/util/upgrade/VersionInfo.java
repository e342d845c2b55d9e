/*
 * Describes an available build, or the absence of one, and is passed between Android components as
 * a Parcelable; noUpdate() supplies the empty result.
 */
package com.lorbedor.presentation.util.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable {
    public final boolean hasNewVersion;
    public final boolean isDev;
    public final String versionName;
    public final String changeLog;
    public final String fileUrl;
    public final int fileSize;
    public final int versionCode;
    public final String organizationIds;
    /**
     * Not final, so it can change after construction, unlike the other fields.
     */
    public boolean forceUpdate;    //是否强制更新

    public VersionInfo(boolean hasNewVersion,boolean isDev, String versionName, String changeLog,
                       String fileUrl, int fileSize, int versionCode,boolean forceUpdate,String organization_ids) {
        this.hasNewVersion = hasNewVersion;
        this.isDev=isDev;
        this.versionName = versionName;
        this.changeLog = changeLog;
        this.fileUrl = fileUrl;
        this.fileSize = fileSize;
        this.versionCode = versionCode;
        this.forceUpdate = forceUpdate;
        organizationIds = organization_ids;
    }

    public static VersionInfo noUpdate() {
        // The no-update value has every flag false, both numbers 0 and every string null, so
        // callers should check hasNewVersion before reading the rest.
        return new VersionInfo(false ,false,null, null, null, 0, 0,false, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte, 1 or 0. The field order here must match the Parcel
        // constructor exactly, including organizationIds before forceUpdate, which differs from
        // the public constructor's argument order.
        dest.writeByte(this.hasNewVersion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDev ? (byte)1 : (byte)0);
        dest.writeString(this.versionName);
        dest.writeString(this.changeLog);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.versionCode);
        dest.writeString(this.organizationIds);
        dest.writeByte(this.forceUpdate?(byte)1:(byte)0);
    }

    protected VersionInfo(Parcel in) {
        // Any nonzero byte reads as true.
        this.hasNewVersion = in.readByte() != 0;
        this.isDev = in.readByte() != 0;
        this.versionName = in.readString();
        this.changeLog = in.readString();
        this.fileUrl = in.readString();
        this.fileSize = in.readInt();
        this.versionCode = in.readInt();
        this.organizationIds = in.readString();
        this.forceUpdate = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild instances and arrays when
     * unmarshalling.
     */
    public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
