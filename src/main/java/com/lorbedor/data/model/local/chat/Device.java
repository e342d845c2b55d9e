/*
 * Device settings parsed from JSON, with notify type and channel kept as raw integers; it is
 * Parcelable so it can travel inside DebugInfoData or alone.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Device implements Parcelable {
    @SerializedName("device")
    public String device;
    @SerializedName("notify_type")
    public int notifyType;
    @SerializedName("os")
    public String os;
    @SerializedName("channel")
    public int channel;

    public Device() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints alternate here; the constructor below must read the same types in the
        // same order, or every later value shifts.
        dest.writeString(this.device);
        dest.writeInt(this.notifyType);
        dest.writeString(this.os);
        dest.writeInt(this.channel);
    }

    protected Device(Parcel in) {
        this.device = in.readString();
        this.notifyType = in.readInt();
        this.os = in.readString();
        this.channel = in.readInt();
    }

    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
