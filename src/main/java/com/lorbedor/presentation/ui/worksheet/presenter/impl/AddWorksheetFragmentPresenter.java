/*
 * Loads the list of worksheet choices shown when adding a worksheet and passes it to the view's
 * loadTemplates. With no worksheet id it shows recently used worksheets led by an empty-worksheet
 * entry. With an id it shows the worksheets of the first template group the data layer returns.
 * Both branches compose the same transformers in the same order: destroy binding, RxUtil
 * schedulers, loading view, then error handling.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddWorksheetFragmentPresenter<T extends IAddWorksheetFragmentView> extends BasePresenter<T> implements IAddWorksheetFragmentPresenter {

    private final WorksheetViewData mWorksheetViewData;

    @Inject
    public AddWorksheetFragmentPresenter(WorksheetViewData worksheetViewData) {
        mWorksheetViewData = worksheetViewData;
    }

    @Override
    public void getWorksheetTemplates(String worksheetId, String projectId) {
        // TextUtils.isEmpty treats null and "" alike, so both take the last-used branch.
        if (TextUtils.isEmpty(worksheetId)) {
            mWorksheetViewData.getLastUseWorksheet().compose(bindToDestroyEvent())
                    .compose(RxUtil.<ArrayList<WorkSheet>>applyAsySchedulers())
                    .compose(RxUtil.<ArrayList<WorkSheet>>loadingView(mView))
                    .compose(RxUtil.<ArrayList<WorkSheet>>error(mView))
                    .subscribe(new SimpleSubscriber<ArrayList<WorkSheet>>() {
                        @Override
                        public void onNext(ArrayList<WorkSheet> dataArrayList) {
                            // The empty-worksheet entry always sits at index 0, whatever the
                            // server returns. Example: a reply of [A, B] becomes [empty, A, B],
                            // and a null or empty reply becomes a fresh list holding only [empty].
                            // Only the entry's name is set, from the empty_worksheet string
                            // resource.
                            if (dataArrayList != null && !dataArrayList.isEmpty()) {
                                WorkSheet workSheetData = new WorkSheet();
                                workSheetData.name = getString(R.string.empty_worksheet);
                                dataArrayList.add(0, workSheetData);
                                mView.loadTemplates(dataArrayList);
                            } else {
                                ArrayList<WorkSheet> workSheetArrayList = new ArrayList<>();
                                WorkSheet workSheetData = new WorkSheet();
                                workSheetData.name = getString(R.string.empty_worksheet);
                                workSheetArrayList.add(0, workSheetData);
                                mView.loadTemplates(workSheetArrayList);
                            }
                        }
                    });
        } else {
            mWorksheetViewData.getTemplateWorksheets(worksheetId).compose(bindToDestroyEvent())
                    .compose(RxUtil.<ArrayList<WorkSheetData>>applyAsySchedulers())
                    .compose(RxUtil.<ArrayList<WorkSheetData>>loadingView(mView))
                    .compose(RxUtil.<ArrayList<WorkSheetData>>error(mView))
                    .subscribe(new SimpleSubscriber<ArrayList<WorkSheetData>>() {
                        @Override
                        public void onNext(ArrayList<WorkSheetData> dataArrayList) {
                            // Only the first WorkSheetData's worksheets are shown and later
                            // elements are ignored. An empty or null reply calls showError(null)
                            // instead of loading anything.
                            if (dataArrayList != null && !dataArrayList.isEmpty()) {
                                mView.loadTemplates(dataArrayList.get(0).worksheets);
                            } else {
                                mView.showError(null);
                            }
                        }
                    });
        }
    }

    private void addCommonTemplate(ArrayList<WorkSheetData> dataArrayList) {
    }
}
