package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;

import in.workarounds.bundler.Bundler;

/**
 * Page of the worksheet screens that takes no arguments and has no presenter; the worksheet
 * component and the Bundler hub name it, and no screen opens it.
 */
public class SelectableFieldFragment extends BaseFragmentV2 {

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selectable_field;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {

    }
}
