/*
 * Loads the data for each colleague tab through the contact, group, company and role view-data
 * sources. Every request is bound to the destroy event and passes its result or failure to the
 * matching view callback. The department tab can show a flat list or one level at a time. The
 * level views all go through showDepartmentLevel, which builds SelectDepartment lists with
 * childrenOf or toSelectDepartments. The all-colleagues tab loads in two steps: stored contacts
 * first, then a refresh from the server.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.DepartmentsWithParentDepartmentContacts;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * The tabs of a company's colleague page: all colleagues, departments (as a flat list, or level by
 * level with the contacts of the opened department), groups, roles and subordinates.
 */
public class CompanyColleaguePresenter<T extends ICompanyColleagueView> extends BasePresenter<T> implements ICompanyColleaguePresenter {

    private ContactViewData mContactViewData;
    private GroupViewData mGroupViewData;
    private CompanyViewData mCompanyViewData;
    private RoleViewData mRoleViewData;

    public CompanyColleaguePresenter(ContactViewData contactViewData, GroupViewData groupViewData,
                                     CompanyViewData companyViewData, RoleViewData roleViewData) {
        mContactViewData = contactViewData;
        mGroupViewData = groupViewData;
        mCompanyViewData = companyViewData;
        mRoleViewData = roleViewData;
    }

