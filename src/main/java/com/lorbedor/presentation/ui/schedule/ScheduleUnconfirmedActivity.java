/*
 * Hosts a ScheduleUnconfirmedFragment in the common container layout. Bundler.inject fills
 * mScheduleId, clazz and id from the launch extras, setView sets the screen title, and initData
 * passes all three values unchanged into the new fragment's arguments.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

public class ScheduleUnconfirmedActivity extends BaseActivityV2 {

    String mScheduleId;

    Class clazz;
    String id;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.schedule_unconfirm));
    }

    @Override
    protected void initData() {
        // replace removes whatever fragment the container already holds before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, Bundler.scheduleUnconfirmedFragment()
                .mScheduleId(mScheduleId).clazz(clazz).id(id).create()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
