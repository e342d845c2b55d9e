/*
 * Presenter contract for a company card screen. It loads a verify-code image, initializes data
 * from a company id or a company code together with a CompanySetting, updates a card, and submits
 * a join request by id or by code. It also fetches a company's jobs, setting and work locations,
 * and refuses or agrees to a pending user's approval; agreeing assigns a job, department, work
 * location, display name and remark.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IEditCompanyCardPresenter extends IPresenter {

    void getVerifyCodeImage();

    void initDataById(String companyId, CompanySetting setting);

    void initDataById(String companyId, CompanySetting setting, Company.CompanyCard companyCard);

    void initDataByCode(String companyCode, CompanySetting setting);

    void updateCompanyCard(String companyId, String name, String phone, String ename, String job, String workLocation);

    void joinCompanyById(String companyId, String name, String phone, String ename,
                         String job, String workLocation, String email, String accountId, String remark);

    /**
     * Unlike the by-id variant, this takes a department and a work location id, plus the ticket
     * and randstr values.
     */
    void joinCompanyByCode(String companyCode, String name, String phone, String ename,
                           String job, String department, String workLocationId, String email, String accountId,String remark,
                           String ticket, String randstr);

    void getCompanyJobs(String companyId);

    void getComanySetting(String companyId);

    void getWorkLocations(String companyId);

    void refuseApprovalUser(String companyId, String accountId);

    void agreeApprovalUser(String companyId,String accountId,
                           String jobId,String departmentId,String workLocationId, String displayName,String remark);
}
