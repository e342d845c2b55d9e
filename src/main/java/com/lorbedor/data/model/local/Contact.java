/*
 * Holds one person's contact data as parsed from JSON through Gson, with alternate key names
 * accepted for several fields. It can also be passed through an Android `Parcel`, and it carries
 * extra logic for alphabetical listing and search. `updateInitial` or `getInitialUpperCase` fills
 * `initial`, which `compareTo` uses first when sorting. Identity for equals and hashing is the
 * `contactId` alone. The Parcel constructor, `writeToParcel` and `readFromParcel` must keep the
 * same field order, because parcel values are read back by position.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.util.PinYinUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用户数据类
 */
public class Contact extends BaseDbModel implements Comparable<Contact> {

    /**
     * Integer codes for the `status` field.
     */
    public
    @interface Status {
        int NORMAL = 1;
        int RESIGNED = 2;
        int UNACTIVE = 3;
    }

    /**
     * Integer codes for `friendStatus`; with SOURCE retention the annotation is dropped at compile
     * time and only the constants remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public
    @interface FriendStatus {
        int NORMAL = 1;
        int APPLIED = 0;
        int DELETED = -1;
        int IGNORED = 2;
        int REFUSED = 3;
    }
    /**
     * Public no-argument constructor, so Gson can build instances and the field initialisers, such
     * as `friendStatus = -2`, take effect.
     */
    public Contact(){}
    /**
     * `alternate` lets the same field be filled from JSON keys "accountId" or "AccountId" as well
     * as "account_id".
     */
    @SerializedName(alternate = {"accountId", "AccountId"}, value = "account_id")
    public String contactId;

    @SerializedName(value = "companyId")
    public String companyId;


    @SerializedName(alternate = {"fullName", "accountName", "full_name", "name", "Fullname"}, value = "fullname")
    public String fullName;

    @SerializedName(value = "en_full_name")
    public String enFullName;

    @SerializedName(alternate = {"mobilePhone"}, value = "mobile_phone")
    public String mobilePhone;

    @SerializedName(value = "email")
    public String email;

    @SerializedName(alternate = {"Avatar"}, value = "avatar")
    public String avatar;

    @SerializedName(value = "company_name")
    public String companyName;

    @SerializedName(value = "project_company_name")
    public String projectCompanyName;

    @SerializedName(value = "profession")
    public String profession;

    @SerializedName(value = "project_profession")
    public String projectProfession;

    @SerializedName(alternate = {"departName"}, value = "department")
    public String department;

    @SerializedName(value = "mobile_name")
    public String mobileName;

    @SerializedName(value = "status")
    public int status;

    public boolean isCharger;
    public boolean isAdmin;
    public boolean isMember;

    @SerializedName(value = "friend_status")
    public int friendStatus = -2;

    @SerializedName(value = "message")
    public String message;

    @SerializedName(value = "create_time")
    public String createTime;

    @SerializedName(value = "initial")
    public String initial;

    @SerializedName(value = "isSelected")
    public boolean isSelected;

    @SerializedName(value = "isShield")
    public boolean isShield;

    @SerializedName(value = "is_private_mobile")
    public boolean isPrivateMobile;

    @SerializedName(value = "is_private_email")
    public boolean isPrivateEmail;

    @SerializedName(alternate = {"roleId"}, value = "role_id")
    public String roleId;
    @SerializedName(alternate = {"roleName"}, value = "role_name")
    public String roleName;
    @SerializedName(value = "originId")
    public String originId;
    @SerializedName(value = "originType")
    public int originType;
    @SerializedName(value = "roleType")
    public int roleType;
    @SerializedName(value = "is_hr_visible")
    public boolean isHrVisible;
    @SerializedName(value = "appId")
    public String appId;
    @SerializedName(value = "appName")
    public String appName;

    /**
     * `super(in)` must run first because `BaseDbModel` writes its data before this class does in
     * `writeToParcel`; every read below follows that method's order exactly.
     */
    protected Contact(Parcel in) {
        super(in);
        contactId = in.readString();
        companyId = in.readString();
        fullName = in.readString();
        enFullName = in.readString();
        mobilePhone = in.readString();
        email = in.readString();
        avatar = in.readString();
        companyName = in.readString();
        projectCompanyName = in.readString();
        profession = in.readString();
        projectProfession = in.readString();
        department = in.readString();
        mobileName = in.readString();

        status = in.readInt();
        friendStatus = in.readInt();
        message = in.readString();
        createTime = in.readString();
        initial = in.readString();
        isSelected = in.readByte() != 0;
        isShield = in.readByte() != 0;
        isPrivateMobile = in.readByte() != 0;
        isPrivateEmail = in.readByte() != 0;

        roleId = in.readString();
        roleName = in.readString();
        originId = in.readString();
        originType = in.readInt();
        roleType = in.readInt();
        isHrVisible = in.readByte() != 0;
        appId = in.readString();
        appName = in.readString();

        this.isCharger = in.readByte() != 0;
        this.isAdmin = in.readByte() != 0;
        this.isMember = in.readByte() != 0;
    }

