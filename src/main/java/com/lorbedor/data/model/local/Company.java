/*
 * Describes a company, keyed in the JSON as a project, as parsed by Gson, built on a database
 * model base class and passed as a Parcelable; it also orders companies for display. compareTo
 * puts the entry whose id is MY_FRIEND_COMPANY first and ranks the rest by companyStatus through
 * getCompanyStatusSort, while equals compares only companyId. The nested CompanyCard holds a card
 * within that company and is mapped by CompanyCard_Table. Status names the companyStatus codes.
 * Parcel writing and reading start with the base class data and then follow one shared field
 * order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.UUID;

public class Company extends BaseDbModel implements Comparable<Company> {

    /**
     * Reserved id for the personal-contacts entry. The one-argument constructor uses it, and
     * compareTo sorts it ahead of the others.
     */
    public static final String MY_FRIEND_COMPANY = "project_mine";

    @SerializedName("timestamp")
    public String timestamp;
    /**
     * alternate lets Gson accept either projectId or project_id from the JSON, while the Java name
     * stays companyId.
     */
    @SerializedName(value = "projectId", alternate = "project_id")
    public String companyId;
    @SerializedName(value = "companyName", alternate = "company_name")
    public String companyName;
    @SerializedName("user_num")
    public int userNum;
    @SerializedName("last_day")
    public String lastDay;
    @SerializedName("expire_date")
    public String expireDate;
    @SerializedName("project_status")
    public int companyStatus;
    @SerializedName("project_area")
    public String companyArea;
    @SerializedName("status")
    public int status;
    @SerializedName("is_admin")
    public boolean isAdmin;
    @SerializedName("logo")
    public String avatar;
    @SerializedName("sort_key")
    public int sortKey;
    @SerializedName("is_have_subordinate")
    public boolean isHaveSubordinate;
    @SerializedName("sub_domain")
    public String subDomain;
    @SerializedName("project_code")
    public String companyCode;
    @SerializedName("is_create")
    public boolean isCreate;
    @SerializedName(value = "licenseType", alternate = "license_type")
    public int license_type;
    /**
     * isSelected and unreadCount have no SerializedName, but they are still written to and read
     * from the Parcel.
     */
    public boolean isSelected;
    @SerializedName("license_version")
    public LicenseVersion mLicenseVersion;
    @SerializedName("project_card")
    public CompanyCard companyCard;
    @SerializedName("contact_ts")
    public String contact_ts;
    @SerializedName("enabled_watermark")
    public boolean enabled_watermark; //是否显示水印
    public int unreadCount;
    @SerializedName("only_manager_create_app")
    public boolean mOnlyManagerCreateApp; //是否仅管理员可创建应用

    public Company() {
    }

    public Company(String companyName) {
        // Builds the personal-contacts entry: its id is MY_FRIEND_COMPANY, so isMyFriendCompany
        // returns true and compareTo sorts it first.
        this(MY_FRIEND_COMPANY, companyName);
    }

    public Company(String companyId, String companyName) {
        this.companyId = companyId;
        this.companyName = companyName;
        // Companies built with an id and name start as USING (2), which makes isEnabled true.
        this.companyStatus = Status.USING;
    }

    @Override
    public boolean equals(Object o) {
        // Two companies are equal when their companyIds match, and TextUtils.equals treats two
        // null ids as equal. No other field is compared.
        return o != null && o instanceof Company && TextUtils.equals(this.companyId, ((Company) o).companyId);
    }

    /**
     * Enabled means TRIAL (0) or USING (2).
     */
    public boolean isEnabled() {
        return this.companyStatus == 0 || this.companyStatus == 2;
    }

    /**
     * Adds WAIT_CHARGE (3) and WAIT_OPEN (1) to the enabled codes. The result is true exactly for
     * companyStatus 0 to 3, and false for CANCEL (4) or any other value.
     */
    public boolean isNormalOrFree() {
        return isEnabled() || this.companyStatus == 3 || this.companyStatus == 1;
    }

    @Override
    public int compareTo(Company another) {
        // This side is checked for MY_FRIEND_COMPANY before the other side, so that entry comes
        // before any ordinary company.
        if (TextUtils.equals(MY_FRIEND_COMPANY, this.companyId)) {
            return -1;
        } else if (TextUtils.equals(MY_FRIEND_COMPANY, another.companyId)) {
            return 1;
        } else {
            // Equal codes compare as 0. Otherwise the result is the difference of the two ranks:
            // for example, USING (rank 1) against CANCEL (rank 5) gives -4, so the using company
            // sorts earlier.
            if (this.companyStatus == another.companyStatus) {
                return 0;
            } else {
                return getCompanyStatusSort() - another.getCompanyStatusSort();
            }
        }
    }

    public boolean isMyFriendCompany() {
        // A null or empty id is treated the same as MY_FRIEND_COMPANY.
        return TextUtils.isEmpty(this.companyId) || TextUtils.equals(MY_FRIEND_COMPANY, this.companyId);
    }

    /**
     * Maps companyStatus to a display rank: USING 1, TRIAL 2, WAIT_CHARGE 3, WAIT_OPEN 4, CANCEL
     * 5. Any unknown code gets 6, so unknown statuses sort last.
     */
    private int getCompanyStatusSort() {
        switch (this.companyStatus) {
            case Status.WAIT_OPEN:
                return 4;
            case Status.CANCEL:
                return 5;
            case Status.WAIT_CHARGE:
                return 3;
            case Status.USING:
                return 1;
            case Status.TRIAL:
                return 2;
            default:
                return 6;
        }
    }

    /**
     * Reads the status field, not companyStatus, and is true when it holds WAIT_CHARGE (3) or
     * WAIT_OPEN (1).
     */
    public boolean isFree() {
        return this.status == Status.WAIT_CHARGE || this.status == Status.WAIT_OPEN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its own data first, and the Parcel constructor reads it first
        // through super(in). The remaining fields must keep the same order on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.timestamp);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeInt(this.userNum);
        dest.writeString(this.lastDay);
        dest.writeString(this.expireDate);
        dest.writeInt(this.companyStatus);
        dest.writeString(this.companyArea);
        dest.writeInt(this.status);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeString(this.avatar);
        dest.writeInt(this.sortKey);
        dest.writeByte(this.isHaveSubordinate ? (byte) 1 : (byte) 0);
        dest.writeString(this.subDomain);
        dest.writeString(this.companyCode);
        dest.writeByte(this.isCreate ? (byte) 1 : (byte) 0);
        // Nested Parcelables are written with their class names, so a null license version or card
        // comes back as null.
        dest.writeParcelable(this.mLicenseVersion, flags);
        dest.writeParcelable(this.companyCard, flags);
        dest.writeString(contact_ts);
        dest.writeByte(this.enabled_watermark ? (byte) 1 : (byte) 0);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(unreadCount);
        dest.writeByte(this.mOnlyManagerCreateApp ? (byte) 1 : (byte) 0);
    }

    protected Company(Parcel in) {
        super(in);
        this.timestamp = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.userNum = in.readInt();
        this.lastDay = in.readString();
        this.expireDate = in.readString();
        this.companyStatus = in.readInt();
        this.companyArea = in.readString();
        this.status = in.readInt();
        this.isAdmin = in.readByte() != 0;
        this.avatar = in.readString();
        this.sortKey = in.readInt();
        this.isHaveSubordinate = in.readByte() != 0;
        this.subDomain = in.readString();
        this.companyCode = in.readString();
        this.isCreate = in.readByte() != 0;
        // Each nested object is read with its own class's loader so that its CREATOR can be
        // located.
        this.mLicenseVersion = in.readParcelable(LicenseVersion.class.getClassLoader());
        this.companyCard = in.readParcelable(CompanyCard.class.getClassLoader());
        this.contact_ts = in.readString();
        this.enabled_watermark = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.unreadCount = in.readInt();
        this.mOnlyManagerCreateApp = in.readByte() != 0;
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    /**
     * SOURCE retention means the annotation disappears after compilation, so only the int
     * constants exist at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int TRIAL = 0;
        int WAIT_OPEN = 1;
        int USING = 2;
        int WAIT_CHARGE = 3;
        int CANCEL = 4;
    }

    /**
     * Extends the DBFlow BaseModel directly and is mapped by CompanyCard_Table, which stores the
     * eight scalar string fields. departmentId and mDepartments are not columns in that table.
     */
    public static class CompanyCard extends BaseModel implements Parcelable {
        @SerializedName("id")
        public String id = UUID.randomUUID().toString();
        @SerializedName("project_id")
        public String companyId;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("department")
        public String department;
        @SerializedName("job")
        public String job;
        @SerializedName("job_number")
        public String jobNumber;
        @SerializedName("work_site")
        public String workSite;
        @SerializedName("contact_phone")
        public String contactPhone;
        public String departmentId;
        @SerializedName("departments")
        public ArrayList<CompanyDepartment> mDepartments;

        public CompanyCard() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.companyId);
            dest.writeString(this.companyName);
            dest.writeString(this.department);
            dest.writeString(this.job);
            dest.writeString(this.jobNumber);
            dest.writeString(this.workSite);
            dest.writeString(this.contactPhone);
            dest.writeString(this.departmentId);
            // writeTypedList and createTypedArrayList keep the department list in order, and a
            // null list comes back as null.
            dest.writeTypedList(this.mDepartments);
        }

        protected CompanyCard(Parcel in) {
            this.id = in.readString();
            this.companyId = in.readString();
            this.companyName = in.readString();
            this.department = in.readString();
            this.job = in.readString();
            this.jobNumber = in.readString();
            this.workSite = in.readString();
            this.contactPhone = in.readString();
            this.departmentId = in.readString();
            this.mDepartments = in.createTypedArrayList(CompanyDepartment.CREATOR);
        }

        public static final Creator<CompanyCard> CREATOR = new Creator<CompanyCard>() {
            @Override
            public CompanyCard createFromParcel(Parcel source) {
                return new CompanyCard(source);
            }

            @Override
            public CompanyCard[] newArray(int size) {
                return new CompanyCard[size];
            }
        };
    }
}
