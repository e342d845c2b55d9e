/*
 * Declares the Retrofit calls for projects (companies): creating a project, looking one up by id
 * or by code, paging through projects and a project's work sites, departments and jobs, joining or
 * refusing a project, and reading settings. Every method returns an RxJava 1 Observable, so no
 * request is sent until it is subscribed. All methods except uploadAttanceConfig send an
 * access_token, and the list calls page with pageindex and pagesize.
 */
package com.lorbedor.data.net.company;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ICompanyService {

    @FormUrlEncoded
    @POST("v1/company/create_project")
    Observable<Company> createProject(
            @Field("access_token") String access_token,
            @Field("company_name") String company_name,
            @Field("job") String job,
            @Field("email") String email
    );

    /**
     * Posts only the token and project id; the Void result carries no data, so a subscriber learns
     * only completion or error.
     */
    @FormUrlEncoded
    @POST("v1/company/refuse_Project_invitation")
    Observable<Void> refuseProjectInvitation(
            @Field("access_token") String access_token,
            @Field("project_id") String project_id
    );

    /**
     * pageindex and pagesize are primitive ints, so both are always sent, zero included.
     */
    @GET("v1/company/get_project_list")
    Observable<List<Company>> getProjectList(
            @Query("access_token") String access_token,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize
    );

    /**
     * Returns work site names as plain strings; getProjectWorkSiteWithId below takes the same
     * paging arguments on another path and returns CompanyWorkSite objects instead.
     */
    @GET("v1/company/get_project_worksite")
    Observable<List<String>> getProjectWorkSite(
            @Query("access_token") String access_token,
            @Query("project_id") String project_id,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize
    );

    @GET("v1/company/Get_Project_WorkSite_With_Id")
    Observable<List<CompanyWorkSite>> getProjectWorkSiteWithId(
            @Query("access_token") String access_token,
            @Query("project_id") String project_id,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize
    );

    /**
     * Departments come in three forms: names as strings here, CompanyDepartment objects from the
     * v1 path below, and again CompanyDepartment objects from the v2 path used by
     * getNewProjectDepartmentsWithId.
     */
    @GET("v1/company/get_project_departments")
    Observable<List<String>> getProjectDepartments(
            @Query("access_token") String access_token,
            @Query("project_id") String project_id,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize
    );

    @GET("v1/company/Get_Project_Department_With_Id")
    Observable<List<CompanyDepartment>> getProjectDepartmentsWithId(
            @Query("access_token") String access_token,
            @Query("project_id") String project_id,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize
    );

    /**
     * Unlike the other list calls, this one is declared to yield a concrete ArrayList rather than
     * List.
     */
    @GET("V1/Company/Get_Jobs")
    Observable<ArrayList<CompanyJob>> getCompanyJobs(
            @Query("access_token") String access_token,
            @Query("project_id") String project_id,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize
    );

    /**
     * Joins a project known by id, sending both the department and job names and their ids;
     * Retrofit leaves any null String argument out of the form body.
     */
    @FormUrlEncoded
    @POST("v1/company/join_project_byprojectid")
    Observable<Boolean> joinProjectByProjectId(
            @Field("access_token") String access_token,
            @Field("project_id") String project_id,
            @Field("company_name") String company_name,
            @Field("work_site") String work_site,
            @Field("department") String department,
            @Field("job") String job,
            @Field("job_number") String job_number,
            @Field("contact_phone") String contact_phone,
            @Field("job_id") String job_id,
            @Field("department_id") String department_id
    );

    /**
     * Joins by project code through a v2 path; is_verify_code is a boxed Boolean, so null omits
     * the field while true or false is sent as text, and ticket and randstr are sent alongside the
     * usual profile fields.
     */
    @FormUrlEncoded
    @POST("v2/company/join_project_byprojectcode")
    Observable<Boolean> joinProjectByProjectCode(
            @Field("access_token") String access_token,
            @Field("project_code") String project_code,
            @Field("verify_code") String verify_code,
            @Field("is_verify_code") Boolean is_verify_code,
            @Field("company_name") String company_name,
            @Field("work_site") String work_site,
            @Field("department") String department,
            @Field("job") String job,
            @Field("job_number") String job_number,
            @Field("contact_phone") String contact_phone,
            @Field("ticket") String ticket,
            @Field("randstr") String randstr,
            @Field("job_id") String job_id,
            @Field("department_id") String department_id
    );

    /**
     * Looking up by project_id here and by project_code below both return a CompanySetting.
     */
    @GET("v1/company/get_project_byprojectid")
    Observable<CompanySetting> getProjectByProjectId(
            @Query("access_token") String access_token,
            @Query("project_id") String project_id
    );

    @GET("v2/company/get_project_departments")
    Observable<List<CompanyDepartment>> getNewProjectDepartmentsWithId(
            @Query("access_token") String access_token,
            @Query("project_id") String project_id,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize
    );

    @GET("v1/company/get_project_byprojectcode")
    Observable<CompanySetting> getProjectByProjectCode(
            @Query("access_token") String access_token,
            @Query("project_code") String project_code
    );

    /**
     * Sends only the token; the answer is decoded into a CompanyCreate.
     */
    @GET("v1/company/get_create_project_url")
    Observable<CompanyCreate> getCreateProjectUrl(@Query("access_token") String access_token);

    /**
     * is_need is a primitive boolean, so it is always sent as true or false.
     */
    @FormUrlEncoded
    @POST("v1/company/add_lead")
    Observable<Void> addLead(@Field("access_token") String access_token,
                                   @Field("project_id") String project_id,
                                   @Field("is_need") boolean is_need);

    @FormUrlEncoded
    @POST
    Observable<Void> uploadAttanceConfig(@Url String url, @Field("attendanceModesInfo") String attendanceModesInfo);

    /**
     * Declared as raw ResponseBody, so the JSON is not mapped to a model and the subscriber must
     * read and close the body itself.
     */
    @GET("v1/Setting/GetSetting")
    Observable<ResponseBody> getAppSetting(@Query("access_token") String access_token);
}
