/*
 * Describes the share link of a custom page or one of its charts: record id, url, source id,
 * source type, on/off status and a share author string. It is both Serializable and Parcelable,
 * mapped by Gson, and its three Parcel methods write and read the six fields in one fixed order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomPageShareEntity implements Serializable, Parcelable {


    //0 关闭 1开启
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageShareStatus {
        int Close = 0;
        int Open = 1;
    }

    /*
     * 21  门户 31 门户图表
     * */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageShareSourceType {
        int CustomPage = 21;
        int CustomPageChart = 31;
    }


    @SerializedName("id")
    public String id;
    @SerializedName("url")
    public String url;
    @SerializedName("sourceId")
    public String sourceId;
    /**
     * Holds a PageShareSourceType code, 21 or 31, though as a plain int it accepts any value that
     * comes from JSON.
     */
    @SerializedName("sourceType")
    public int sourceType;
    /**
     * Holds a PageShareStatus code; when the JSON omits it the default int 0 equals Close.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("shareAuthor")
    public String shareAuthor;

    public CustomPageShareEntity() {
    }

    public static final Creator<CustomPageShareEntity> CREATOR = new Creator<CustomPageShareEntity>() {
        public CustomPageShareEntity createFromParcel(Parcel source) {
            return new CustomPageShareEntity(source);
        }

        public CustomPageShareEntity[] newArray(int size) {
            return new CustomPageShareEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.sourceId);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.status);
        dest.writeString(this.shareAuthor);
    }

    /**
     * Refills this instance in place in the same order as writeToParcel; the Parcel must be
     * positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.url = source.readString();
        this.sourceId = source.readString();
        this.sourceType = source.readInt();
        this.status = source.readInt();
        this.shareAuthor = source.readString();
    }

    protected CustomPageShareEntity(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.sourceId = in.readString();
        this.sourceType = in.readInt();
        this.status = in.readInt();
        this.shareAuthor = in.readString();
    }
}
