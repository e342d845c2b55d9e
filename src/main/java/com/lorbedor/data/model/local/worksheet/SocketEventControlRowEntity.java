/*
 * Pairs a control id with its value string, filled by Gson from the JSON keys controlId and value
 * and parcelled as two strings in that order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 功      能： 控件行数据
 */
public class SocketEventControlRowEntity implements Parcelable {
    @SerializedName("controlId")
    public String mControlId;
    @SerializedName("value")
    public String mValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeString(this.mValue);
    }

    public SocketEventControlRowEntity() {
    }

    /**
     * Must read in the same order writeToParcel writes. Both fields are strings, so swapping them
     * would silently exchange the values instead of failing.
     */
    protected SocketEventControlRowEntity(Parcel in) {
        this.mControlId = in.readString();
        this.mValue = in.readString();
    }

    public static final Parcelable.Creator<SocketEventControlRowEntity> CREATOR = new Parcelable.Creator<SocketEventControlRowEntity>() {
        @Override
        public SocketEventControlRowEntity createFromParcel(Parcel source) {
            return new SocketEventControlRowEntity(source);
        }

        @Override
        public SocketEventControlRowEntity[] newArray(int size) {
            return new SocketEventControlRowEntity[size];
        }
    };
}
