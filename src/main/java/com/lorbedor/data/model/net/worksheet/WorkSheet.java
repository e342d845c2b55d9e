/*
 * Describes one worksheet as the server lists it: its name, ids, project, pin state, count,
 * images, button text, description and charge account, filled by Gson and parcelled field by
 * field. clone relies on Object.clone for a shallow copy, so the copy shares the mLargeImageUrls
 * array and the mChargeAccount object with the original. writeToParcel and the Parcel constructor
 * use the same field order, ending with the charge account.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

public class WorkSheet implements Parcelable, Cloneable {
    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    @SerializedName("projectId")
    public String projectId;

    @SerializedName("projectName")
    public String projectName;

    @SerializedName("isTop")
    public boolean isTop;

    @SerializedName("count")
    public int count;

    @SerializedName("imgUrl")
    public String mImageUrl;//头像

    @SerializedName("btnName")
    public String mBtnName;

    @SerializedName("largeImgUrls")
    public String[] mLargeImageUrls;


    @SerializedName("desc")
    public String mDesc; //描述

    @SerializedName("chargeAccount")
    public Contact mChargeAccount;

    /**
     * Object.clone already copies every field, and the assignments that follow set the same values
     * again. Because the class implements Cloneable, super.clone succeeds and the null fallback
     * after the catch is not reached.
     */
    @Override
    public WorkSheet clone() {

        WorkSheet workSheet = null;

        try {
            workSheet = (WorkSheet) super.clone();
            workSheet.name = this.name;
            workSheet.id = this.id;
            workSheet.projectId = this.projectId;
            workSheet.projectName = this.projectName;
            workSheet.isTop = this.isTop;
            workSheet.count = this.count;
            workSheet.mImageUrl = this.mImageUrl;
            workSheet.mBtnName = this.mBtnName;
            workSheet.mDesc = this.mDesc;

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return workSheet;
    }

    public WorkSheet() {
    }

    /**
     * Leaves count, the images, the button name, the description and the charge account at their
     * defaults, 0 or null.
     */
    public WorkSheet(String name, String id, String projectId, String projectName, boolean isTop) {
        this.name = name;
        this.id = id;
        this.projectId = projectId;
        this.projectName = projectName;
        this.isTop = isTop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        dest.writeString(this.mImageUrl);
        dest.writeString(this.mBtnName);
        // writeStringArray stores a null array as a marker, and createStringArray below returns
        // null for it.
        dest.writeStringArray(this.mLargeImageUrls);
        dest.writeString(this.mDesc);
        dest.writeParcelable(this.mChargeAccount, flags);
    }

    protected WorkSheet(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.isTop = in.readByte() != 0;
        this.count = in.readInt();
        this.mImageUrl = in.readString();
        this.mBtnName = in.readString();
        mLargeImageUrls = in.createStringArray();
        this.mDesc = in.readString();
        // Passing Contact's class loader lets readParcelable find the Contact class when it
        // restores the account.
        this.mChargeAccount = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Creator<WorkSheet> CREATOR = new Creator<WorkSheet>() {
        @Override
        public WorkSheet createFromParcel(Parcel source) {
            return new WorkSheet(source);
        }

        @Override
        public WorkSheet[] newArray(int size) {
            return new WorkSheet[size];
        }
    };
}
