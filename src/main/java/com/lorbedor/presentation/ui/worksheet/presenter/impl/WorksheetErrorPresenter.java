/*
 * Sends a request to join one worksheet through WorksheetViewData. On an emitted result it shows a
 * toast asking the user to wait and finishes the view. Scheduling, the cancelable loading dialog
 * and error display come from the RxUtil transformers.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class WorksheetErrorPresenter<T extends IBaseView> extends BasePresenter<T> implements IWorksheetErrorPresenter {

    private WorksheetViewData mWorksheetViewData;

    public WorksheetErrorPresenter(WorksheetViewData worksheetViewData) {
        mWorksheetViewData = worksheetViewData;
    }

    @Override
    public void applyJoinWorksheet(String worksheetId) {
        mWorksheetViewData.applyJoinWorksheet(worksheetId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        util().toastor().showToast(R.string.apply_success_wait);
                        mView.finishView();
                    }
                });
    }
}
