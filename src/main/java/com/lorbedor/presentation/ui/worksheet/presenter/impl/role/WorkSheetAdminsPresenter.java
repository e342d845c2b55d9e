/*
 * Loads the members of one worksheet role for an admins view. getUserIds asks WorksheetViewData
 * for the role's user ids in this worksheet. The result passes through the shared view handling
 * from RxUtil.common and is bound to the presenter's destroy event. Each WorkSheetMember that
 * arrives is handed to the view together with the role that was asked for.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetAdminsView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class WorkSheetAdminsPresenter<T extends IWorkSheetAdminsView> extends WorksheetRoleBasePresenter<T> implements IWorkSheetAdminsPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetAdminsPresenter(WorksheetViewData workSheetViewData) {
        super(workSheetViewData);
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getUserIds(String workSheetId, final SummaryRole summaryRole) {
        mWorkSheetViewData.getPageUserIds(workSheetId, 3, summaryRole.roleId
                , 10000, 1)
                .compose(RxUtil.<WorkSheetMember>common(mView))
                .compose(this.<WorkSheetMember>bindToDestroyEvent()).
                subscribe(new SimpleSubscriber<WorkSheetMember>() {
                    @Override
                    public void onNext(WorkSheetMember data) {
                        // summaryRole is final so the anonymous subscriber can capture it; passing
                        // it back lets the view place the members under the role they were
                        // requested for.
                        mView.renderMembers(summaryRole, data);
                    }
                });
    }
}
