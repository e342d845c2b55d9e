/*
 * Shows a worksheet's reports as pages of a pager that cannot be swiped, one
 * WorkSheetReportDetailFragment per report. initInjector fills mPresenter through Dagger and the
 * @Arg fields from the launch extras through Bundler. initData asks the presenter for the report
 * list, and renderData turns that list into fragments and titles. Each fragment is given this
 * activity as its view, and that view offers goToPrevious and goToNext for moving between pages.
 * mFragments and mTitles are the lists the adapter receives in setView, and renderData only adds
 * to them.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

public class WorkSheetReportDetailViewPagerActivity extends BaseActivityV2 implements IWorkSheetReportDetailViewPagerView {

    @BindView(R.id.view_pager)
    ControllableScrollViewPager mViewPager;
    /**
     * Built in setView over mFragments and mTitles; renderData never gives it new lists, it
     * appends and then calls notifyDataSetChanged.
     */
    private HomePagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<WorkSheetReport> mList = new ArrayList<>();

    @Inject
    IWorkSheetReportDetailViewPagerPresenter mPresenter;
    @Arg
    String mWorkSheetId;
    @Arg
    boolean mIsPersonal;
    @Arg
    String mProjectId;
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Sent unchanged to the presenter's getReportList together with the worksheet id and the
     * personal flag.
     */
    @Arg
    int mLoadedSize;
    /**
     * Page to show once the reports arrive; a value outside 0..count-1 is ignored and the pager
     * stays on page 0.
     */
    @Arg
    int mCurrentIndex;
    @Arg
    String mAppId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_report_viewpager;
    }

    @Override
    protected void initInjector() {
        // Dagger sets mPresenter first, and then Bundler.inject fills the @Arg fields.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // With swiping off, pages change only through setCurrentItem in renderData, goToPrevious
        // and goToNext.
        mViewPager.setScrollEnabled(false);
        mAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getReportList(mWorkSheetId, mIsPersonal, mLoadedSize);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderData(WorkSheetReportListData workSheetReportListData) {
        // The list from the response replaces mList; when it is null or empty nothing is added and
        // the pager stays empty.
        mList = workSheetReportListData.mReports;
        if (mList != null && mList.size() > 0) {
            for (WorkSheetReport item : mList) {
                // Worked example with three reports: index 0 gets isFirstTable true, index 2 gets
                // isLastTable true, index 1 gets neither; a single report gets both flags. The
                // template entity is always passed as null here.
                WorkSheetReportDetailFragment childFragment = Bundler.workSheetReportDetailFragment(item, mWorkSheetId)
                        .mProjectId(mProjectId)
                        .mTemplateEntity(null)
                        .isFirstTable(mList.indexOf(item) == 0)
                        .isLastTable(mList.indexOf(item) == mList.size() - 1)
                        .mAppId(mAppId)
                        .create();
                childFragment.setWorkSheetReportDetailViewPagerView(this);
                mFragments.add(childFragment);
                mTitles.add(item.name);
            }
            mAdapter.notifyDataSetChanged();
            // Setting the limit to the page count keeps every report page alive. With 4 reports
            // the limit is 4, so no page is destroyed when the user moves between pages.
            mViewPager.setOffscreenPageLimit(mFragments.size());
            // Worked example: mCurrentIndex 2 with 3 pages selects the third page, while 3 or -1
            // leaves page 0 selected.
            if (mCurrentIndex >= 0 && mCurrentIndex < mFragments.size()) {
                mViewPager.setCurrentItem(mCurrentIndex);
            }
        }
    }

    @Override
    public void goToPrevious() {
        // Any exception is printed and swallowed, so a failed move leaves the current page as it
        // is.
        try {
            // On page 0 the check fails and nothing happens.
            if (mViewPager.getCurrentItem() - 1 >= 0) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goToNext() {
        try {
            // Bounded by the adapter count; on the last page nothing happens.
            if (mViewPager.getCurrentItem() + 1 < mAdapter.getCount()) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
