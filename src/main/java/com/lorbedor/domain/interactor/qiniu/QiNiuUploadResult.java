/*
 * Parcelable progress and outcome record emitted by upload observables. It carries percent and key
 * during the transfer, then size, hash, ft, server, previewUrl and success on completion.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.os.Parcel;
import android.os.Parcelable;

public class QiNiuUploadResult implements Parcelable {
    public String key;
    /**
     * Fraction of the upload done, as passed by the progress callback; completion sets it to 1.
     */
    public double percent;
    public boolean success;
    public String server;//七牛返回
    public long size;//文件大小
    public int ft;
    public String hash;
    public String previewUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Positional encoding: the Parcel constructor must read key, percent, size, ft, hash,
        // success, server and previewUrl in exactly this order. success is stored as one byte.
        dest.writeString(this.key);
        dest.writeDouble(this.percent);
        dest.writeLong(this.size);
        dest.writeInt(this.ft);
        dest.writeString(this.hash);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.server);
        dest.writeString(this.previewUrl);
    }

    public QiNiuUploadResult() {
    }

    protected QiNiuUploadResult(Parcel in) {
        this.key = in.readString();
        this.percent = in.readDouble();
        this.size = in.readLong();
        this.ft = in.readInt();
        this.hash = in.readString();
        this.success = in.readByte() != 0;
        this.server = in.readString();
        this.previewUrl = in.readString();
    }

    public static final Parcelable.Creator<QiNiuUploadResult> CREATOR = new Parcelable.Creator<QiNiuUploadResult>() {
        @Override
        public QiNiuUploadResult createFromParcel(Parcel source) {
            return new QiNiuUploadResult(source);
        }

        @Override
        public QiNiuUploadResult[] newArray(int size) {
            return new QiNiuUploadResult[size];
        }
    };
}
