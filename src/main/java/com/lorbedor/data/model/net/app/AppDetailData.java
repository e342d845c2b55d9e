/*
 * Holds an app's detail as Gson parses it, including its sections, pin data and lock and expiry
 * state, and carries it across components as a Parcelable. Derived checks sit on top of the raw
 * fields: isLock combines the lock flag with permissionType, hasSections looks at the first
 * section's name, and isExpire negates isGoodsStatus. writeToParcel, readFromParcel and the Parcel
 * constructor use one field order, so a new field must go in the same place in all three.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class AppDetailData implements Parcelable {
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("id")
    public String appId;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconColor")
    public String iconColor;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("description")
    public String description;
    @SerializedName("isMarked")
    public boolean isMarked;
    @SerializedName("permissionType")
    public int permissionType;
    @SerializedName("appSections")
    public ArrayList<AppSection> appSections;
    @SerializedName("endTime")
    public boolean endTime;
    @SerializedName("isLock")
    public boolean isLock;
    /**
     * Gson builds this class through its no-argument constructor, so this true default stays when
     * the JSON has no "isGoodsStatus" key.
     */
    @SerializedName("isGoodsStatus")
    public boolean isGoodsStatus = true;//商业版过期
    /**
     * The default 0 matches AppNavStyle.List.
     */
    @SerializedName("appNaviStyle")
    public int mShowMode = 0;
    @SerializedName("fixed")
    public boolean fixed;//是否置顶
    @SerializedName("fixRemark")
    public String fixRemark;//置顶备注
    @SerializedName("fixAccount")
    public Contact fixAccount;//置顶操作人员
    @SerializedName("appDisplay")
    public boolean appDisplayHide;

    /**
     * The raw flag counts only when permissionType is not 300. For example, isLock true with
     * permissionType 300 gives false, and isLock true with any other type gives true.
     */
    public boolean isLock() {
        return isLock && permissionType != 300;
    }

    /**
     * Only the first section is checked. Sections named "" and "B" give false because the first
     * name is empty, and a null or empty list also gives false.
     */
    public boolean hasSections() {
        return appSections != null && appSections.size() > 0 && !TextUtils.isEmpty(appSections.get(0).name);
    }

    /**
     * Expired is the negation of isGoodsStatus, so true from the JSON, or a missing key, reads as
     * not expired.
     */
    public boolean isExpire() {
        return !isGoodsStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.appId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.iconColor);
        dest.writeString(this.iconUrl);
        dest.writeString(this.description);
        dest.writeByte(this.isMarked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.permissionType);
        // writeTypedList records the list size, or a null marker, before the items.
        // createTypedArrayList reads that back, so a null section list stays null.
        dest.writeTypedList(this.appSections);
        dest.writeByte(this.endTime ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGoodsStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mShowMode);
        dest.writeByte(this.fixed ? (byte) 1 : (byte) 0);
        dest.writeString(this.fixRemark);
        dest.writeParcelable(this.fixAccount, flags);
        dest.writeByte(appDisplayHide ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing object from a parcel in the order writeToParcel uses. It repeats the
     * constructor's reads, so any change to the field order must be made in both.
     */
    public void readFromParcel(Parcel source) {
        this.projectId = source.readString();
        this.appId = source.readString();
        this.name = source.readString();
        this.icon = source.readString();
        this.iconColor = source.readString();
        this.iconUrl = source.readString();
        this.description = source.readString();
        this.isMarked = source.readByte() != 0;
        this.permissionType = source.readInt();
        this.appSections = source.createTypedArrayList(AppSection.CREATOR);
        this.endTime = source.readByte() != 0;
        this.isLock = source.readByte() != 0;
        this.isGoodsStatus = source.readByte() != 0;
        this.mShowMode = source.readInt();
        this.fixed = source.readByte() != 0;
        this.fixRemark = source.readString();
        this.fixAccount = source.readParcelable(Contact.class.getClassLoader());
        this.appDisplayHide = source.readByte() != 0;
    }

    public AppDetailData() {
    }

    protected AppDetailData(Parcel in) {
        this.projectId = in.readString();
        this.appId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.iconColor = in.readString();
        this.iconUrl = in.readString();
        this.description = in.readString();
        this.isMarked = in.readByte() != 0;
        this.permissionType = in.readInt();
        this.appSections = in.createTypedArrayList(AppSection.CREATOR);
        this.endTime = in.readByte() != 0;
        this.isLock = in.readByte() != 0;
        this.isGoodsStatus = in.readByte() != 0;
        this.mShowMode = in.readInt();
        this.fixed = in.readByte() != 0;
        this.fixRemark = in.readString();
        // The Contact class loader lets readParcelable rebuild fixAccount, and a null written by
        // writeParcelable comes back as null.
        this.fixAccount = (Contact) in.readParcelable(Contact.class.getClassLoader());
        this.appDisplayHide = in.readByte() != 0;
    }

    public static final Creator<AppDetailData> CREATOR = new Creator<AppDetailData>() {
        @Override
        public AppDetailData createFromParcel(Parcel source) {
            return new AppDetailData(source);
        }

        @Override
        public AppDetailData[] newArray(int size) {
            return new AppDetailData[size];
        }
    };

    /**
     * Int constants for mShowMode, kept at source level only, so the annotation adds nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppNavStyle {
        int List = 0;
        int Grad = 1;
        int BottomGuide = 2;
    }

    /**
     * Source-level int constants: Open = 1 and Closed = 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberStatus {
        int Open = 1;
        int Closed = 2;
    }
}