    /**
     * Shows the stored colleagues at once, then the server's.
     */
    @Override
    public void initAllColleague(final String companyId) {
        // The stored list uses applyAsySchedulers, not common(mView) like the refresh below.
        mContactViewData.getProjectContacts(companyId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The refresh still runs when reading the stored contacts fails, so the
                        // server copy can arrive.
                        refreshAllColleague(companyId);
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        // A null or empty stored list is not passed to the view. Only the refresh
                        // result can then fill it.
                        if (contacts != null && !contacts.isEmpty()) {
                            mView.updateAllColleague(contacts);
                        }
                        // This runs after the stored list is delivered, so a non-empty server
                        // result comes second and replaces it.
                        refreshAllColleague(companyId);
                    }
                });
    }

    @Override
    public void refreshAllColleague(String companyId) {
        mContactViewData.refreshProjectContacts(companyId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>common(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view is told of the failure, whether or not stored contacts were
                        // already shown.
                        mView.updateAllColleagueFailed();
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.updateAllColleague(contacts);
                    }
                });
    }

    @Override
    public void refreshDepartment(String companyId) {
        // The whole department list, unfiltered, for the flat view.
        mCompanyViewData.getDepartmentWithIdList(companyId)
                .compose(this.<List<CompanyDepartment>>bindToDestroyEvent())
                .compose(RxUtil.<List<CompanyDepartment>>common(mView))
                .subscribe(new SimpleSubscriber<List<CompanyDepartment>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateDepartmentFailed();
                    }

                    @Override
                    public void onNext(List<CompanyDepartment> departments) {
                        mView.updateDepartment(departments);
                    }
                });
    }

    /**
     * The top level: the departments without a parent.
     */
    @Override
    public void refreshDepartmentName(String companyId) {
        showDepartmentLevel(mCompanyViewData.getDepartmentWithIdList(companyId)
                .map(new Func1<List<CompanyDepartment>, DepartmentsWithParentDepartmentContacts>() {
                    @Override
                    public DepartmentsWithParentDepartmentContacts call(List<CompanyDepartment> departments) {
                        // The top level carries no contacts, so null is passed for them.
                        return new DepartmentsWithParentDepartmentContacts(childrenOf(departments, null), null);
                    }
                }));
    }

    @Override
    public void getDepartmentsByParentId(String companyId, final SelectDepartment selectDepartment) {
        // zip emits only once both the departments and the contacts of the opened department have
        // arrived. An error from either source fails the whole level, which goes to
        // updateDepartmentFailed.
        showDepartmentLevel(Observable.zip(mCompanyViewData.getDepartmentWithIdList(companyId),
                mContactViewData.getProjectContactsByDepartment(companyId, selectDepartment.departmentName, selectDepartment.departmentId),
                new Func2<List<CompanyDepartment>, ContactStamp, DepartmentsWithParentDepartmentContacts>() {
                    @Override
                    public DepartmentsWithParentDepartmentContacts call(List<CompanyDepartment> departments, ContactStamp contactStamp) {
                        // The sub-departments are those whose parent_id equals the opened
                        // departmentId. The contacts come from the stamp, or are null when no
                        // stamp came back.
                        return new DepartmentsWithParentDepartmentContacts(childrenOf(departments, selectDepartment.departmentId),
                                contactStamp == null ? null : contactStamp.contacts);
                    }
                }));
    }

    /**
     * Searches the stored departments by name or pinyin; the matches of every level come as one
     * list.
     */
    @Override
    public void startDepartmentSearch(String companyId, String departId) {
        // The matches are not filtered by parent, which is why departments of different levels
        // appear together.
        showDepartmentLevel(mContactViewData.getDepartmentsByLocal(companyId, departId)
                .map(new Func1<List<CompanyDepartment>, DepartmentsWithParentDepartmentContacts>() {
                    @Override
                    public DepartmentsWithParentDepartmentContacts call(List<CompanyDepartment> departments) {
                        return new DepartmentsWithParentDepartmentContacts(toSelectDepartments(departments), null);
                    }
                }));
    }

    /**
     * The level loads from refreshDepartmentName, getDepartmentsByParentId and
     * startDepartmentSearch all end here. Success goes to updateDepartmentOnlyName, and failure
     * goes to updateDepartmentFailed.
     */
    private void showDepartmentLevel(Observable<DepartmentsWithParentDepartmentContacts> level) {
        level.compose(this.<DepartmentsWithParentDepartmentContacts>bindToDestroyEvent())
                .compose(RxUtil.<DepartmentsWithParentDepartmentContacts>common(mView))
                .subscribe(new SimpleSubscriber<DepartmentsWithParentDepartmentContacts>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateDepartmentFailed();
                    }

                    @Override
                    public void onNext(DepartmentsWithParentDepartmentContacts departments) {
                        mView.updateDepartmentOnlyName(departments);
                    }
                });
    }

    /**
     * The departments whose parent is the given one; a null parent asks for those with none.
     */
    static List<SelectDepartment> childrenOf(List<CompanyDepartment> departments, String parentId) {
        List<CompanyDepartment> children = new ArrayList<>();
        if (departments != null) {
            for (CompanyDepartment department : departments) {
                // Example: with parentId null or "", departments whose parent_id is null or ""
                // match. With parentId "d1", only parent_id "d1" matches, and a department with a
                // null parent_id does not.
                if (TextUtils.isEmpty(parentId) ? TextUtils.isEmpty(department.parent_id) : parentId.equals(department.parent_id)) {
                    children.add(department);
                }
            }
        }
        return toSelectDepartments(children);
    }

    /**
     * Keeps the input order and copies the name, id and parent id of each department. A null input
     * gives an empty list.
     */
    private static List<SelectDepartment> toSelectDepartments(List<CompanyDepartment> departments) {
        List<SelectDepartment> result = new ArrayList<>();
        if (departments != null) {
            for (CompanyDepartment department : departments) {
                result.add(new SelectDepartment(department.department_name, department.department_id, department.parent_id));
            }
        }
        return result;
    }

    @Override
    public void refreshAllRole(String companyId) {
        // There is no onError override here, so a failure reaches only SimpleSubscriber's handling
        // and no view failure callback.
        mRoleViewData.getRoleContacts(companyId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>common(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> roles) {
                        mView.updateAllRoles(roles);
                    }
                });
    }

    @Override
    public void refreshGroup(String companyId) {
        // Loads only the groups the user has joined, using the same call as
        // CompanyGroupPresenter's joined list.
        mGroupViewData.getJoinedGroup(companyId)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>common(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateGroupFailed();
                    }

                    @Override
                    public void onNext(List<Group> groups) {
                        mView.updateGroup(groups);
                    }
                });
    }

    @Override
    public void refreshSubordinate(String companyId) {
        // Failure leaves the view's list as it was and calls updateSubordinateFailed.
        mContactViewData.getSubordinate(companyId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>common(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateSubordinateFailed();
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.updateSubordinate(contacts);
                    }
                });
    }
}
