/*
 * Models a project's settings as returned in JSON: top-level identity fields plus a nested Setting
 * object of display images, domains, a user limit and feature switches. Both levels are
 * Parcelable. The outer writeToParcel writes its own fields and then passes the nested Setting to
 * writeParcelable. The Parcel constructors read everything back in exactly the written order. Gson
 * fills the fields directly by their SerializedName keys.
 */
package com.lorbedor.data.model.net.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanySetting implements Parcelable {
    /**
     * Mapped from project_id and project_code; the company-prefixed field names do not match the
     * JSON keys.
     */
    @SerializedName("project_id")
    public String companyId;
    @SerializedName("project_code")
    public String companyCode;
    @SerializedName("project_status")
    public int companyStatus;
    @SerializedName("company_name")
    public String companyName;
    /**
     * Stays null if the JSON has no setting object, and the parcel code below carries that null
     * through.
     */
    @SerializedName("setting")
    public Setting setting;


    /**
     * Nested settings block with its own CREATOR, so the outer class can parcel it as one value.
     */
    public static class Setting implements Parcelable {
        @SerializedName("project_logo")
        public String companyLogo;
        @SerializedName("logo")
        public String logo;
        @SerializedName("custome_home_image")
        public String customeHomeImage;
        @SerializedName("home_image")
        public String homeImage;
        @SerializedName("base_authentication_domain")
        public String baseAuthenticationDomain;
        @SerializedName("project_subdomain")
        public String projectSubdomain;
        @SerializedName("project_user_limit_number")
        public int projectUserLimitNumber;
        @SerializedName("project_user_audit_enabled")
        public boolean projectUserAuditEnabled;
        @SerializedName("company_name_enabled")
        public boolean companyNameEnabled;
        @SerializedName("work_site_enabled")
        public boolean workSiteEnabled;
        @SerializedName("job_number_enabled")
        public boolean jobNumberEnabled;
        @SerializedName("department_enabled")
        public boolean departmentEnabled;
        @SerializedName("job_enabled")
        public boolean jobEnabled;
        @SerializedName("allow_projectcode_join")
        public boolean allowProjectcodeJoin;
        @SerializedName("allow_projectqrcode_join")
        public boolean allowProjectqrcodeJoin;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.companyLogo);
            dest.writeString(this.logo);
            dest.writeString(this.customeHomeImage);
            dest.writeString(this.homeImage);
            dest.writeString(this.baseAuthenticationDomain);
            dest.writeString(this.projectSubdomain);
            dest.writeInt(this.projectUserLimitNumber);
            // Each boolean is stored as one byte: true becomes 1 and false becomes 0.
            dest.writeByte(this.projectUserAuditEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.companyNameEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.workSiteEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.jobNumberEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.departmentEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.jobEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.allowProjectcodeJoin ? (byte) 1 : (byte) 0);
            dest.writeByte(this.allowProjectqrcodeJoin ? (byte) 1 : (byte) 0);
        }

        public Setting() {
        }

        protected Setting(Parcel in) {
            this.companyLogo = in.readString();
            this.logo = in.readString();
            this.customeHomeImage = in.readString();
            this.homeImage = in.readString();
            this.baseAuthenticationDomain = in.readString();
            this.projectSubdomain = in.readString();
            this.projectUserLimitNumber = in.readInt();
            // Any nonzero byte reads as true, so a written 1 restores true and a 0 restores false.
            this.projectUserAuditEnabled = in.readByte() != 0;
            this.companyNameEnabled = in.readByte() != 0;
            this.workSiteEnabled = in.readByte() != 0;
            this.jobNumberEnabled = in.readByte() != 0;
            this.departmentEnabled = in.readByte() != 0;
            this.jobEnabled = in.readByte() != 0;
            this.allowProjectcodeJoin = in.readByte() != 0;
            this.allowProjectqrcodeJoin = in.readByte() != 0;
        }

        public static final Parcelable.Creator<Setting> CREATOR = new Parcelable.Creator<Setting>() {
            @Override
            public Setting createFromParcel(Parcel source) {
                return new Setting(source);
            }

            @Override
            public Setting[] newArray(int size) {
                return new Setting[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status goes first, ahead of the strings, which differs from the field declaration order.
        // The constructor also reads status first.
        dest.writeInt(this.companyStatus);
        dest.writeString(this.companyId);
        dest.writeString(this.companyCode);
        dest.writeString(this.companyName);
        // Parcel writes a null setting as a null marker, and it is read back as null.
        dest.writeParcelable(this.setting, flags);
    }

    public CompanySetting() {
    }

    protected CompanySetting(Parcel in) {
        this.companyStatus = in.readInt();
        this.companyId = in.readString();
        this.companyCode = in.readString();
        this.companyName = in.readString();
        // Uses Setting's class loader so the nested Parcelable class can be found while reading.
        this.setting = in.readParcelable(Setting.class.getClassLoader());
    }

    public static final Parcelable.Creator<CompanySetting> CREATOR = new Parcelable.Creator<CompanySetting>() {
        @Override
        public CompanySetting createFromParcel(Parcel source) {
            return new CompanySetting(source);
        }

        @Override
        public CompanySetting[] newArray(int size) {
            return new CompanySetting[size];
        }
    };
}
