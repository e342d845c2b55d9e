/*
 * Loads a worksheet's template fields and opens the field editor with them, passing through
 * whether a click triggered the load.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCalendarViewColorFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;

import rx.Subscriber;

public class SelectCalendarViewColorFiledPresenter<T extends ISelectCalendarViewColorFiledView> extends BasePresenter<T> implements ISelectCalendarViewColorFiledPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public SelectCalendarViewColorFiledPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getTemplateIntoEdit(String worksheetId, final boolean isClick) {
        mWorkSheetViewData.getWorksheetTemplateFiled(worksheetId)
                .compose(RxUtil.<WorksheetTemplateEntity>commonWithDialogDelay(mView))
                .compose(this.<WorksheetTemplateEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorksheetTemplateEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorksheetTemplateEntity worksheetTemplateEntity) {
                        // A null template is ignored, and the editor is not opened.
                        if (worksheetTemplateEntity != null) {
                            if (worksheetTemplateEntity.mControls != null && worksheetTemplateEntity.mControls.size() > 0) {
                                // Controls are sorted by their own natural ordering before the
                                // editor receives them. A null or empty control list is passed on
                                // as it is.
                                Collections.sort(worksheetTemplateEntity.mControls);
                            }
                            mView.intoEditFiledActivity(worksheetTemplateEntity, isClick);
                        }
                    }
                });
    }
}
