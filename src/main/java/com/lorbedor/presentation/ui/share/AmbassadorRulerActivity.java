/*
 * Shows the ambassador rules as a fixed layout. It has no presenter, sets up no views or data, and
 * only runs Bundler.inject during injection.
 */
package com.lorbedor.presentation.ui.share;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

public class AmbassadorRulerActivity extends BaseActivityV2 {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ambassador_ruler;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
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
