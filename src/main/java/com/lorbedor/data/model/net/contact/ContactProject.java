/*
 * Describes one project a contact belongs to, as Gson maps it from JSON. It holds a logo, member
 * count, dates, status codes, admin and creator flags, and a domain and code. A nested ProjectCard
 * carries the member's department, job and site details. Both the outer class and ProjectCard are
 * Parcelable. The outer writeToParcel writes its scalar fields and passes the card to
 * writeParcelable partway through. The Parcel constructor reads them back in the same sequence.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactProject implements Parcelable {
    @SerializedName(value = "logo")
    public String mLogo;
    @SerializedName(value = "user_num")
    public int mUserNum;
    /**
     * Dates are kept as raw strings; nothing here parses them.
     */
    @SerializedName(value = "last_day")
    public String mLastDay;
    @SerializedName(value = "expire_date")
    public String mExpireDate;
    /**
     * mStatus and mProjectStatus are separate ints, taken from the status and project_status keys.
     */
    @SerializedName(value = "status")
    public int mStatus;
    @SerializedName(value = "is_admin")
    public boolean mIsAdmin;
    @SerializedName(value = "is_create")
    public boolean mIsCreate;
    @SerializedName(value = "sub_domain")
    public String mSubDomain;
    @SerializedName(value = "project_code")
    public String mProjectCode;
    /**
     * Stays null when project_card is missing, and the parcel code passes that null through.
     */
    @SerializedName(value = "project_card")
    public ProjectCard mProjectCard;
    @SerializedName(value = "project_status")
    public int mProjectStatus;
    @SerializedName(value = "project_id")
    public String mProjectId;
    @SerializedName(value = "company_name")
    public String mCompanyName;
    /**
     * Declared last but parcelled right after mIsCreate; see writeToParcel.
     */
    @SerializedName("is_have_subordinate")
    public boolean mIsHaveSubordinate;

    /**
     * Card details for this project, parcelled as seven strings in declaration order.
     */
    public static class ProjectCard implements Parcelable {
        @SerializedName("project_id")
        public String mProjectId;
        @SerializedName("company_name")
        public String mCompanyName;
        @SerializedName("department")
        public String mDepartment;
        @SerializedName("job")
        public String mJob;
        @SerializedName("job_number")
        public String mJobNumber;
        @SerializedName("work_site")
        public String mWorkSite;
        @SerializedName("contact_phone")
        public String mContactPhone;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mProjectId);
            dest.writeString(this.mCompanyName);
            dest.writeString(this.mDepartment);
            dest.writeString(this.mJob);
            dest.writeString(this.mJobNumber);
            dest.writeString(this.mWorkSite);
            dest.writeString(this.mContactPhone);
        }

        public ProjectCard() {
        }

        protected ProjectCard(Parcel in) {
            this.mProjectId = in.readString();
            this.mCompanyName = in.readString();
            this.mDepartment = in.readString();
            this.mJob = in.readString();
            this.mJobNumber = in.readString();
            this.mWorkSite = in.readString();
            this.mContactPhone = in.readString();
        }

        public static final Creator<ProjectCard> CREATOR = new Creator<ProjectCard>() {
            @Override
            public ProjectCard createFromParcel(Parcel source) {
                return new ProjectCard(source);
            }

            @Override
            public ProjectCard[] newArray(int size) {
                return new ProjectCard[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mLogo);
        dest.writeInt(this.mUserNum);
        dest.writeString(this.mLastDay);
        dest.writeString(this.mExpireDate);
        dest.writeInt(this.mStatus);
        // Each flag becomes one byte: 1 for true and 0 for false.
        dest.writeByte(this.mIsAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsCreate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsHaveSubordinate ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSubDomain);
        dest.writeString(this.mProjectCode);
        // Written partway through, so it must also be read between mProjectCode and
        // mProjectStatus.
        dest.writeParcelable(this.mProjectCard, flags);
        dest.writeInt(this.mProjectStatus);
        dest.writeString(this.mProjectId);
        dest.writeString(this.mCompanyName);
    }

    public ContactProject() {
    }

    protected ContactProject(Parcel in) {
        this.mLogo = in.readString();
        this.mUserNum = in.readInt();
        this.mLastDay = in.readString();
        this.mExpireDate = in.readString();
        this.mStatus = in.readInt();
        // Any nonzero byte reads back as true.
        this.mIsAdmin = in.readByte() != 0;
        this.mIsCreate = in.readByte() != 0;
        this.mIsHaveSubordinate = in.readByte() != 0;
        this.mSubDomain = in.readString();
        this.mProjectCode = in.readString();
        // Uses ProjectCard's class loader to resolve the nested Parcelable while reading.
        this.mProjectCard = in.readParcelable(ProjectCard.class.getClassLoader());
        this.mProjectStatus = in.readInt();
        this.mProjectId = in.readString();
        this.mCompanyName = in.readString();
    }

    /**
     * ContactCard rebuilds its projects list with this CREATOR.
     */
    public static final Creator<ContactProject> CREATOR = new Creator<ContactProject>() {
        @Override
        public ContactProject createFromParcel(Parcel source) {
            return new ContactProject(source);
        }

        @Override
        public ContactProject[] newArray(int size) {
            return new ContactProject[size];
        }
    };
}
