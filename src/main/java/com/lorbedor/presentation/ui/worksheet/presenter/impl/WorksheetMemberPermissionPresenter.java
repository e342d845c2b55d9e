/*
 * Loads and edits the permission settings of one role on a worksheet. getMemberPermission fetches
 * the entity's summary roles and picks the first one whose roleType is 3. It then chains into a
 * fetch of that role's permission ids, and a one-slot array carries the chosen role out of the
 * flatMap so onNext can hand both the role and the ids to the view. editRolePermission flattens a
 * role's permission types into a comma-separated id string, minus three fixed ids, and sends it
 * back. Both requests share async schedulers, a loading dialog, error handling and a binding to
 * the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetMemberPermissionView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class WorksheetMemberPermissionPresenter<T extends IWorksheetMemberPermissionView> extends BasePresenter<T> implements IWorksheetMemberPermissionPresenter {

    private WorksheetViewData mViewData;

    public WorksheetMemberPermissionPresenter(WorksheetViewData viewData) {
        mViewData = viewData;
    }


    @Override
    public void getMemberPermission(String worksheetId) {
        // A final one-element array lets the anonymous flatMap function record the role it picked,
        // since it cannot assign a captured local; the slot stays null when no role matches.
        final SummaryRole[] loadedRole = new SummaryRole[1];
        mViewData.getEntitySummaryRole(3, worksheetId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        String roleId = "";
                        String entityId = "";
                        // These defaults reach getRolePermissions unchanged when no role of type 3
                        // is in the list, so the permission request is still made, with empty ids
                        // and entity type 0.
                        int entityType = 0;
                        // Only the first role of type 3 is loaded
                        for (SummaryRole summaryRole : summaryRoles) {
                            if (summaryRole.roleType == 3) {
                                roleId = summaryRole.roleId;
                                entityId = summaryRole.entityId;
                                entityType = summaryRole.entityType;
                                // addDefaultPermission is called on the chosen role before it is
                                // stored, so whatever it changes is already in place when the view
                                // receives the role.
                                summaryRole.addDefaultPermission();
                                // The role is kept here and handed to the view in onNext,
                                // which runs on the main thread.
                                loadedRole[0] = summaryRole;
                                break;
                            }
                        }
                        return mViewData.getRolePermissions(roleId, entityId, entityType);
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(this.<ArrayList<Integer>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> strings) {
                        // The slot is null when no role of type 3 was found; in that case only the
                        // permission ids reach the view.
                        if (loadedRole[0] != null) {
                            mView.loadSummaryRole(loadedRole[0]);
                        }
                        mView.loadRolePermissions(strings);
                    }
                });
    }

    @Override
    public void editRolePermission(String worksheetId, SummaryRole summaryRole) {
        StringBuilder builder = new StringBuilder();
        // Every permission id except 302102, 303102 and 304102 is appended with a trailing comma;
        // for example, ids 1, 302102 and 5 build "1,5,", which is then trimmed to "1,5".
        for (PermissionType permissionType : summaryRole.permissionTypes) {
            if (permissionType.typePermissionId != 302102
                    && permissionType.typePermissionId != 303102
                    && permissionType.typePermissionId != 304102) {
                builder.append(permissionType.typePermissionId);
                builder.append(",");
            }
        }
        // The substring removes the trailing comma. If every id was filtered out or the list was
        // empty, the builder is empty and an empty string is sent.
        mViewData.editRolePermission(summaryRole.roleId, "普通成员", worksheetId, builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "")
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean from the edit call is passed to the view unchanged.
                        mView.showActionResult(aBoolean);
                    }
                });
    }
}
