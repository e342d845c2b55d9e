/*
 * Holds an entity record as Gson reads it from JSON, with the key _id mapped to id, and carries it
 * across Android components as a Parcelable. The fields are declared below the Parcelable code and
 * in a different order from the wire format. writeToParcel and the Parcel constructor define that
 * format on their own: for example, projectId is declared third but written thirteenth. Any new
 * field must go into both methods at the same position.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApkEntity implements Parcelable {
    /**
     * Empty constructor used by Gson and for plain creation; all fields start at Java defaults.
     */
    public ApkEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.apkId);
        dest.writeString(this.apkName);
        dest.writeString(this.apkNamePinyin);
        dest.writeInt(this.apkStatus);
        dest.writeString(this.avatar);
        dest.writeString(this.bimFishExtensionInfo);
        dest.writeString(this.createAccountId);
        dest.writeString(this.createTime);
        dest.writeString(this.description);
        // isTemplate travels as one byte, 1 for true and 0 for false, and any nonzero byte is read
        // back as true.
        dest.writeByte(this.isTemplate ? (byte) 1 : (byte) 0);
        dest.writeString(this.modifyAccountId);
        dest.writeString(this.projectId);
        dest.writeString(this.shortDescription);
        dest.writeInt(this.templateType);
        dest.writeString(this.updateTime);
        // Both string lists are written last; a null list is written as -1, and
        // createStringArrayList turns it back into null.
        dest.writeStringList(this.appEntities);
        dest.writeStringList(this.applicationIds);
    }

    protected ApkEntity(Parcel in) {
        this.id = in.readString();
        this.apkId = in.readString();
        this.apkName = in.readString();
        this.apkNamePinyin = in.readString();
        this.apkStatus = in.readInt();
        this.avatar = in.readString();
        this.bimFishExtensionInfo = in.readString();
        this.createAccountId = in.readString();
        this.createTime = in.readString();
        this.description = in.readString();
        this.isTemplate = in.readByte() != 0;
        this.modifyAccountId = in.readString();
        this.projectId = in.readString();
        this.shortDescription = in.readString();
        this.templateType = in.readInt();
        this.updateTime = in.readString();
        this.appEntities = in.createStringArrayList();
        this.applicationIds = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ApkEntity> CREATOR = new Parcelable.Creator<ApkEntity>() {
        @Override
        public ApkEntity createFromParcel(Parcel source) {
            return new ApkEntity(source);
        }

        @Override
        public ApkEntity[] newArray(int size) {
            return new ApkEntity[size];
        }
    };

    /**
     * The JSON key is _id, not id.
     */
    @SerializedName("_id")
    public String id;

    @SerializedName("apkId")
    public String apkId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("apkName")
    public String apkName;
    @SerializedName("apkNamePinyin")
    public String apkNamePinyin;
    /**
     * apkStatus and templateType are plain int codes with no constants defined in this class; each
     * is 0 when its key is missing.
     */
    @SerializedName("apkStatus")
    public int apkStatus;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("bimFishExtensionInfo")
    public String bimFishExtensionInfo;
    @SerializedName("createAccountId")
    public String createAccountId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("description")
    public String description;
    @SerializedName("isTemplate")
    public boolean isTemplate;
    @SerializedName("modifyAccountId")
    public String modifyAccountId;
    @SerializedName("appEntities")
    public List<String> appEntities;
    @SerializedName("applicationIds")
    public List<String> applicationIds;
    @SerializedName("shortDescription")
    public String shortDescription;
    @SerializedName("templateType")
    public int templateType;
    @SerializedName("updateTime")
    public String updateTime;

}
