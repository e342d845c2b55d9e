/*
 * Shows a paged log list for one worksheet row, built on the load-more base activity. initInjector
 * builds the component to inject mPresenter, then Bundler.inject copies the mWorkSheetId and
 * mRowId launch arguments. onBeforeLoadData hands both ids to the presenter so it knows which
 * row's log to fetch. createItem renders every entry with WorkSheetLogAdapterItem.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetLogAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowLogView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

public class WorkSheetRowLogActivity extends BaseLoadMoreActivity<WorkSheetLogVm> implements IWorkSheetRowLogView {

    @Inject
    IWorkSheetLogPresenter mPresenter;

    @Arg
    String mWorkSheetId;

    @Arg
    String mRowId;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after Dagger injection; the @Arg fields stay null until this reads them from the
        // launch extras, and onBeforeLoadData passes them straight to the presenter.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.log);
    }

    @Override
    protected void onBeforeLoadData() {
        // Both ids are set on every call, so the presenter always queries with the ids this
        // activity was launched with.
        mPresenter.setWorkSheetId(mWorkSheetId);
        mPresenter.setRowId(mRowId);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new WorkSheetLogAdapterItem();
    }
}
