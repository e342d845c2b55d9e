/*
 * Loads the worksheet industry list from WorksheetViewData and hands it to the view's
 * loadWorksheetTemplate, after inserting a commonly-used entry at the front.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Func1;

public class AddWorksheetPresenter<T extends IAddWorksheetView> extends BasePresenter<T> implements IAddWorksheetPresenter {

    private WorksheetViewData mViewData;

    @Inject
    public AddWorksheetPresenter(WorksheetViewData viewData) {
        mViewData = viewData;
    }

    @Override
    public void getWorksheetTemplate() {
        // The RxUtil error and loading-dialog transformers are composed before the map, so the
        // items they see do not yet include the added entry.
        mViewData.getWorksheetIndustry().compose(bindToDestroyEvent())
                .compose(RxUtil.<ArrayList<IndustryEntity>>applyAsySchedulers())
                .compose(RxUtil.<ArrayList<IndustryEntity>>error(mView))
                .compose(RxUtil.<ArrayList<IndustryEntity>>loadingDialog(mView))
                .map(new Func1<ArrayList<IndustryEntity>, ArrayList<IndustryEntity>>() {
                    @Override
                    public ArrayList<IndustryEntity> call(ArrayList<IndustryEntity> dataArrayList) {
                        // The map adds to the list it receives instead of building a new one.
                        // Example: [Retail, Finance] arrives and the view gets [commonly used,
                        // Retail, Finance]. The new entity has only mIndustryName set, from
                        // R.string.commonly_used.
                        IndustryEntity industryEntity = new IndustryEntity();
                        industryEntity.mIndustryName = getString(R.string.commonly_used);
                        dataArrayList.add(0, industryEntity);
                        return dataArrayList;
                    }
                })
                .subscribe(new SimpleSubscriber<ArrayList<IndustryEntity>>() {
                    @Override
                    public void onNext(ArrayList<IndustryEntity> data) {
                        mView.loadWorksheetTemplate(data);
                    }
                });
    }
}
