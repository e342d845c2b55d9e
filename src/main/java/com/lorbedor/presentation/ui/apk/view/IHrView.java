/*
 * View contract for a screen showing attendance, a pending approval count, a list of companies and
 * a single selected company.
 */
package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IHrView extends IBaseView {

    void renderAttendance(int signInType, int normal);

    void renderApprovalCount(ApprovalTodoEntity approval);

    void renderCompanies(List<Company> companies);

    /**
     * The parameter receives a whole Company object, not a name string.
     */
    void renderCompany(Company companyName);
}
