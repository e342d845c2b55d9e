/*
 * A minimal activity that only shows the fragment_new_project_home layout, with no injection, no
 * presenter, no view setup and no data loading.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.dalteza.assist.L;

public class ProjectShareActivity extends BaseActivityV2 {

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {

        L.d("");
        return R.layout.fragment_new_project_home;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {

    }
}
