/*
 * Presenter contract whose three void calls all take a company id; getDepartments adds a
 * department id, and searchDepartments adds a query and a list of SelectDepartment exceptions.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface ISelectDepartmentPresenter extends IPresenter {
    void getInCompany(String companyId);
    void getDepartments(String companyId, String departmentId);
    void searchDepartments(String companyId, String query, ArrayList<SelectDepartment> exceptions);
}
