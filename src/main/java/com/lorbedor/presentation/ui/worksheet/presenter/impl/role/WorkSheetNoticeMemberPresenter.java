/*
 * Backs the view that manages a worksheet's notice members, with two loads. getUserIds fetches the
 * user ids of one role and renders them. getPermission fetches the worksheet's role summaries,
 * picks the first role of type 3, and requests that role's permissions. The chosen role travels
 * from the flatMap step to the subscriber through a one-element array, so the view receives the
 * role (if any) first and then the permission list. Removing, adding and re-roling members come
 * from WorksheetRoleBasePresenter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetNoticeMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class WorkSheetNoticeMemberPresenter<T extends IWorkSheetNoticeMemberView> extends WorksheetRoleBasePresenter<T> implements IWorkSheetNoticeMemberPresenter {

    private WorksheetViewData mWorkSheetViewData;

    public WorkSheetNoticeMemberPresenter(WorksheetViewData workSheetViewData) {
        super(workSheetViewData);
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getUserIds(String workSheetId, SummaryRole summaryRole) {
        // Unlike the admins view, the view is given only the members and not the role they belong
        // to.
        mWorkSheetViewData.getPageUserIds(workSheetId, 3, summaryRole.roleId
                , 10000, 1)
                .compose(RxUtil.<WorkSheetMember>common(mView))
                .compose(this.<WorkSheetMember>bindToDestroyEvent()).
                subscribe(new SimpleSubscriber<WorkSheetMember>() {
                    @Override
                    public void onNext(WorkSheetMember data) {
                        mView.renderMembers(data);
                    }
                });
    }

    @Override
    public void getPermission(String worksheetId) {
        // The holder is final so the anonymous Func1 can write it and the subscriber can read it.
        // It remains null if no role has type 3.
        final SummaryRole[] pickedRole = new SummaryRole[1];
        mWorkSheetViewData.getEntitySummaryRole(3, worksheetId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        // If the loop finds nothing, getRolePermissions is called with these empty
                        // and zero values.
                        String roleId = "";
                        String entityId = "";
                        int entityType = 0;
                        // Only the first role of type 3 is used
                        for (SummaryRole summaryRole : summaryRoles) {
                            if (summaryRole.roleType != 3) {
                                continue;
                            }
                            roleId = summaryRole.roleId;
                            entityId = summaryRole.entityId;
                            entityType = summaryRole.entityType;
                            // The summary is changed by addDefaultPermission before being handed
                            // to the view. The view receives it on the subscriber's thread in onNext.
                            summaryRole.addDefaultPermission();
                            pickedRole[0] = summaryRole;
                            break;
                        }
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, entityType);
                    }
                })
                .compose(RxUtil.<ArrayList<Integer>>applyAsySchedulers())
                .compose(RxUtil.<ArrayList<Integer>>loadingDialog(mView))
                .compose(RxUtil.<ArrayList<Integer>>error(mView))
                .compose(this.<ArrayList<Integer>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> roleIds) {
                        // Guards the case where no type-3 role exists, so only loadRolePermissions
                        // runs.
                        if (pickedRole[0] != null) {
                            mView.loadSummaryRole(pickedRole[0]);
                        }
                        mView.loadRolePermissions(roleIds);
                    }
                });
    }

}
