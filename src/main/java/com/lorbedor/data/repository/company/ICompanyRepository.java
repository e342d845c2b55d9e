/*
 * Declares the company operations of the data layer, each returning an RxJava 1 Observable that
 * emits the result. The operations cover listing companies with their departments, work sites and
 * jobs, looking a company up by code or id, and joining, creating or refusing one, plus a few
 * settings calls. Callers subscribe to the returned Observable to run the work, and the
 * implementation in this document builds each one from a service proxy.
 */
package com.lorbedor.data.repository.company;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ICompanyRepository {
    Observable<List<Company>> getCompanyList();

    Observable<List<String>> getDepartmentList(String projectId);

    Observable<List<CompanyWorkSite>> getWorkLocationListWithId(String projectId);

    Observable<List<String>> getWorkLocationList(String projectId);

    Observable<List<CompanyDepartment>> getDepartmentListWithId(String projectId);

    Observable<CompanySetting> getCompanyByCode(String projectCode);

    /**
     * Takes the same projectCode, verifyCode, ticket and randstr as joinCompanyByCode, and in the
     * implementation both go through one service call.
     */
    Observable<Boolean> checkVerifyCode(String projectCode, String verifyCode, String ticket, String randstr);

    Observable<Boolean> joinCompanyByCode(String projectCode, String verifyCode, String projectName, String workSiteName, String departmentName, String jobName, String jobNumber, String mobilePhone, String ticket, String randstr, String jobId, String departmentId);

    Observable<CompanySetting> getCompanyById(String projectId);

    Observable<Void> refuseCompanyInvitation(String projectId);

    Observable<Boolean> joinCompanyById(String projectId, String projectName, String workSiteName, String departmentName, String jobName, String jobNumber, String mobilePhone, String jobId, String departmentId);

    Observable<CompanyCreate> getCreateCompanyUrl();

    Observable<Company> createCompany(String companyName, String job, String email);

    Observable<Void> preengageConsultant(String projectId, boolean isNeed);

    Observable<Void> uploadAttanceConfig(String uniqueId,String wifi);

    /**
     * The only list method here whose page index and page size come from the caller.
     */
    Observable<ArrayList<CompanyJob>> getCompanyJobs(String projectId, int pageIndex,int pageSize);

    Observable<ResponseBody> getAppSetting();
}
