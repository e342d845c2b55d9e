/*
 * Maps a JSON object whose keys are the numeric strings "4", "5" and "9" to three button labels,
 * and passes those labels through a Parcel.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BtnMap implements Parcelable {
    //通过
    @SerializedName("4")
    public String mPassBtnName;

    //拒绝
    @SerializedName("5")
    public String mRefuseBtnName;

    //提交
    @SerializedName("9")
    public String mSubmitName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPassBtnName);
        dest.writeString(this.mRefuseBtnName);
        dest.writeString(this.mSubmitName);
    }

    public BtnMap() {
    }

    /**
     * The order pass, refuse, submit matches writeToParcel; any other key in the JSON has no field
     * here, so Gson skips it and it is never parceled.
     */
    protected BtnMap(Parcel in) {
        this.mPassBtnName = in.readString();
        this.mRefuseBtnName = in.readString();
        this.mSubmitName = in.readString();
    }

    public static final Parcelable.Creator<BtnMap> CREATOR = new Parcelable.Creator<BtnMap>() {
        @Override
        public BtnMap createFromParcel(Parcel source) {
            return new BtnMap(source);
        }

        @Override
        public BtnMap[] newArray(int size) {
            return new BtnMap[size];
        }
    };
}
