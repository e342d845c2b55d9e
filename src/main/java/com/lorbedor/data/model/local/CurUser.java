package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * The signed-in user's own card, kept in the CurUser table with its work (Job) and education
 * (Education) history in their own tables, loaded on first read. Like the other per-user rows it
 * carries curUserId, the signed-in user it belongs to.
 */
public class CurUser extends BaseDbModel {

    /** Stands for "no user loaded": every field empty, never saved. */
    public static final CurUser NULL = new CurUser();

    @SerializedName(alternate = {"accountId", "AccountId"}, value = "account_id")
    public String contactId;
    @SerializedName(value = "companyId")
    public String companyId;
    @SerializedName(alternate = {"fullName", "full_name"}, value = "fullname")
    public String fullName;
    @SerializedName(value = "en_full_name")
    public String enFullName;
    @SerializedName(alternate = {"mobilePhone"}, value = "mobile_phone")
    public String mobilePhone;
    @SerializedName(value = "email")
    public String email;
    @SerializedName(value = "avatar")
    public String avatar;
    @SerializedName(value = "company_name")
    public String companyName;
    @SerializedName(value = "project_company_name")
    public String projectCompanyName;
    @SerializedName(value = "profession")
    public String profession;
    @SerializedName(value = "project_profession")
    public String projectProfession;
    @SerializedName(value = "department")
    public String department;
    @SerializedName(value = "status")
    public int status;
    @SerializedName(value = "friend_status")
    public int friendStatus;
    @SerializedName(value = "message")
    public String message;
    @SerializedName(value = "create_time")
    public String createTime;
    @SerializedName(value = "initial")
    public String initial;
    @SerializedName(value = "is_private_mobile")
    public boolean isPrivateMobile;
    @SerializedName(value = "is_private_email")
    public boolean isPrivateEmail;
    @SerializedName(value = "is_hr_visible")
    public boolean isHrVisible;
    public Integer id;
    @SerializedName(value = "user_id")
    public String userId;
    @SerializedName(value = "project_id")
    public String projectId;
    @SerializedName(value = "grade")
    public String grade;
    @SerializedName(value = "mark")
    public String mark;
    @SerializedName(value = "birth")
    public String birth;
    @SerializedName(value = "company")
    public String company;
    @SerializedName(value = "job")
    public String job;
    @SerializedName(value = "city")
    public String city;
    @SerializedName(value = "job_number")
    public String jobNumber;
    @SerializedName(value = "work_site")
    public String workSite;
    @SerializedName(value = "followed_status")
    public String followedStatus;
    @SerializedName(value = "licence")
    public String licence;
    @SerializedName(value = "unit_name")
    public String unitName;
    @SerializedName(value = "gender")
    public int gender;
    @SerializedName(value = "account_type")
    public String accountType;
    @SerializedName(value = "expire_date")
    public String expireDate;
    @SerializedName(value = "select_scale")
    public boolean selectScale;
    @SerializedName(value = "is_verify")
    public boolean isVerify;

    @SerializedName(value = "jobs")
    public List<Job> jobs;
    @SerializedName(value = "educations")
    public List<Education> educations;

    public CurUser() {
    }

    /** True for the stand-in of "no user signed in". */
    public boolean isNull() {
        return this == NULL || contactId == null || contactId.isEmpty();
    }

    /** The work history: as received, else read from the Job table by curUserId. */
    public List<Job> getJobs() {
        if (jobs == null || jobs.isEmpty()) {
            jobs = SQLite.select().from(Job.class).where(Job_Table.curUserId.eq(curUserId)).queryList();
        }
        return jobs;
    }

    /** The education history: as received, else read from the Education table by curUserId. */
    public List<Education> getEducations() {
        if (educations == null || educations.isEmpty()) {
            educations = SQLite.select().from(Education.class).where(Education_Table.curUserId.eq(curUserId)).queryList();
        }
        return educations;
    }

    /** One past or present job; its row is keyed by (curUserId, autoId). */
    public static class Job extends BaseModel {
        public String curUserId;
        public int autoId;
        @SerializedName(value = "des")
        public String des;
        @SerializedName(value = "end_date")
        public String endDate;
        @SerializedName(value = "company_name")
        public String companyName;
        @SerializedName(value = "start_date")
        public String startDate;
        @SerializedName(value = "job")
        public String job;

        public Job() {
        }
    }

    /** One school attended; its row is keyed by (curUserId, autoId). */
    public static class Education extends BaseModel {
        public String curUserId;
        public int autoId;
        @SerializedName(value = "lesson")
        public String lesson;
        @SerializedName(value = "end_date")
        public String endDate;
        @SerializedName(value = "school_name")
        public String schoolName;
        @SerializedName(value = "start_date")
        public String startDate;
        @SerializedName(value = "education")
        public String education;

        public Education() {
        }
    }
}
