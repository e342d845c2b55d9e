/*
 * HR screen presenter contract: load companies, fetch approval and attendance figures per company,
 * and persist the selected company.
 */
package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IHrPresenter extends IPresenter {

    void initCompany();

    void getApprovalTodoCount();

    void getApprovalTodoCount(String companyId);

    void getAttendance(String projectId);

    void saveSelectCompany(Company company);

}
