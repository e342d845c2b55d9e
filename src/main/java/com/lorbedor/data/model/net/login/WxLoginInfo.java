/*
 * Login profile that Gson maps from the lowercase JSON keys in the annotations, with Parcel
 * support for passing it on.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WxLoginInfo implements Parcelable {
    @SerializedName("unionid")
    public String unionid;
    @SerializedName("country")
    public String country;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("city")
    public String city;
    @SerializedName("province")
    public String province;
    @SerializedName("language")
    public String language;
    @SerializedName("headimgurl")
    public String headimgurl;
    /**
     * The only int field, so it is parcelled with writeInt and readInt instead of the string
     * calls.
     */
    @SerializedName("sex")
    public int sex;
    @SerializedName("openid")
    public String openid;

    public WxLoginInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order, eight strings with the int sex in eighth place; the Parcel
     * constructor must read them back in exactly this order, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unionid);
        dest.writeString(this.country);
        dest.writeString(this.nickname);
        dest.writeString(this.city);
        dest.writeString(this.province);
        dest.writeString(this.language);
        dest.writeString(this.headimgurl);
        dest.writeInt(this.sex);
        dest.writeString(this.openid);
    }

    /**
     * Reads in the same sequence as writeToParcel, unionid first and openid last.
     */
    protected WxLoginInfo(Parcel in) {
        this.unionid = in.readString();
        this.country = in.readString();
        this.nickname = in.readString();
        this.city = in.readString();
        this.province = in.readString();
        this.language = in.readString();
        this.headimgurl = in.readString();
        this.sex = in.readInt();
        this.openid = in.readString();
    }

    public static final Parcelable.Creator<WxLoginInfo> CREATOR = new Parcelable.Creator<WxLoginInfo>() {
        @Override
        public WxLoginInfo createFromParcel(Parcel source) {
            return new WxLoginInfo(source);
        }

        @Override
        public WxLoginInfo[] newArray(int size) {
            return new WxLoginInfo[size];
        }
    };
}
