/*
 * Turns role-membership edits on an app into calls on APKViewData and reports each success back to
 * the view. Every add, remove and change call uses the same argument layout: app id and role id or
 * ids, then six member slots in a fixed order: contact ids, department ids, job ids, a single
 * project id, department ids including children, and project-role ids. Unused list slots get the
 * "[]" from getEmptyJson, and the project slot is null unless a project id is needed. Each request
 * is composed with RxUtil and bindToDestroyEvent, and its view callback runs only when the stream
 * emits true; errors and false results reach no callback here.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMembersListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;

/**
 * Generic over the view type, so mView offers the IAppRoleMembersListView methods that each
 * success branch calls.
 */
public class AppRoleMembersListPresenter<T extends IAppRoleMembersListView> extends BasePresenter<T> implements IAppRoleMembersListPresenter {

    /**
     * Data source for every role, owner and quit request in this presenter.
     */
    private final APKViewData mApkViewData;
    /**
     * Used only by getCompanyById.
     */
    private final CompanyViewData mCompanyViewData;

    public AppRoleMembersListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }
    
    /**
     * contactIds goes into the contact slot unchanged, unlike addRoleMembers, which builds its
     * JSON from Contact objects; the same string is handed back to removeRoleMembersSuccess.
     */
    @Override
    public void removeRoleMembers(String appId, String appRoleId, final String contactIds) {
        mApkViewData.removeRoleMembers(
                appId,
                appRoleId,
                contactIds,
                getEmptyJson(),
                getEmptyJson(),
                null,
                getEmptyJson(),
                getEmptyJson()
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    // Left empty, so a failed removal leaves the view as it was and no callback
                    // here reports it.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result is treated like no result: the view is not told to remove
                        // anything.
                        if (aBoolean) {
                            mView.removeRoleMembersSuccess(contactIds);
                        }
                    }
                });
    }

    /**
     * isIncludeChildren picks the slot for departmentIds. When true, the ids go in the children
     * slot and the plain department slot gets null. When false, the ids go in the plain slot and
     * the children slot gets "[]". projectIds fills the project slot as given. Example: ids X with
     * isIncludeChildren true gives contacts "[]", departments null, jobs "[]", project projectIds,
     * children X, project roles "[]".
     */
    @Override
    public void removeDepartmentMembers(String appId, String appRoleId, final String departmentIds, final String projectIds, boolean isIncludeChildren) {
        mApkViewData.removeRoleMembers(
                appId,
                appRoleId,
                getEmptyJson(),
                isIncludeChildren ? null : departmentIds,
                getEmptyJson(),
                projectIds,
                isIncludeChildren ? departmentIds : getEmptyJson(),
                getEmptyJson()
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.removeRoleDepartmentSuccess(departmentIds, projectIds);
                        }
                    }
                });
    }

    /**
     * jobIds fills the job slot as given; the project slot is null and every other list slot is
     * "[]".
     */
    @Override
    public void removeJobMembers(String appId, String appRoleId, final String jobIds) {
        mApkViewData.removeRoleMembers(
                appId,
                appRoleId,
                getEmptyJson(),
                getEmptyJson(),
                jobIds,
                null,
                getEmptyJson(),
                getEmptyJson()
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.removeRoleJobSuccess(jobIds);
                        }
                    }
                });
    }

    /**
     * projectRoleIds fills the last slot, the same slot that addProjectRoles and
     * changeProjectRolesRole use for project-role ids.
     */
    @Override
    public void removeProjectRoleMembers(String appId, String appRoleId, final String projectRoleIds) {
        mApkViewData.removeRoleMembers(
                appId,
                appRoleId,
                getEmptyJson(),
                getEmptyJson(),
                getEmptyJson(),
                null,
                getEmptyJson(),
                projectRoleIds
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.removeProjectRoleSuccess(projectRoleIds);
                        }
                    }
                });
    }

    /**
     * Only member.contactId is sent, so member must be non-null; updateAppOwnerSuccess receives
     * the whole Contact object.
     */
    @Override
    public void updateAppOwner(String appId, final Contact member) {
        mApkViewData.updateAppOwner(appId, member.contactId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateAppOwnerSuccess(member);
                        }
                    }
                });
    }

    /**
     * Moves one contact from originRoleId to targetRoleId. The single id is wrapped in a list so
     * that Gson yields a JSON array, matching the array form of the other slots; contactId "c1"
     * becomes ["c1"].
     */
    @Override
    public void changeRole(String appId, String originRoleId, String targetRoleId, final AppRole.AppRoleMember member) {
        List<String> contactIds = new ArrayList<>();
        contactIds.add(member.contactId);

        mApkViewData.changeRole(
                appId,
                originRoleId,
                targetRoleId,
                new Gson().toJson(contactIds),
                getEmptyJson(),
                getEmptyJson(),
                null,
                getEmptyJson(),
                getEmptyJson()
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeRoleSuccess(member);
                        }
                    }
                });
    }

    /**
     * Moves one department, or the whole organization, to targetRoleId, choosing the slots the
     * same way addRoleDepartments does for a single entry.
     */
    @Override
    public void changeDepartmentRole(String appId, String originRoleId, String targetRoleId, final SelectDepartment department, String projectId, boolean isIncludeChildren) {
        List<String> departmentIds = new ArrayList<>();
        boolean isSelectAllGroup = false;
        // A department whose id equals projectId stands for the whole organization, so it goes in
        // the project slot instead of the id lists. A non-null department needs a non-null
        // departmentId, since equals is called on it.
        if (department != null && department.departmentId.equals(projectId)) {
            isSelectAllGroup = true;
        } else{
            if (department != null) {
                departmentIds.add(department.departmentId);
            }
        }

        // The list is empty only when department is null or the whole-organization case applies;
        // both give "[]". Example: department "d7" with isIncludeChildren false gives department
        // slot ["d7"], children slot "[]" and project slot null. Department "p1" with projectId
        // "p1" gives "[]" in both id slots and "p1" in the project slot.
        String ids = departmentIds.size() > 0 ? new Gson().toJson(departmentIds) : getEmptyJson();
        // Copied into a final local because isSelectAllGroup is reassigned above and so cannot be
        // captured by the anonymous subscriber.
        final boolean isSelectAllGroupFinal = isSelectAllGroup;

        mApkViewData.changeRole(
                appId,
                originRoleId,
                targetRoleId,
                getEmptyJson(),
                isIncludeChildren ? getEmptyJson() : ids,
                getEmptyJson(),
                isSelectAllGroup ? projectId : null,
                isIncludeChildren ? ids : getEmptyJson(),
                getEmptyJson()
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeDepartmentRoleSuccess(department, isSelectAllGroupFinal);
                        }
                    }
                });
    }

    /**
     * Uses the same single-item wrapping as changeRole, with companyJob.job_id in the job slot;
     * companyJob must be non-null.
     */
    @Override
    public void changeJobRole(String appId, String originRoleId, String targetRoleId, final CompanyJob companyJob) {
        List<String> jobIds = new ArrayList<>();
        jobIds.add(companyJob.job_id);

        mApkViewData.changeRole(
                appId,
                originRoleId,
                targetRoleId,
                getEmptyJson(),
                getEmptyJson(),
                new Gson().toJson(jobIds),
                null,
                getEmptyJson(),
                getEmptyJson()
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeJobRoleSuccess(companyJob);
                        }
                    }
                });
    }

    /**
     * roleId is the origin role. projectRole.mOrganizeId is wrapped as a one-element JSON array in
     * the project-role slot.
     */
    @Override
    public void changeProjectRolesRole(String appId, String roleId, String targetRoleId, ProjectRole projectRole) {
        List<String> projectRoleIds = new ArrayList<>();
        projectRoleIds.add(projectRole.mOrganizeId);

        mApkViewData.changeRole(
                appId,
                roleId,
                targetRoleId,
                getEmptyJson(),
                getEmptyJson(),
                getEmptyJson(),
                null,
                getEmptyJson(),
                new Gson().toJson(projectRoleIds)
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeProjectRoleSuccess(projectRole);
                        }
                    }
                });

    }
    
    /**
     * Leaves the app given by appDetailData.appId within appDetailData.projectId, using
     * commonWithDialogDelay instead of commonWithDialog.
     */
    @Override
    public void quitApp(final AppDetailData appDetailData) {
        mApkViewData.quitApp(
                appDetailData.appId,
                appDetailData.projectId
        )
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Both events are posted before finishView. EventRefreshAppsList carries
                        // no data, while EventRoleExitApp carries the app id that was left.
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            MDEventBus.getBus().post(new EventRoleExitApp(appDetailData.appId));
                            mView.finishView();
                        }
                    }
                });
    }

    /**
     * A null contacts list still sends the request with "[]" in the contact slot, and
     * addRoleMemberSuccess then receives null. Example: contacts with ids "a" and "b" give
     * ["a","b"].
     */
    @Override
    public void addRoleMembers(final String appId, final String appRoleId, final List<Contact> contacts) {
        List<String> contactIds = new ArrayList<>();
        if (contacts != null) {
            for (Contact contact : contacts) {
                contactIds.add(contact.contactId);
            }
        }
        mApkViewData.addRoleMembers(
                appId,
                appRoleId,
                new Gson().toJson(contactIds),
                getEmptyJson(),
                getEmptyJson(),
                null,
                getEmptyJson(),
                getEmptyJson()
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.addRoleMemberSuccess(contacts);
                        }
                    }
                });
    }

    /**
     * Unlike removeDepartmentMembers, the unused department slot gets "[]" rather than null,
     * whichever way isIncludeChildren goes.
     */
    @Override
    public void addRoleDepartments(String appId, final String appRoleId, final ArrayList<SelectDepartment> selectedDepartments, String projectId, final boolean isIncludeChildren) {
        List<String> departmentIds = new ArrayList<>();
        boolean isSelectAllGroup = false;
        if (selectedDepartments != null) {
            Iterator<SelectDepartment> it = selectedDepartments.iterator();
            while (it.hasNext()) {
                SelectDepartment selectDepartment = it.next();
                // Only an entry whose id equals a non-empty projectId marks the whole organization.
                // That entry is removed, and the project slot carries the projectId.
                if (!TextUtils.isEmpty(projectId) && projectId.equals(selectDepartment.departmentId)) {
                    isSelectAllGroup = true;
                    // Iterator.remove is needed because removing through the list inside the loop
                    // would throw ConcurrentModificationException. It edits the caller's
                    // selectedDepartments, so the list later given to addRoleDepartmentsSuccess no
                    // longer holds the whole-organization entry. Example: projectId "p1" and
                    // selection [p1, d2] give ids ["d2"], list [d2] and project slot "p1".
                    it.remove();
                } else {
                    departmentIds.add(selectDepartment.departmentId);
                }
            }
        }
        final boolean isSelectAllGroupFinal = isSelectAllGroup;
        // When isIncludeChildren is true, the serialized ids go in the children slot; otherwise
        // they go in the plain department slot. An empty id list still serializes to "[]".
        mApkViewData.addRoleMembers(
                appId,
                appRoleId,
                getEmptyJson(),
                isIncludeChildren ? getEmptyJson() : new Gson().toJson(departmentIds),
                getEmptyJson(),
                isSelectAllGroup ? projectId : null,
                isIncludeChildren ? new Gson().toJson(departmentIds) : getEmptyJson(),
                getEmptyJson()
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.addRoleDepartmentsSuccess(selectedDepartments, isSelectAllGroupFinal, isIncludeChildren);
                        }
                    }
                });
    }


    /**
     * Collects each job_id in list order. A null jobs list sends "[]" and passes null to
     * addJobsSuccess.
     */
    @Override
    public void addJobs(String appId, final String appRoleId, final ArrayList<CompanyJob> jobs) {
        List<String> jobIds = new ArrayList<>();
        if (jobs != null) {
            for (CompanyJob companyJob : jobs) {
                jobIds.add(companyJob.job_id);
            }
        }
        mApkViewData.addRoleMembers(
                appId,
                appRoleId,
                getEmptyJson(),
                getEmptyJson(),
                new Gson().toJson(jobIds),
                null,
                getEmptyJson(),
                getEmptyJson()
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.addJobsSuccess(jobs);
                        }
                    }
                });
    }

    /**
     * Each ProjectRole adds its mOrganizeId to the last slot; the view's success callback here is
     * named addProjectRoles.
     */
    @Override
    public void addProjectRoles(String appId, final String appRoleId, ArrayList<ProjectRole> projectRoles) {
        List<String> projectRoleIds = new ArrayList<>();
        if (projectRoles != null) {
            for (ProjectRole projectRole : projectRoles) {
                projectRoleIds.add(projectRole.mOrganizeId);
            }
        }
        // The same list as projectRoles, not a copy, held in a final local so the subscriber can
        // capture it.
        final ArrayList<ProjectRole> finalProjectRoles = projectRoles;
        mApkViewData.addRoleMembers(
                appId,
                appRoleId,
                getEmptyJson(),
                getEmptyJson(),
                getEmptyJson(),
                null,
                getEmptyJson(),
                new Gson().toJson(projectRoleIds)
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.addProjectRoles(finalProjectRoles);
                        }
                    }
                });
    }

    /**
     * Uses mCompanyViewData instead of the app data source, and SimpleSubscriber, so only onNext
     * is overridden; the CompanySetting is rendered as received.
     */
    @Override
    public void getCompanyById(String projectId) {
        mCompanyViewData.getCompanyById(projectId)
                .compose(RxUtil.<CompanySetting>commonWithDialogDelay(mView))
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.renderCompanySetting(companySetting);
                    }
                });
    }

    /**
     * Returns the JSON empty array that fills every unused list slot in the requests above.
     */
    public String getEmptyJson() {
        return "[]";
    }
}
