/*
 * Presents the worksheet view editor. It saves, copies and deletes a worksheet view and loads a
 * template for editing, each through one WorksheetViewData call whose result goes to the attached
 * view. Every call follows the same path: the data observable gets an RxUtil dialog transformer
 * and bindToDestroyEvent, then a subscriber forwards a non-null result to one
 * IAddWorkSheetViewView callback. The only own state is the WorksheetViewData given to the
 * constructor. mView comes from BasePresenter and is read both when the chain is built and when
 * results arrive.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetViewView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.Collections;

import rx.Subscriber;

public class AddWorkSheetViewPresenter<T extends IAddWorkSheetViewView> extends BasePresenter<T> implements IAddWorkSheetViewPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public AddWorkSheetViewPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void saveWorksheetView(final String viewId, String name, int sortType, final String worksheetId, String hideControlIds,
                                  String filters, String sortCid, String appId, boolean unRead, String coverCid, boolean isCustomDisplay,
                                  String displayControls, int viewType, String viewControl, int coverType, boolean showControlName,
                                  String moreSort, String advancedSetting) {
        // A null id becomes an empty string so the data layer never receives null and the equals
        // check in onNext cannot throw. This local copy is also what the anonymous subscriber
        // captures.
        String finalViewId = viewId == null ? "" : viewId;
        mWorkSheetViewData.saveWorksheetView(finalViewId, name, sortType, worksheetId, hideControlIds, filters, sortCid, appId,
                unRead, coverCid, isCustomDisplay, displayControls, viewType, viewControl, coverType, showControlName,
                moreSort, advancedSetting)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetView workSheetView) {
                        if (workSheetView != null) {
                            // Update and add are told apart by the returned id. If it matches the
                            // id sent, updateViewSuccess is called; otherwise the result counts as
                            // a new view. Example: viewId null becomes "", the reply carries
                            // viewId "v1", "".equals("v1") is false, so addViewSuccess is called.
                            if (finalViewId.equals(workSheetView.viewId)) {
                                mView.updateViewSuccess(workSheetView);
                            } else {
                                mView.addViewSuccess(workSheetView);
                            }
                        }
                    }
                });
    }

    @Override
    public void getTemplateIntoEdit(String templateId) {
        mWorkSheetViewData.getWorksheetTemplateFiled(templateId).compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorksheetTemplateEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorksheetTemplateEntity worksheetTemplateEntity) {
                if (worksheetTemplateEntity != null) {
                    // Controls are sorted in place by their natural ordering before the view sees
                    // them, so their element type must be Comparable. A null or empty list skips
                    // the sort, but the entity is still passed to updateTemplateEntity.
                    if (worksheetTemplateEntity.mControls != null && worksheetTemplateEntity.mControls.size() > 0) {
                        Collections.sort(worksheetTemplateEntity.mControls);
                    }
                    mView.updateTemplateEntity(worksheetTemplateEntity);
                }
            }
        });
    }

    @Override
    public void copyWorksheetView(String viewId, String appId) {
        mWorkSheetViewData.copyWorksheetView(viewId, appId).compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetView>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetView workSheetView) {
                if (workSheetView != null) {
                    mView.copyViewSuccess(workSheetView);
                }
            }
        });
    }

    @Override
    public void deleteWorksheetView(final WorkSheetView workSheetView, String appId) {
        // workSheetView is dereferenced here, when the chain is built, so it must be non-null. The
        // same object, not a server copy, is handed back to deleteViewSuccess.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId, appId).compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<Boolean>(){
            @Override
            public void onNext(Boolean aBoolean) {
                // Only a true result reaches the view; false leaves it unchanged.
                if (aBoolean) {
                    mView.deleteViewSuccess(workSheetView);
                }
            }
        });
    }
}
