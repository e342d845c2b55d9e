/*
 * View contract for a company's colleague page, with an update method for each section:
 * departments, groups, all colleagues, subordinates and roles; every section except roles also has
 * a matching failure method.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.DepartmentsWithParentDepartmentContacts;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface ICompanyColleagueView extends IBaseView {

    void updateDepartment(List<CompanyDepartment> companyDepartments);

    void updateGroup(List<Group> groups);

    void updateAllColleague(List<Contact> contacts);

    void updateSubordinate(List<Contact> contacts);

    void updateAllRoles(List<Contact> contacts);

    void updateDepartmentFailed();

    void updateGroupFailed();

    void updateAllColleagueFailed();

    void updateSubordinateFailed();

    void gotoContactDetailPage(Contact contact);

    void updateDepartmentOnlyName(DepartmentsWithParentDepartmentContacts departmentsWithParentDepartmentContacts);

    /**
     * Marked as an EventBus subscriber method, so posted contact selection events reach this view.
     */
    @Subscribe
    void updateContactList(SelectContactEvent event);
}
