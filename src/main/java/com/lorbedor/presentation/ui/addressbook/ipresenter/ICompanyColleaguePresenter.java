/*
 * Presenter contract for a company's colleague screen, with every call keyed by company id. It
 * loads or refreshes all colleagues, departments, department names, roles, groups and
 * subordinates. It also fetches the child departments of a chosen department and searches within
 * one department.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyColleaguePresenter extends IPresenter {
    void initAllColleague(String companyId);
    void refreshAllColleague(String companyId);
    void refreshDepartment(String companyId);
    void refreshDepartmentName(String companyId);
    void refreshAllRole(String companyId);
    void refreshGroup(String companyId);
    void refreshSubordinate(String companyId);
    void getDepartmentsByParentId(String companyId, SelectDepartment selectDepartment);
    void startDepartmentSearch(String companyId, String departId);

}
