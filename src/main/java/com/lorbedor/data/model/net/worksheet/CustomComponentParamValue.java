/*
 * Holds a parameter's type and data as two strings, mapped from JSON and parceled in that order.
 * The two nested annotation types only group string constants naming user fields and app context
 * fields; SOURCE retention means any use of them as annotations is dropped at compile time, while
 * the constants stay readable as static strings.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomComponentParamValue implements Parcelable {

    @SerializedName("type")
    public String mType;
    @SerializedName("data")
    public String mData;

    public static final Creator<CustomComponentParamValue> CREATOR = new Creator<CustomComponentParamValue>() {
        @Override
        public CustomComponentParamValue createFromParcel(Parcel source) {
            return new CustomComponentParamValue(source);
        }

        @Override
        public CustomComponentParamValue[] newArray(int size) {
            return new CustomComponentParamValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeString(this.mData);
    }

    public CustomComponentParamValue() {

    }

    protected CustomComponentParamValue(Parcel in) {
        this.mType = in.readString();
        this.mData = in.readString();
    }

    /**
     * Names of user identity fields; each constant's value equals its own field name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomComponentUrlUserParam {
        String userId = "userId";
        String email = "email";
        String phone = "phone";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomComponentUrlAppParam {
        String appId = "appId";
        String groupId = "groupId";
        String viewId = "viewId";
        String worksheetId = "worksheetId";
        String ua = "ua";
        String timestamp = "timestamp";
        String projectId = "projectId";
        String itemId = "itemId";
        String recordId = "recordId";
    }
}
