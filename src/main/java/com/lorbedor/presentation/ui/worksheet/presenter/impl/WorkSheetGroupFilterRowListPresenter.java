/*
 * Fetches the permission data of one worksheet view, identified by app, sheet and view id, and
 * hands it to the view. The request shows a dialog through RxUtil.commonWithDialog and is bound to
 * the destroy event. No state is kept between calls.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGroupFilterRowListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGroupFilterRowListView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class WorkSheetGroupFilterRowListPresenter<T extends IWorkSheetGroupFilterRowListView> extends BasePresenter<T> implements IWorkSheetGroupFilterRowListPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetGroupFilterRowListPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getNewViewPermission(String appId, String sheetId, String viewId) {
        mWorkSheetViewData.getWorkSheetViewPermission(appId, sheetId, viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetViewPermissionData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData response) {
                        // A null result leaves the view untouched. onError is not overridden here,
                        // so SimpleSubscriber's own handling applies to failures.
                        if (response != null) {
                            mView.renderNewViewPermissionIntoBatch(response);
                        }
                    }
                });
    }
}
