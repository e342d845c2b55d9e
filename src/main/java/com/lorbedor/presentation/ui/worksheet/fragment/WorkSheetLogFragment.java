/*
 * Shows the log of one worksheet row as a list tab. The fragment is injected through a Dagger
 * worksheet component, and Bundler reads the worksheet id and row id from its arguments. Both ids
 * are then pushed into the presenter before data loads and again when the view is set up. Every
 * list row is drawn by a WorkSheetLogAdapterItem.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Color;

import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetLogAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class WorkSheetLogFragment extends BaseTaskDetailTabFragment<WorkSheetLogVm> implements IWorkSheetLogView {

    @Inject
    IWorkSheetLogPresenter mPresenter;

    String mWorkSheetId;

    String mRowId;

    @Override
    protected void initInjector() {
        // Dagger sets mPresenter first. Bundler then copies mWorkSheetId and mRowId from the
        // arguments under the keys in WorkSheetLogFragmentBundler.Keys.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {
        // setView sets the same ids as well. Any exception is printed and swallowed, so loading
        // goes on with whatever ids the presenter already holds.
        try {
            mPresenter.setWorkSheetId(mWorkSheetId);
            mPresenter.setRowId(mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setView() {
        super.setView();

        try {
            mPresenter.setWorkSheetId(mWorkSheetId);
            mPresenter.setRowId(mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The background is cleared, and a default divider is drawn between log rows.
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new WorkSheetLogAdapterItem();
    }

    @Override
    protected boolean isLazyLoad() {
        // Returning false keeps this tab out of the base class's lazy-load path.
        return false;
    }
}
