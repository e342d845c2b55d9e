package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * The signed-in user's own card: a Contact (the fields it shares with every contact) with the
 * user's own details, kept in the CurUser table with its work (Job) and education (Education)
 * history in their own tables, loaded on first read. Like the other per-user rows it
 * carries curUserId, the signed-in user it belongs to.
 */
public class CurUser extends Contact {

    /** Stands for "no user loaded": every field empty, never saved. */
    public static final CurUser NULL = new CurUser();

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
