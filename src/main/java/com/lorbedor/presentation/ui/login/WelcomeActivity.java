/*
 * Launcher activity with no toolbar and no view setup. Dagger injects mPresenter from the login
 * component, bindPresenter hands it to the base class, and initData passes control to the
 * presenter. The presenter calls back gotoHomePage or gotoLoginPage, and both finish this activity
 * so it leaves the back stack.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

/**
 * The launcher: shows the app's name while the presenter picks the first page, home for a user
 * who is logged in, else login.
 */
public class WelcomeActivity extends BaseActivityV2 implements IWelcomeView {
    @Inject
    IWelcomePresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // mPresenter stays null until inject runs, so bindPresenter and initData depend on this
        // having happened first.
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void gotoHomePage() {
        Bundler.newHomeActivity().start(this);
        // Finishing right after starting home keeps the launcher from being returned to with Back.
        finish();
    }

    @Override
    public void gotoLoginPage() {
        // The base class opens the login page first; this activity is closed only afterwards.
        super.gotoLoginPage();
        finish();
    }
}
