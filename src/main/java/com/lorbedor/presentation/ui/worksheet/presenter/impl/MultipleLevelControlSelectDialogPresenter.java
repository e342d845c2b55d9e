/*
 * Loads a worksheet's detail for a dialog and passes it to the view's renderDetail. The request
 * goes through RxUtil.common with the view and is bound to the base presenter's destroy event, and
 * the subscriber only handles the emitted detail.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IMultipleLevelControlSelectDialogView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class MultipleLevelControlSelectDialogPresenter<T extends IMultipleLevelControlSelectDialogView> extends BasePresenter<T>
        implements IMultipleLevelControlSelectDialogPresenter {

    private final WorksheetViewData mWorkSheetViewdata;

    public MultipleLevelControlSelectDialogPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewdata = workSheetViewData;
    }

    @Override
    public void getWorkSheetDetail(String appId, String mWorkSheetId) {
        // The worksheet id goes first and the app id third, the reverse of this method's own
        // parameter order. The last flag is true here, whereas EditFiledPresenter passes false.
        mWorkSheetViewdata.getAppWorkSheetDetailInfo(mWorkSheetId, true, appId, true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderDetail(workSheetDetail);
                    }
                });
    }
}
