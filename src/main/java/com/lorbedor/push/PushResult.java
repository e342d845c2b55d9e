/*
 * Push payload with a type code, an entity id and a url. Gson fills it from JSON through the
 * serialized names, and it is passed between components as a Parcelable.
 */
package com.lorbedor.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushResult implements Parcelable {
    @SerializedName("type")
    public int type;
    @SerializedName("entityid")
    public String entityid;
    @SerializedName("url")
    public String url;

    public PushResult() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, the int and then the two
     * strings; changing one order without the other corrupts the values.
     */
    protected PushResult(Parcel in) {
        this.type = in.readInt();
        this.entityid = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.entityid);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushResult> CREATOR = new Creator<PushResult>() {
        @Override
        public PushResult createFromParcel(Parcel source) {
            return new PushResult(source);
        }

        @Override
        public PushResult[] newArray(int size) {
            return new PushResult[size];
        }
    };
}
