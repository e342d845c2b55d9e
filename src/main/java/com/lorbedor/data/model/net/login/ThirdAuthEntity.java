/*
 * Result of a third-party login call. Gson fills success, state, the nested UserInfo credentials
 * and the union and open ids. platformType has no SerializedName, so Gson would match it by field
 * name, and it stays WEIXIN when the response lacks it. The outer object and UserInfo each have
 * their own Parcel code, and isNull always returns false.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 第三方授权登录的时候接口有返回
 */
public class ThirdAuthEntity implements Parcelable, IsNull {
    //1: 微信, 2: 小米
    public int platformType = ThirdPlatformType.WEIXIN;

    @SerializedName("success")
    public boolean success;
    @SerializedName("data")
    public UserInfo data;//返回的账号和密码
    @SerializedName("state")
    public String state;

    @SerializedName("unionId")
    public String unionId;
    @SerializedName("openid")
    public String openId;

    public ThirdAuthEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Always false, whatever the fields hold.
     */
    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * platformType is written last although it is declared first, and the Parcel constructor also
     * reads it last; the UserInfo parcel sits between success and state through writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.state);
        dest.writeString(this.unionId);
        dest.writeString(this.openId);
        dest.writeInt(this.platformType);
    }

    protected ThirdAuthEntity(Parcel in) {
        this.success = in.readByte() != 0;
        this.data = in.readParcelable(UserInfo.class.getClassLoader());
        this.state = in.readString();
        this.unionId = in.readString();
        this.openId = in.readString();
        this.platformType = in.readInt();
    }

    public static final Parcelable.Creator<ThirdAuthEntity> CREATOR = new Parcelable.Creator<ThirdAuthEntity>() {
        @Override
        public ThirdAuthEntity createFromParcel(Parcel source) {
            return new ThirdAuthEntity(source);
        }

        @Override
        public ThirdAuthEntity[] newArray(int size) {
            return new ThirdAuthEntity[size];
        }
    };

    /**
     * Username and password pair returned in data; userName is written and read before password.
     */
    public static final class UserInfo implements Parcelable {
        @SerializedName("username")
        public String userName;
        @SerializedName("password")
        public String password;

        public UserInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userName);
            dest.writeString(this.password);
        }

        protected UserInfo(Parcel in) {
            this.userName = in.readString();
            this.password = in.readString();
        }

        public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };
    }

    /**
     * Source-only holder for the platformType values; WEIXIN is the field's default.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThirdPlatformType {
        int WEIXIN = 1;
        int XIAOMI = 2;
    }
}
