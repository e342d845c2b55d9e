/*
 * Models a contact's profile card from JSON: names, contact details, friend and privacy flags,
 * lists of jobs, educations and projects, and a grade. Each nested type is its own Parcelable, so
 * the whole card can be parcelled. writeToParcel writes the scalar fields, then the three lists
 * with writeTypedList, then the grade with writeParcelable. The Parcel constructor reads them back
 * in the same order, using each element type's CREATOR. A second constructor builds a partial card
 * from a local Contact record.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

public class ContactCard implements Parcelable {
    /**
     * Gson fills each field by its SerializedName key; JSON keys with no match are ignored, and
     * missing keys leave Java defaults.
     */
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("en_full_name")
    public String enFullName;
    @SerializedName("mobile_phone")
    public String mobilePhone;
    @SerializedName("email")
    public String email;
    @SerializedName("birth")
    public String birthday;
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("profession")
    public String profession;
    @SerializedName("status")
    public int status;
    /**
     * friendStatus and status are raw ints, and this class defines no named values for them.
     */
    @SerializedName("friend_status")
    public int friendStatus;
    /**
     * isShield is parcelled but is not set by the Contact constructor, so it starts as false
     * there.
     */
    @SerializedName("is_shield")
    public boolean isShield;
    /**
     * Privacy flags are copied as they are; nothing here hides mobilePhone or email when they are
     * set.
     */
    @SerializedName("is_private_mobile")
    public boolean isPrivateMobile;
    @SerializedName("is_private_email")
    public boolean isPrivateEmail;
    @SerializedName("jobs")
    public List<Jobs> jobs;
    @SerializedName("educations")
    public List<Educations> educations;
    /**
     * Elements use ContactProject, not the nested ProjectCards type, so parcelling this list
     * depends on ContactProject.CREATOR.
     */
    @SerializedName("projects")
    public List<ContactProject> projects;
    /**
     * Read from the JSON object grade; stays null when that object is missing.
     */
    @SerializedName("grade")
    public Grade mGrade;

    /**
     * One work-history entry, parcelled as an int followed by five strings in declaration order.
     */
    public static class Jobs implements Parcelable {
        @SerializedName("auto_id")
        public int autoId;
        @SerializedName("des")
        public String des;
        @SerializedName("end_date")
        public String endDate;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("start_date")
        public String startDate;
        @SerializedName("job")
        public String job;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.autoId);
            dest.writeString(this.des);
            dest.writeString(this.endDate);
            dest.writeString(this.companyName);
            dest.writeString(this.startDate);
            dest.writeString(this.job);
        }

        public Jobs() {
        }

        protected Jobs(Parcel in) {
            this.autoId = in.readInt();
            this.des = in.readString();
            this.endDate = in.readString();
            this.companyName = in.readString();
            this.startDate = in.readString();
            this.job = in.readString();
        }

        /**
         * The outer Parcel constructor passes this CREATOR to createTypedArrayList to rebuild each
         * job entry.
         */
        public static final Creator<Jobs> CREATOR = new Creator<Jobs>() {
            @Override
            public Jobs createFromParcel(Parcel source) {
                return new Jobs(source);
            }

            @Override
            public Jobs[] newArray(int size) {
                return new Jobs[size];
            }
        };
    }

    /**
     * One education entry, with the same int-then-five-strings parcel layout as Jobs.
     */
    public static class Educations implements Parcelable {
        @SerializedName("auto_id")
        public int autoId;
        @SerializedName("lesson")
        public String lesson;
        @SerializedName("end_date")
        public String endDate;
        @SerializedName("school_name")
        public String schoolName;
        @SerializedName("start_date")
        public String startDate;
        @SerializedName("education")
        public String education;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.autoId);
            dest.writeString(this.lesson);
            dest.writeString(this.endDate);
            dest.writeString(this.schoolName);
            dest.writeString(this.startDate);
            dest.writeString(this.education);
        }

        public Educations() {
        }

        protected Educations(Parcel in) {
            this.autoId = in.readInt();
            this.lesson = in.readString();
            this.endDate = in.readString();
            this.schoolName = in.readString();
            this.startDate = in.readString();
            this.education = in.readString();
        }

        /**
         * The outer Parcel constructor uses this CREATOR to rebuild the educations list.
         */
        public static final Creator<Educations> CREATOR = new Creator<Educations>() {
            @Override
            public Educations createFromParcel(Parcel source) {
                return new Educations(source);
            }

            @Override
            public Educations[] newArray(int size) {
                return new Educations[size];
            }
        };
    }

    /**
     * Holds per-project card fields under the same JSON keys as ContactProject.ProjectCard. Here
     * the Parcel constructor appears before writeToParcel, but both use the same seven-string
     * order.
     */
    public static class ProjectCards implements Parcelable {
        @SerializedName("project_id")
        public String projectId;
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

        public ProjectCards() {
        }

        protected ProjectCards(Parcel in) {
            this.projectId = in.readString();
            this.companyName = in.readString();
            this.department = in.readString();
            this.job = in.readString();
            this.jobNumber = in.readString();
            this.workSite = in.readString();
            this.contactPhone = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.projectId);
            dest.writeString(this.companyName);
            dest.writeString(this.department);
            dest.writeString(this.job);
            dest.writeString(this.jobNumber);
            dest.writeString(this.workSite);
            dest.writeString(this.contactPhone);
        }

        public static final Creator<ProjectCards> CREATOR = new Creator<ProjectCards>() {
            @Override
            public ProjectCards createFromParcel(Parcel source) {
                return new ProjectCards(source);
            }

            @Override
            public ProjectCards[] newArray(int size) {
                return new ProjectCards[size];
            }
        };
    }

    /**
     * Score pair from the grade object, parcelled as an int followed by a string.
     */
    public static class Grade implements Parcelable {
        @SerializedName("score_value")
        public int mScoreValue;
        @SerializedName("score_name")
        public String mScoreName;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mScoreValue);
            dest.writeString(this.mScoreName);
        }

        public Grade() {
        }

        protected Grade(Parcel in) {
            this.mScoreValue = in.readInt();
            this.mScoreName = in.readString();
        }

        /**
         * Reached indirectly: the outer class reads Grade through readParcelable, which finds this
         * CREATOR through the class loader.
         */
        public static final Creator<Grade> CREATOR = new Creator<Grade>() {
            @Override
            public Grade createFromParcel(Parcel source) {
                return new Grade(source);
            }

            @Override
            public Grade[] newArray(int size) {
                return new Grade[size];
            }
        };
    }

    /**
     * Gson can use this no-argument constructor before it assigns the fields.
     */
    public ContactCard() {
    }

    /**
     * Builds a card from a local Contact. contactId becomes accountId and the shared profile
     * fields are copied. birthday, status, isShield, the lists and mGrade keep their defaults of
     * null, 0 or false.
     */
    public ContactCard(Contact contact) {
        this.accountId = contact.contactId;
        // friendStatus is always set to 1 here, whatever the Contact holds.
        this.friendStatus = 1;
        this.fullName = contact.fullName;
        this.enFullName = contact.enFullName;
        this.avatar = contact.avatar;
        this.companyName = contact.companyName;
        this.profession = contact.profession;
        this.isPrivateMobile = contact.isPrivateMobile;
        this.isPrivateEmail = contact.isPrivateEmail;
        this.mobilePhone = contact.mobilePhone;
        this.email = contact.email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
        dest.writeString(this.enFullName);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.email);
        dest.writeString(this.birthday);
        dest.writeString(this.accountId);
        dest.writeString(this.avatar);
        dest.writeString(this.companyName);
        dest.writeString(this.profession);
        dest.writeInt(this.status);
        dest.writeInt(this.friendStatus);
        dest.writeByte(this.isShield ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateMobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateEmail ? (byte) 1 : (byte) 0);
        // writeTypedList records a null list as length -1, and createTypedArrayList turns that
        // back into null, so a card built from a Contact round-trips with null lists.
        dest.writeTypedList(this.jobs);
        dest.writeTypedList(this.educations);
        dest.writeTypedList(this.projects);
        // A null grade is written as a null marker and restored as null.
        dest.writeParcelable(this.mGrade, flags);
    }

    protected ContactCard(Parcel in) {
        this.fullName = in.readString();
        this.enFullName = in.readString();
        this.mobilePhone = in.readString();
        this.email = in.readString();
        this.birthday = in.readString();
        this.accountId = in.readString();
        this.avatar = in.readString();
        this.companyName = in.readString();
        this.profession = in.readString();
        this.status = in.readInt();
        this.friendStatus = in.readInt();
        // Any nonzero byte becomes true, matching the 1 or 0 byte written for each flag.
        this.isShield = in.readByte() != 0;
        this.isPrivateMobile = in.readByte() != 0;
        this.isPrivateEmail = in.readByte() != 0;
        // Each list is rebuilt through its element type's CREATOR, which must be the same type the
        // writer used at that position.
        this.jobs = in.createTypedArrayList(Jobs.CREATOR);
        this.educations = in.createTypedArrayList(Educations.CREATOR);
        this.projects = in.createTypedArrayList(ContactProject.CREATOR);
        // Grade's class loader lets the nested Parcelable class be resolved during reading.
        this.mGrade = in.readParcelable(Grade.class.getClassLoader());
    }

    public static final Parcelable.Creator<ContactCard> CREATOR = new Parcelable.Creator<ContactCard>() {
        @Override
        public ContactCard createFromParcel(Parcel source) {
            return new ContactCard(source);
        }

        @Override
        public ContactCard[] newArray(int size) {
            return new ContactCard[size];
        }
    };
}
