package com.lorbedor.presentation.ui.worksheet.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Statistics page of a worksheet's record screen: the public and the personal reports of the
 * worksheet, each a report list.
 */
public class WorkSheetStasticFragment extends BaseFragmentV2 {

    String mWorksheetId;

    TabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The report lists load their own data.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_stastic;
    }

    @Override
    protected void setView() {
        mTabLayout = (TabLayout) mView.findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) mView.findViewById(R.id.view_pager);
        final String[] titles = new String[]{getString(R.string.commonality), getString(R.string.personal_apps)};
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 lists the public reports, 1 the personal ones.
                return (Fragment) Bundler.workSheetReportListFragment(mWorksheetId, position == 1, null, null).create();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mViewPager.setOffscreenPageLimit(titles.length);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }
}
