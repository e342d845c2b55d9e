/*
 * Lists the entity data of one application with paged loading, styled with that application's
 * color and opening a record history screen when a row is tapped. initInjector lets Dagger set the
 * presenter and Bundler copy mAppsBean and mApkName from the launch extras. The base class then
 * drives the screen through setView, initToolbar, setStatusBar and onBeforeLoadData, each of which
 * reads mAppsBean.
 */
package com.lorbedor.presentation.ui.apk;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.ui.apk.adapter.AppEntityDataAdapterItem;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityWorkSheetListView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class AppEntityWorkSheetListActivity extends BaseLoadMoreActivity<AppEntityDataVM> implements IAppEntityWorkSheetListView {

    @Inject
    IAppEntityWorkSheetListPresenter mPresenter;

    /**
     * Set from the launch extras by Bundler.inject; setView, setStatusBar, onBeforeLoadData and
     * initToolbar read its fields, so the extra must be supplied when this screen is launched.
     */
    ApkApplication mAppsBean;

    String mApkName;

    Toolbar mMyToolbar;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The title is set before the base setView runs.
        setTitle(mAppsBean.appName);
        super.setView();
        mAdapter.setOnItemClickListener(new OnItemClickListener<AppEntityDataVM>() {
            @Override
            public void onItemClick(AppEntityDataVM viewModel, int position) {
                // The history screen gets the application id from mAppsBean and the worksheet id
                // from the tapped item's data.
                Bundler.workSheetRecordHistoryListActivity(AppEntityWorkSheetListActivity.class, mAppsBean.appId)
                        .mWorksheetId(viewModel.getData().appEntityId)
                        .start(AppEntityWorkSheetListActivity.this);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Color.parseColor throws IllegalArgumentException if iconColor is not a color string it
        // can parse.
        StatusBarUtils.setColor(this, Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    protected void onBeforeLoadData() {
        // The presenter gets the application id here, before the base class loads any data.
        mPresenter.setAppId(mAppsBean.appId);
    }

    @Override
    public BaseAdapterItem createItem(int itemType) {
        return new AppEntityDataAdapterItem();
    }

    @Override
    protected void initToolbar() {
        // hasToolbar returns false, and mToolbar is pointed at the layout's own toolbar so the
        // base initToolbar works on that view.
        mToolbar = mMyToolbar;
        super.initToolbar();
        mMyToolbar.setSubtitle(mApkName);
        mMyToolbar.setBackgroundColor(Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_entity_work_sheet_list;
    }
}
