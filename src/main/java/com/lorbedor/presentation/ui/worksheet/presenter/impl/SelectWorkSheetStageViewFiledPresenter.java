/*
 * Loads a worksheet template by id and opens the field editor with it. The controls are sorted in
 * place with their natural ordering before the entity reaches the view. A null template produces
 * no view call. The intoEditActivity flag is passed through untouched for the view to act on.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetStageViewFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;

import rx.Subscriber;

public class SelectWorkSheetStageViewFiledPresenter<T extends ISelectWorkSheetStageViewFiledView> extends BasePresenter<T> implements ISelectWorkSheetStageViewFiledPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public SelectWorkSheetStageViewFiledPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getTemplateIntoEdit(String templateId, final boolean intoEditActivity) {

        // Uses the delayed-dialog loading wrapper and unsubscribes when the presenter is
        // destroyed.
        mWorkSheetViewData.getWorksheetTemplateFiled(templateId)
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
                        if(worksheetTemplateEntity != null){
                            // The guard skips sorting for a null or empty list. Collections.sort
                            // relies on WorksheetTemplateControl's Comparable ordering and
                            // reorders the entity's own list, so the view receives the sorted
                            // controls.
                            if(worksheetTemplateEntity.mControls != null && worksheetTemplateEntity.mControls.size() > 0){
                                Collections.sort(worksheetTemplateEntity.mControls);
                            }
                            mView.intoEditFiledActivity(worksheetTemplateEntity, intoEditActivity);
                        }
                    }

                });
    }
}
