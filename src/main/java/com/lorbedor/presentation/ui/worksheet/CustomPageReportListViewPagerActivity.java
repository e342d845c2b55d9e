/*
 * Shows a list of custom page components as pages of a view pager, with one report detail fragment
 * per component. Bundler injects the launch arguments (start index, admin flag, app id) in
 * initInjector, and ButterKnife binds the pager in onCreate. setView reads the component list from
 * WeakDataHolder under a shared key, fills the fragment and title lists the adapter was built
 * from, and then selects the start page. Swiping is turned off, so each fragment moves between
 * pages by calling goToPrevious or goToNext on this activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class CustomPageReportListViewPagerActivity extends BaseActivityV2 implements IWorkSheetReportDetailViewPagerView {

    /**
     * Key under which the caller must place the component list in WeakDataHolder before this
     * activity builds its pages.
     */
    public static final String CUSTOM_PAGE_REPORT_DETAIL_LIST_KEY = "custom_page_report_detail_list_key";
    ControllableScrollViewPager mViewPager;
    /**
     * Start page, 0 unless passed in the launch extras; it is applied only if it is in range.
     */
    int mCurrentIndex;
    boolean mIsAdminOrOwner;
    String mAppId;
    /**
     * setView replaces this with the held list, which may be null. The null check there covers
     * that case.
     */
    public ArrayList<CustomPageData.CustomPageComponent> mList=new ArrayList<>();
    private HomePagerAdapter mAdapter;

    /**
     * The adapter is created from these two lists before they are filled, so setView calls
     * notifyDataSetChanged after adding pages. Fragments and titles stay paired by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();


    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);

    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns no presenter: pages come from the held list, and renderData does nothing.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_report_viewpager;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // This cast is unchecked. If the held object is not an ArrayList, the exception is
            // printed and mList keeps its empty list, so no pages are built.
            mList= (ArrayList<CustomPageData.CustomPageComponent>) WeakDataHolder.getInstance().getData(CUSTOM_PAGE_REPORT_DETAIL_LIST_KEY);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Pages change only through goToPrevious and goToNext, not by swiping.
        mViewPager.setScrollEnabled(false);
        mAdapter = new HomePagerAdapter(
                this,
                getSupportFragmentManager(),
                mFragments,
                mTitles);
        mViewPager.setAdapter(mAdapter);
        // one report detail page per component
        if (mList != null && mList.size() > 0) {
            for (CustomPageData.CustomPageComponent item : mList) {
                WorkSheetReport report = new WorkSheetReport();
                // The report id always comes from item.value. The other report fields are copied
                // only when the component has a detail.
                report.id = item.value;
                if(item.mWorkSheetReportDetail!=null){
                    report.name= item.mWorkSheetReportDetail.name;
                    report.displaySetup= item.mWorkSheetReportDetail.displaySetup;
                    report.reportType= item.mWorkSheetReportDetail.reportType;
                    report.particleSizeType= item.mWorkSheetReportDetail.particleSizeType;
                    report.rangeType= item.mWorkSheetReportDetail.rangeType;
                    report.rangeValue= item.mWorkSheetReportDetail.rangeValue;
                    report.mWorkSheetReportDetail= item.mWorkSheetReportDetail;
                }
                // First and last are found with indexOf, which returns the first equal element.
                // For a list [A, B, A], the third item gets index 0, so it is marked first and not
                // last.
                WorkSheetReportDetailFragment workSheetReportDetailFragment = Bundler
                        .workSheetReportDetailFragment(report,"")
                        .mIsAdminOrOwner(mIsAdminOrOwner)
                        .mTemplateEntity(null)
                        .isFirstTable(mList.indexOf(item) == 0)
                        .isLastTable(mList.indexOf(item) == mList.size() - 1)
                        .mAppId(mAppId)
                        .create();
                // Gives the fragment this activity as its callback for moving to the previous or
                // next page.
                workSheetReportDetailFragment.setWorkSheetReportDetailViewPagerView(this);
                mFragments.add(workSheetReportDetailFragment);
                // A page whose component has no detail gets an empty title, which keeps titles
                // aligned with fragments.
                mTitles.add(item.mWorkSheetReportDetail!=null?item.mWorkSheetReportDetail.name:"");
            }
            mAdapter.notifyDataSetChanged();

            mViewPager.setOffscreenPageLimit(1);
            // An out-of-range index is ignored. For example, index 5 with three pages leaves the
            // pager on page 0.
            if (mCurrentIndex >= 0 && mCurrentIndex < mFragments.size()) {
                mViewPager.setCurrentItem(mCurrentIndex);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @Override
    public void renderData(WorkSheetReportListData workSheetReportListData) {

    }

    @Override
    public void goToPrevious() {
        try {
            // On page 0 this does nothing.
            if (mViewPager.getCurrentItem() - 1 >= 0) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void goToNext() {
        try {
            // Bounded by the adapter's count, so on the last page this does nothing.
            if (mViewPager.getCurrentItem() + 1 < mAdapter.getCount()) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
