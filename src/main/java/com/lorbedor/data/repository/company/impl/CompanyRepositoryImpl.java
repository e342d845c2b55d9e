/*
 * Implements the company repository by turning each method into a call on the ICompanyService
 * proxy, which is requested from ApiServiceProxy on every call. Every call except
 * uploadAttanceConfig passes the current GlobalEntity token first. Most methods return the
 * service's Observable unchanged, while getCompanyList sorts the result and hands it to
 * IMDGlobalManager, and getDepartmentListWithId fills in a pinyin field on each department. The
 * token is read when a method is called, not when the Observable is subscribed, so an Observable
 * built before the token changes still sends the old one.
 */
package com.lorbedor.data.repository.company.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.company.ICompanyService;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.PinYinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CompanyRepositoryImpl implements ICompanyRepository {
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;
    /**
     * Receives the sorted company list each time getCompanyList emits, and no other method here
     * uses it.
     */
    private final IMDGlobalManager mGlobalManager;

    public CompanyRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IMDGlobalManager globalManager) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
        mGlobalManager = globalManager;
    }

    @Override
    public Observable<List<Company>> getCompanyList() {
        // Requests the project list with the fixed arguments -1 and 20 rather than caller-chosen
        // paging, as the department and work-site lookups below also do.
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectList(mGlobalEntity.getToken(), -1, 20)
                .map(new Func1<List<Company>, List<Company>>() {
                    @Override
                    public List<Company> call(List<Company> companies) {
                        // Sorts the emitted list in place by Company's own compareTo, so the
                        // comparator adds nothing beyond natural order, and a null list would
                        // throw here.
                        Collections.sort(companies, new Comparator<Company>() {
                            @Override
                            public int compare(Company o1, Company o2) {
                                return o1.compareTo(o2);
                            }
                        });
                        return companies;
                    }
                })
                .doOnNext(new Action1<List<Company>>() {
                    @Override
                    public void call(List<Company> companies) {
                        // Runs after the map above, so the global manager is given the already
                        // sorted list, and that same list object is then emitted to subscribers.
                        mGlobalManager.companyListUpdate(companies);
                    }
                });
    }

    @Override
    public Observable<List<String>> getDepartmentList(String projectId) {
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectDepartments(mGlobalEntity.getToken(), projectId, -1, 20);
    }

    @Override
    public Observable<List<CompanyWorkSite>> getWorkLocationListWithId(String projectId) {
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectWorkSiteWithId(mGlobalEntity.getToken(), projectId, -1, 20);
    }

    @Override
    public Observable<List<String>> getWorkLocationList(String projectId) {
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectWorkSite(mGlobalEntity.getToken(), projectId, -1, 20);
    }

    @Override
    public Observable<List<CompanyDepartment>> getDepartmentListWithId(String projectId) {
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getNewProjectDepartmentsWithId(mGlobalEntity.getToken(), projectId, -1, 20)
                .doOnNext(new Action1<List<CompanyDepartment>>() {
                    @Override
                    public void call(List<CompanyDepartment> CompanyDepartments) {
                        // Skips a null or empty list. Each department with a non-empty name gets
                        // departPinYin from PinYinUtil, and one with an empty name keeps whatever
                        // departPinYin it arrived with. The objects are changed in place before
                        // subscribers see them.
                        if (CompanyDepartments != null && CompanyDepartments.size() > 0) {
                            for (CompanyDepartment CompanyDepartment : CompanyDepartments) {
                                if (!TextUtils.isEmpty(CompanyDepartment.department_name)){
                                    CompanyDepartment.departPinYin = PinYinUtil.getPingYin(CompanyDepartment.department_name);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<CompanySetting> getCompanyByCode(String companyCode) {
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectByProjectCode(mGlobalEntity.getToken(), companyCode);
    }

    @Override
    public Observable<Boolean> joinCompanyByCode(String companyCode, String verifyCode, String projectName, String workSiteName, String departmentName, String jobName, String jobNumber, String mobilePhone, String ticket, String randstr, String jobId, String departmentId) {
        // Sends the same service call as checkVerifyCode, but with false as the fourth argument
        // and all join details filled in.
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .joinProjectByProjectCode(mGlobalEntity.getToken(), companyCode, verifyCode, false, projectName, workSiteName, departmentName, jobName, jobNumber, mobilePhone, ticket, randstr, jobId, departmentId);
    }

    @Override
    public Observable<Boolean> checkVerifyCode(String companyCode, String verifyCode, String ticket, String randstr) {
        // Reuses joinProjectByProjectCode with true as the fourth argument and null for every
        // profile, job and department field, so only the code, verify code, ticket and randstr
        // carry values.
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .joinProjectByProjectCode(mGlobalEntity.getToken(), companyCode, verifyCode, true, null, null, null, null, null, null, ticket, randstr, null, null);
    }

    @Override
    public Observable<CompanySetting> getCompanyById(String companyId) {
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectByProjectId(mGlobalEntity.getToken(), companyId);
    }

    @Override
    public Observable<Void> refuseCompanyInvitation(String companyId) {
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .refuseProjectInvitation(mGlobalEntity.getToken(), companyId);
    }

    @Override
    public Observable<Boolean> joinCompanyById(String projectId, String projectName, String workSiteName, String departmentName, String jobName, String jobNumber, String mobilePhone, String jobId, String departmentId) {
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .joinProjectByProjectId(mGlobalEntity.getToken(), projectId, projectName, workSiteName, departmentName, jobName, jobNumber, mobilePhone, jobId, departmentId);
    }

    @Override
    public Observable<CompanyCreate> getCreateCompanyUrl() {
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getCreateProjectUrl(mGlobalEntity.getToken());
    }

    @Override
    public Observable<Company> createCompany(String companyName, String job, String email) {
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .createProject(mGlobalEntity.getToken(), companyName, job, email);
    }

    @Override
    public Observable<Void> preengageConsultant(String projectId, boolean isNeed) {
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .addLead(mGlobalEntity.getToken(),projectId, isNeed);
    }

    @Override
    public Observable<Void> uploadAttanceConfig(String uniqueId, String wifi) {
        // Unlike every other call here, this one sends no token, so only the unique id and the
        // wifi string reach the service.
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .uploadAttanceConfig(uniqueId, wifi);
    }

    @Override
    public Observable<ArrayList<CompanyJob>> getCompanyJobs(String projectId, int pageIndex,int pageSize) {
        // Passes the caller's pageIndex and pageSize straight through, with no fixed defaults.
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getCompanyJobs(mGlobalEntity.getToken(), projectId, pageIndex,pageSize);
    }

    @Override
    public Observable<ResponseBody> getAppSetting() {
        // Returns the raw ResponseBody without parsing it, so decoding is left to the subscriber.
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getAppSetting(mGlobalEntity.getToken());
    }
}
