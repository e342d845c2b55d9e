/*
 * Declares the contract for a department picker, on top of IBaseView. It receives department lists
 * with a refresh flag, and a separate list of companies.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISelectDepartmentView extends IBaseView {

    /**
     * isRefresh tells the implementation whether this batch starts a fresh list or continues the
     * current one.
     */
    void renderDepartments(List<SelectDepartment> departments, boolean isRefresh);

    void isInCompany(List<Company> companies);
}
