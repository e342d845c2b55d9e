/*
 * Holds one user's approval record, parsed by Gson from snake_case JSON keys, with a nested
 * Contact for the last modifier, and flattens it to a Parcel and back. A Parcel carries no field
 * names, so writeToParcel and the Parcel constructor must handle the eighteen fields in one
 * identical order. CREATOR rebuilds instances through that constructor.
 */
package com.lorbedor.data.model.net.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 获取认证用户信息
 */
public class GetApprovalUser implements Parcelable {
    /**
     * 0:空、1:正常、2:拒绝、3:待审核、4:被管理员删除、5:通过
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApprovalStatus {
        // 0:空、1:正常、2:拒绝、3:待审核、4:被管理员删除、5:通过
        int Default = 0;
        int Normal = 1;
        int Refused = 2;
        int Unaudited = 3;
        int Removed = 4;
        int Agree = 5;
    }

    @SerializedName("last_modify_user")
    public Contact last_modify_user;
    /**
     * Meant to hold one of the ApprovalStatus codes 0 to 5, but as a plain int the compiler does
     * not restrict it; a missing "status" key leaves it at 0, the Default code.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("usert_id")
    public String usert_id;
    @SerializedName("account_id")
    public String account_id;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("mobile_phone")
    public String mobile_phone;
    @SerializedName("email")
    public String email;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("full_name")
    public String full_name;
    @SerializedName("department_name")
    public String department_name;
    @SerializedName("department_id")
    public String department_id;
    @SerializedName("job_name")
    public String job_name;
    @SerializedName("job_id")
    public String job_id;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("work_site_id")
    public String work_site_id;
    @SerializedName("work_site_name")
    public String work_site_name;
    @SerializedName("job_number")
    public String job_number;
    @SerializedName("contact_phone")
    public String contact_phone;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested Contact goes first, written through writeParcelable, which records its class
        // so readParcelable can rebuild it; moving this step shifts every later field.
        dest.writeParcelable(this.last_modify_user, flags);
        dest.writeInt(this.status);
        dest.writeString(this.usert_id);
        dest.writeString(this.account_id);
        dest.writeString(this.avatar);
        dest.writeString(this.mobile_phone);
        dest.writeString(this.email);
        dest.writeString(this.project_id);
        dest.writeString(this.full_name);
        dest.writeString(this.department_name);
        dest.writeString(this.department_id);
        dest.writeString(this.job_name);
        dest.writeString(this.job_id);
        dest.writeString(this.create_time);
        dest.writeString(this.work_site_id);
        dest.writeString(this.work_site_name);
        dest.writeString(this.job_number);
        dest.writeString(this.contact_phone);
    }

    public GetApprovalUser() {
    }

    protected GetApprovalUser(Parcel in) {
        // Contact's class loader is passed so the nested object's class can be resolved while
        // unmarshalling; the remaining reads follow writeToParcel field for field, with status the
        // only int among them.
        this.last_modify_user = in.readParcelable(Contact.class.getClassLoader());
        this.status = in.readInt();
        this.usert_id = in.readString();
        this.account_id = in.readString();
        this.avatar = in.readString();
        this.mobile_phone = in.readString();
        this.email = in.readString();
        this.project_id = in.readString();
        this.full_name = in.readString();
        this.department_name = in.readString();
        this.department_id = in.readString();
        this.job_name = in.readString();
        this.job_id = in.readString();
        this.create_time = in.readString();
        this.work_site_id = in.readString();
        this.work_site_name = in.readString();
        this.job_number = in.readString();
        this.contact_phone = in.readString();
    }

    /**
     * Rebuilds each instance through the protected Parcel constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<GetApprovalUser> CREATOR = new Parcelable.Creator<GetApprovalUser>() {
        @Override
        public GetApprovalUser createFromParcel(Parcel source) {
            return new GetApprovalUser(source);
        }

        @Override
        public GetApprovalUser[] newArray(int size) {
            return new GetApprovalUser[size];
        }
    };
}
