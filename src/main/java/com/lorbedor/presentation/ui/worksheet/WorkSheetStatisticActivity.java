/*
 * Shows task statistics as two tabs, each a report list fragment for the same worksheet id and app
 * id. In initInjector, Bundler.inject copies launch extras into the fields. setView then builds a
 * pager adapter that creates each tab's fragment lazily, keeps it in an activity field, and gives
 * the tab layout its titles. Views are bound with ButterKnife in onCreate.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;

import in.workarounds.bundler.Bundler;

public class WorkSheetStatisticActivity extends BaseActivityNoShadowV2 {
    TabLayout mTablayout;
    ViewPager mViewPager;
    /**
     * These four fields are set from intent extras, and only for keys that are present; an absent
     * key leaves the field null.
     */
    String mWorksheetId;
    String mAppId;
    String mProjectId;
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    private FragmentPagerAdapter mViewPagerAdapter;
    private IWorkSheetReportListView mWorkSheetReportPersonalFragment;
    private IWorkSheetReportListView mWorkSheetReportPublicFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns no presenter, so the activity drives its views without one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_statistic;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.task_statistic);
        // The title order must match getItem: index 0 gets the commonality title and the public
        // (false) fragment, and index 1 gets the personal title and the personal (true) fragment.
        // Reorder both together.
        final String[] mTitles = new String[]{getString(R.string.commonality), getString(R.string.personal_apps)};
        mViewPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: {
                        // Keeping the instance in an activity field means repeated getItem calls
                        // for a position return the same fragment rather than building a new one.
                        if (mWorkSheetReportPublicFragment == null) {
                            // The two tabs differ only in this boolean argument; both pass null as
                            // the third argument and the same worksheet and app ids.
                            mWorkSheetReportPublicFragment = Bundler.workSheetReportListFragment(mWorksheetId, false, null, mAppId).create();
                        }
                        return (Fragment) mWorkSheetReportPublicFragment;
                    }
                    case 1: {
                        if (mWorkSheetReportPersonalFragment == null) {
                            mWorkSheetReportPersonalFragment = Bundler.workSheetReportListFragment(mWorksheetId, true, null, mAppId).create();
                        }
                        return (Fragment) mWorkSheetReportPersonalFragment;
                    }
                }
                // Unreachable while getCount is 2, since the pager only asks for positions 0 and
                // 1.
                return null;
            }
        };
        mViewPager.setAdapter(mViewPagerAdapter);
        // With only two pages, a limit of 2 keeps the non-visible page alive instead of destroying
        // and rebuilding it on each swipe.
        mViewPager.setOffscreenPageLimit(2);
        // Builds one tab per adapter page from getPageTitle and keeps tab selection and pager
        // position in sync.
        mTablayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
