/*
 * Gives one screen three tabs, holding all records, those with a calendar time and those without,
 * for a single app, worksheet and view. initInjector copies those three values from the launch
 * extras into the fields through Bundler.inject. setView then builds a pager in which tab i is a
 * WorkSheetCalendarSchedulingFragment for mPageTypes[i], titled mPageTitles[i]. getItem reads the
 * three fields when it creates a page, so they must be filled by then.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Scheduling of a calendar view: three pages of records, all of them, those with a calendar time
 * and those without, each a WorkSheetCalendarSchedulingFragment.
 */
public class WorkSheetCalendarSchedulingActivity extends BaseActivityV2 {

    /**
     * These are filled only from keys present in the launch extras, so a missing key leaves the
     * field null. Every page receives the same three values unchanged.
     */
    String mAppId;
    AppWorkSheet mAppWorkSheet;
    WorkSheetView mWorkSheetView;

    TabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Index i of mPageTypes and index i of mPageTitles describe the same tab, so both arrays must
     * keep the same length and order. getCount and getPageTitle rely on that pairing.
     */
    private final int[] mPageTypes = {WorkSheetCalendarSchedulingFragment.SchedulingPageType.All,
            WorkSheetCalendarSchedulingFragment.SchedulingPageType.Scheduled,
            WorkSheetCalendarSchedulingFragment.SchedulingPageType.NoScheduled};
    private final int[] mPageTitles = {R.string.calendar_scheduling_all, R.string.calendar_scheduled, R.string.calendar_not_scheduled};

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_calendar_scheduling;
    }

    @Override
    protected IPresenter bindPresenter() {
        // The pages load their own records.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.calendar_scheduling);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The fragment is built through its argument bundle, not through setters, so the
                // fragment manager can rebuild it after the process is recreated.
                return Bundler.workSheetCalendarSchedulingFragment(mAppId, mAppWorkSheet, mWorkSheetView, mPageTypes[position]).create();
            }

            @Override
            public int getCount() {
                return mPageTypes.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(mPageTitles[position]);
            }
        });
        // With three pages and a limit of three, every page stays within the limit of any selected
        // page. Once built, a page is kept rather than rebuilt when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mPageTypes.length);
        // The tabs take their count and labels from the adapter's getCount and getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        // The screen is opened from the count of records without a calendar time.
        mViewPager.setCurrentItem(mPageTypes.length - 1);
    }

    @Override
    protected void initData() {

    }
}
