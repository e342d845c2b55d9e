/*
 * Shows the subscription page by placing a ScheduleSubscribeFragment, built with the url extra,
 * into the shared container layout.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Hosts ScheduleSubscribeFragment, which shows the calendar subscription URL.
 */
public class ScheduleSubscribeActivity extends BaseActivityV2 {

    /**
     * Filled from the launch extras by ScheduleSubscribeActivityBundler.Parser.into; it stays null
     * if no url was sent.
     */
    String url;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.get_subscribe_url_title);
    }

    @Override
    protected void initData() {
        // replace leaves a single fragment in the container. commitAllowingStateLoss lets the
        // commit go through even after the activity state is saved, where a plain commit would
        // throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.scheduleSubscribeFragment().url(url).create())
                .commitAllowingStateLoss();
    }
}
