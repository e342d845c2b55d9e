/*
 * Describes one entry of the list that ApkOutData carries: its project, name, description, avatar
 * and the ApkApplication entries under it, plus position, mIsDefaultApk and isDeleted. Gson fills
 * the annotated fields from JSON. All twelve fields, including the three without a JSON key
 * annotation, go through the parcel in one fixed order that the writer and the Parcel constructor
 * share.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApkInfo implements Parcelable {

    public ApkInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apkId);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.apkName);
        dest.writeString(this.description);
        dest.writeString(this.avatar);
        dest.writeByte(this.isBimFish ? (byte) 1 : (byte) 0);
        // applications is written with ApkApplication's own writeToParcel and read back with
        // ApkApplication.CREATOR; a null list stays null.
        dest.writeTypedList(this.applications);
        dest.writeInt(this.status);
        dest.writeInt(this.position);
        // Each of these booleans takes one byte, 1 for true and 0 for false, and is read back as
        // true for any nonzero byte.
        dest.writeByte(this.mIsDefaultApk ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
    }

    protected ApkInfo(Parcel in) {
        this.apkId = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.apkName = in.readString();
        this.description = in.readString();
        this.avatar = in.readString();
        this.isBimFish = in.readByte() != 0;
        this.applications = in.createTypedArrayList(ApkApplication.CREATOR);
        this.status = in.readInt();
        this.position = in.readInt();
        this.mIsDefaultApk = in.readByte() != 0;
        this.isDeleted = in.readByte() != 0;
    }

    public static final Creator<ApkInfo> CREATOR = new Creator<ApkInfo>() {
        @Override
        public ApkInfo createFromParcel(Parcel source) {
            return new ApkInfo(source);
        }

        @Override
        public ApkInfo[] newArray(int size) {
            return new ApkInfo[size];
        }
    };

    @SerializedName("apkId")
    public String apkId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("apkName")
    public String apkName;
    @SerializedName("description")
    public String description;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("isBimFish")
    public boolean isBimFish;
    @SerializedName("applications")
    public ArrayList<ApkApplication> applications;
    @SerializedName("status")
    public int status;

    /**
     * This field has no annotation, so it gets no explicit JSON key, but it is still kept through
     * parcelling, between status and mIsDefaultApk.
     */
    public int position;

    public boolean mIsDefaultApk;
    // 是否拥有权目录的删除权限
    public boolean isDeleted;
}
