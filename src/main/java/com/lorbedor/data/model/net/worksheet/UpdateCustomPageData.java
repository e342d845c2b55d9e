/*
 * Carries an app id, an adjustScreen flag and a description. Gson maps them from the JSON keys
 * appId, adjustScreen and desc, and they are parcelled in that same order. There is no
 * readFromParcel, so only the Parcel constructor, reached through CREATOR, restores an instance.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateCustomPageData  implements Parcelable {

    @SerializedName("appId")
    public String appId;
    @SerializedName("adjustScreen")
    public boolean adjustScreen;
    @SerializedName("desc")
    public  String desc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        // The flag is one byte, 1 or 0; the constructor reads any nonzero byte as true.
        dest.writeByte(this.adjustScreen ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc);
    }

    public UpdateCustomPageData() {
    }

    protected UpdateCustomPageData(Parcel in) {
        this.appId = in.readString();
        this.adjustScreen = in.readByte() != 0;
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<UpdateCustomPageData> CREATOR = new Parcelable.Creator<UpdateCustomPageData>() {
        @Override
        public UpdateCustomPageData createFromParcel(Parcel source) {
            return new UpdateCustomPageData(source);
        }

        @Override
        public UpdateCustomPageData[] newArray(int size) {
            return new UpdateCustomPageData[size];
        }
    };
}