    /**
     * 排序字母
     */
    public void updateInitial() {
        // Prefers `fullName`, then `enFullName`; a contact with neither gets "#", which
        // `compareTo` sorts after every other initial.
        if (!TextUtils.isEmpty(fullName)) {
            initial = PinYinUtil.getInitial(fullName);
        } else if (!TextUtils.isEmpty(enFullName)) {
            initial = PinYinUtil.getInitial(enFullName);
        } else {
            initial = "#";
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only `contactId` decides equality, and `TextUtils.equals` treats two null ids as equal,
        // so two contacts without ids compare equal.
        if (o == null || !(o instanceof Contact)) {
            return false;
        } else {
            Contact contact = (Contact) o;
            return TextUtils.equals(contactId, contact.contactId);
        }
    }

    @Override
    public int hashCode() {
        // Consistent with `equals`: equal ids give equal hashes, and a null id hashes to 0.
        return contactId == null ? 0 : contactId.hashCode();
    }

    @Override
    public int compareTo(Contact another) {
        // Different non-empty initials decide the order, and "#" always goes last: for example "A"
        // against "#" returns -1, so "A" sorts first.
        if (!TextUtils.isEmpty(initial) && !TextUtils.isEmpty(another.initial) && initial.equals(another.initial) == false) {
            if ("#".equals(initial)) {
                return 1;
            } else if ("#".equals(another.initial)) {
                return -1;
            } else {
                return initial.compareTo(another.initial);
            }
        } else {
            // Reached when the initials match or either one is empty; it compares full names, then
            // English names, and if only one side has an English name, that side sorts after the
            // other.
            if (!TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(another.fullName)) {
                return fullName.compareTo(another.fullName);
            } else if (!TextUtils.isEmpty(enFullName) && !TextUtils.isEmpty(another.enFullName)) {
                return enFullName.compareTo(another.enFullName);
            } else if (!TextUtils.isEmpty(enFullName)) {
                return 1;
            } else if (!TextUtils.isEmpty(another.enFullName)) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    public String getInitialUpperCase() {
        if (TextUtils.isEmpty(initial)) {
            // Fills a missing initial from `fullName` only, without the `enFullName` or "#"
            // fallbacks of `updateInitial`, and stores it for later calls.
            initial = PinYinUtil.getInitial(fullName);
        }
        return initial.toUpperCase();
    }

    public boolean contains(String keywords) {
        // Case-sensitive substring search over seven text fields; an empty or null keyword matches
        // every contact.
        return TextUtils.isEmpty(keywords)
                || !TextUtils.isEmpty(fullName) && fullName.contains(keywords)
                || !TextUtils.isEmpty(enFullName) && enFullName.contains(keywords)
                || !TextUtils.isEmpty(department) && department.contains(keywords)
                || !TextUtils.isEmpty(profession) && profession.contains(keywords)
                || !TextUtils.isEmpty(mobilePhone) && mobilePhone.contains(keywords)
                || !TextUtils.isEmpty(email) && email.contains(keywords)
                || !TextUtils.isEmpty(companyName) && companyName.contains(keywords);
    }


    /**
     * Required by `Parcelable` so Android can rebuild contacts through the Parcel constructor.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {

        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first, then fields in the exact order the Parcel constructor and
        // `readFromParcel` read them.
        super.writeToParcel(dest, flags);
        dest.writeString(contactId);
        dest.writeString(companyId);
        dest.writeString(fullName);
        dest.writeString(enFullName);
        dest.writeString(mobilePhone);
        dest.writeString(email);
        dest.writeString(avatar);
        dest.writeString(companyName);
        dest.writeString(projectCompanyName);
        dest.writeString(profession);
        dest.writeString(projectProfession);
        dest.writeString(department);
        dest.writeString(mobileName);

        dest.writeInt(status);
        dest.writeInt(friendStatus);
        dest.writeString(message);
        dest.writeString(createTime);
        dest.writeString(initial);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isShield ? 1 : 0));
        dest.writeByte((byte) (isPrivateMobile ? 1 : 0));
        dest.writeByte((byte) (isPrivateEmail ? 1 : 0));

        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeString(originId);
        dest.writeInt(originType);
        dest.writeInt(roleType);
        dest.writeByte((byte) (isHrVisible ? 1 : 0));
        dest.writeString(appId);
        dest.writeString(appName);

        dest.writeByte((byte) (isCharger ? 1 : 0));
        dest.writeByte((byte) (isAdmin ? 1 : 0));
        dest.writeByte((byte) (isMember ? 1 : 0));
    }

    /**
     * Reads the same fields in the same order as the Parcel constructor, but without calling the
     * superclass, so the parcel must already be positioned past whatever `BaseDbModel` wrote.
     */
    public void readFromParcel(Parcel in) {
        contactId = in.readString();
        companyId = in.readString();
        fullName = in.readString();
        enFullName = in.readString();
        mobilePhone = in.readString();
        email = in.readString();
        avatar = in.readString();
        companyName = in.readString();
        projectCompanyName = in.readString();
        profession = in.readString();
        projectProfession = in.readString();
        department = in.readString();
        mobileName = in.readString();
        status = in.readInt();
        friendStatus = in.readInt();
        message = in.readString();
        createTime = in.readString();
        initial = in.readString();
        isSelected = in.readByte() != 0;
        isShield = in.readByte() != 0;
        isPrivateMobile = in.readByte() != 0;
        isPrivateEmail = in.readByte() != 0;

        roleId = in.readString();
        roleName = in.readString();
        originId = in.readString();
        originType = in.readInt();
        roleType = in.readInt();
        isHrVisible = in.readByte() != 0;
        appId = in.readString();
        appName = in.readString();

        this.isCharger = in.readByte() != 0;
        this.isAdmin = in.readByte() != 0;
        this.isMember = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }
}
