/*
 * Hosts a schedule's attachment list. It sets the attachment title, inflates the shared container
 * layout and puts a ScheduleFilesFragment built from its three fields into that container. It has
 * no presenter of its own, and initInjector hands the activity to Bundler.inject.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class ScheduleFileActivity extends BaseActivityV2 {
    ArrayList<ScheduleFile> mFiles;
    String mScheduleId;
    String mScheduleName;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initData() {
        // The files, the schedule id and the name are passed in that order. replace swaps out any
        // fragment the container already held.
        ScheduleFilesFragment fragment = Bundler.scheduleFilesFragment(mFiles, mScheduleId, mScheduleName).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, fragment).commit();
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.attachment);
    }
}
