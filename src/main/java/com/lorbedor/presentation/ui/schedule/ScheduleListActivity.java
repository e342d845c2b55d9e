/*
 * Hosts one schedule list screen: the launch values in its fields pick the title and are passed
 * into a new ScheduleListFragment, which fills the common container.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class ScheduleListActivity extends BaseActivityV2 {

    /**
     * Package-private so ScheduleListActivityBundler.Parser.into can assign them; each keeps its
     * default, null or 0, when its key is absent.
     */
    String id;
    String startDate;
    String endDate;
    int type;
    ArrayList<Contact> members;
    Class clazz;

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
        // No presenter is bound, because the fragment does all loading.
        return null;
    }

    @Override
    protected void setView() {
        // Only type 1 gets the conflict title; 0, 2 and any other value get the plain schedule
        // title.
        if (type == 1) {
            setTitle(R.string.schedule_conflict);
        } else {
            setTitle(R.string.schedule);
        }
    }

    @Override
    protected void initData() {
        ScheduleListFragment fragment = Bundler
                .scheduleListFragment(clazz, id, type)
                .members(members)
                .startDate(startDate)
                .endDate(endDate)
                .create();
        // replace rather than add, so the container holds just this fragment even if initData runs
        // again.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.common_container, fragment)
                .commit();
    }
}
