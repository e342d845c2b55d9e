/*
 * Forwards view-management requests to a WorksheetViewData source and turns each result into a
 * view call or an event-bus post. Each method builds the same Rx chain: the data call, an RxUtil
 * transformer given mView, a binding to the presenter's destroy event, then a SimpleSubscriber
 * whose onNext handles the result. Sorting posts EventSortViews on MDEventBus instead of calling
 * the view, deletion calls mView.deleteViewSuccess, and the detail fetch hands the WorkSheetDetail
 * to mView.renderWorkSheetDetail. mView is read both when each chain is built and again inside
 * onNext.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSortViews;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetViewsView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class WorkSheetViewsPresenter<T extends IWorkSheetViewsView> extends BasePresenter<T> implements IWorkSheetViewsPresenter {

    /**
     * Single data source for all three operations, fixed at construction.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetViewsPresenter(WorksheetViewData worksheetViewData) {
        this.mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void sortWorksheetView(String viewIds, final String worksheetId, String projectId) {
        mWorkSheetViewData
                .sortWorksheetView(viewIds, worksheetId, projectId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // aBoolean is unboxed, so a null emission would throw
                        // NullPointerException; the event is posted only on true, and false
                        // produces no reaction here.
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventSortViews(worksheetId));
                        }
                    }
                });
    }

    @Override
    public void deleteWorksheetView(final WorkSheetView workSheetView, String projectId) {
        // workSheetView.viewId is read before the chain starts, so a null workSheetView fails at
        // once; the same captured object is handed back unchanged to deleteViewSuccess. Unlike the
        // other two methods, this one uses the commonWithDialogDelay transformer.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId, projectId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.deleteViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void getWrokSheetDetail(String workSheetId, String projectId) {
        // Passes two true flags along with the ids; every emitted detail goes straight to
        // renderWorkSheetDetail without a null check.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, projectId, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }
                });
    }
}
