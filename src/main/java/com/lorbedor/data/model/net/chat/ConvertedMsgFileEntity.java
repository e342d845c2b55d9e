/*
 * Describes a file through its url, size, hash, type and key and passes it between Android
 * components through a Parcel. Gson fills the fields from JSON. writeToParcel and the Parcel
 * constructor alternate strings and ints in the same order, and CREATOR rebuilds instances.
 */
package com.lorbedor.data.model.net.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConvertedMsgFileEntity implements Parcelable {
    @SerializedName("url")
    public String url;
    @SerializedName("size")
    public int size;
    @SerializedName("hash")
    public String hash;
    @SerializedName("type")
    public int type;
    @SerializedName("key")
    public String key;

    /**
     * The string/int/string/int/string order here must match the reads in the Parcel constructor,
     * since a Parcel keeps no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.size);
        dest.writeString(this.hash);
        dest.writeInt(this.type);
        dest.writeString(this.key);
    }

    public ConvertedMsgFileEntity() {
    }

    protected ConvertedMsgFileEntity(Parcel in) {
        this.url = in.readString();
        this.size = in.readInt();
        this.hash = in.readString();
        this.type = in.readInt();
        this.key = in.readString();
    }

    public static final Parcelable.Creator<ConvertedMsgFileEntity> CREATOR = new Parcelable.Creator<ConvertedMsgFileEntity>() {
        @Override
        public ConvertedMsgFileEntity createFromParcel(Parcel source) {
            return new ConvertedMsgFileEntity(source);
        }

        @Override
        public ConvertedMsgFileEntity[] newArray(int size) {
            return new ConvertedMsgFileEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
