/*
 * Describes one stored signature image by its bucket, key, url and server. Gson fills the fields
 * from the matching JSON keys, and callers read and change them through the getters and setters.
 * Parcelling writes bucket, key, url and then server, and readFromParcel and the Parcel
 * constructor both read in that order, so server travels last even though it is declared first.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignImage implements Parcelable {
    @SerializedName("server")
    private String server;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    @SerializedName("bucket")
    private int bucket;
    @SerializedName("key")
    private String key;
    @SerializedName("url")
    private String url;

    public int getBucket() {
        return bucket;
    }

    public void setBucket(int bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public SignImage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order bucket, key, url, server defines the layout; changing it here without
        // changing both readers shifts every later value.
        dest.writeInt(this.bucket);
        dest.writeString(this.key);
        dest.writeString(this.url);
        dest.writeString(this.server);

    }

    /**
     * Refills this existing object in place, matching the Parcel constructor read for read.
     */
    public void readFromParcel(Parcel source) {
        this.bucket = source.readInt();
        this.key = source.readString();
        this.url = source.readString();
        this.server = source.readString();

    }

    protected SignImage(Parcel in) {
        this.bucket = in.readInt();
        this.key = in.readString();
        this.url = in.readString();
        this.server = in.readString();

    }

    public static final Creator<SignImage> CREATOR = new Creator<SignImage>() {
        @Override
        public SignImage createFromParcel(Parcel source) {
            return new SignImage(source);
        }

        @Override
        public SignImage[] newArray(int size) {
            return new SignImage[size];
        }
    };
}
