/*
 * Fragment that shows a paged list of a row's worksheet log entries through the load-more base
 * class. initInjector builds the worksheet Dagger component to fill mPresenter, then lets Bundler
 * copy the mWorkSheetId and mRowId arguments into fields, and passes both to the presenter that
 * the base class drives for loading.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetLogAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowLogView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

public class WorkSheetRowLogFragment extends BaseLoadMoreFragment<WorkSheetLogVm> implements IWorkSheetRowLogView {

    @Inject
    IWorkSheetLogPresenter mPresenter;

    @Arg
    String mWorkSheetId;
    @Arg
    String mRowId;

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new WorkSheetLogAdapterItem();
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Bundler.inject has to follow Dagger injection because the ids are pushed into
        // mPresenter, which must already exist; ids absent from the arguments stay null.
        Bundler.inject(this);
        // Exceptions from the setters are only printed, and setup continues either way.
        try {
            mPresenter.setWorkSheetId(mWorkSheetId);
            mPresenter.setRowId(mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isLazyLoad() {
        // Returns false to opt out of the base class's lazy loading.
        return false;
    }

}
