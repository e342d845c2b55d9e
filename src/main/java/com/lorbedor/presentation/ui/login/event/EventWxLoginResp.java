/*
 * Holds a login code and a country abbreviation and makes the pair Parcelable. writeToParcel
 * writes code and then country, and the Parcel constructor reached through CREATOR reads them back
 * in that same order. Swapping the order on either side would put each value into the other field.
 * Either field may be null, since Parcel keeps null strings.
 */
package com.lorbedor.presentation.ui.login.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWxLoginResp implements Parcelable{
    public String code;//微信登录生产的code
    public String country;//国家缩写

    public EventWxLoginResp(String code,String country){
        this.code = code;
        this.country = country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.country);
    }

    protected EventWxLoginResp(Parcel in) {
        this.code = in.readString();
        this.country = in.readString();
    }

    public static final Parcelable.Creator<EventWxLoginResp> CREATOR = new Parcelable.Creator<EventWxLoginResp>() {
        @Override
        public EventWxLoginResp createFromParcel(Parcel source) {
            return new EventWxLoginResp(source);
        }

        @Override
        public EventWxLoginResp[] newArray(int size) {
            return new EventWxLoginResp[size];
        }
    };
}
