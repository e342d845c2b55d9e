/*
 * Fragment that shows a paged list of worksheet reports, personal or public depending on
 * mIsPersonal, with pull-to-refresh, load-more and an empty state. initInjector has Dagger supply
 * the presenter and Bundler fill the argument fields; setView then wires the adapter and
 * listeners, and initLazyData sends the first request. The presenter answers through the
 * IWorkSheetReportListView callbacks: renderData replaces or appends pages, and showEmptyView and
 * hideEmptyView switch between the empty layout and the list. renderReportDetail and
 * renderReportDetailError update a single row in place. The list callbacks also stop the refresh
 * spinner.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class WorkSheetReportListFragment extends LazyBaseNoShdowFragment implements IWorkSheetReportListView {

    /**
     * View fields set by the ViewBinder in onCreateView and nulled in onDestroyView, so they are
     * usable only between those two calls.
     */
    CommonEmptyLayout mEmptyLayout;
    RecyclerView mRecyclerView;
    RefreshLayout mSwipeRefresh;

    /**
     * Argument fields filled by Bundler.inject in initInjector. mIsPersonal chooses both the
     * empty-state texts and which list the presenter is asked for.
     */
    boolean mIsPersonal;
    String mWorkSheetId;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    String mProjectId;
    String mAppId;

    TextView mTvNewRecord;
    View mShadowView;
    RelativeLayout mLlRoot;
    DrawableBoundsTextView mTvAddRecord;

    @Inject
    IWorkSheetReportListPresenter mPresenter;

    public static final String TEMPLATE_ID = "report_fragment";
    private WorkSheetReportListAdapter mAdapter;
    /**
     * Empty list handed to the adapter in setView, so the adapter has a list before the first
     * response arrives.
     */
    private ArrayList<WorkSheetReport> mDataList = new ArrayList<>();
    /**
     * Role type taken from a first-page response; load-more pages leave it unchanged.
     */
    private int mRoleType;
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        // Dagger sets mPresenter, and Bundler.inject(this) then fills the argument fields.
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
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
        initEmptyView();
        mAdapter = new WorkSheetReportListAdapter(getActivity());
        // Paging stays off until a response reports more pages (renderData) or the user pulls to
        // refresh.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables paging before reloading, because an earlier last page may have
                // switched it off.
                mAdapter.setCanLoading(true);
                initLazyData();
            }
        });
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void loadMore() {
                // Requests the next page only once at least 5 items are shown, so scrolling never
                // triggers load-more on a first page with fewer than 5 reports. footViewClick has
                // no such check.
                if (mAdapter.getDataList().size() >= 5) {
                    getReportList(true);
                }
            }

            @Override
            public void footViewClick() {
                getReportList(true);
            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder dataViewHolder, int position) {

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder dataViewHolder, int position) {

            }
        });
        mAdapter.setOnReportListOtherClickActionListener(new WorkSheetReportListAdapter.OnReportListOtherClickActionListener() {
            @Override
            public void onFullScreenClick(WorkSheetReport workSheetReport) {
                if (workSheetReport != null) {
                    // Passes the list size and the report's position so the pager opens at that
                    // report. Both fall back to 0 when the list is null, and indexOf yields -1 for
                    // a report that is not in the list.
                    int size = mAdapter.getDataList() != null ? mAdapter.getDataList().size() : 0;
                    int index = mAdapter.getDataList() != null ? mAdapter.getDataList().indexOf(workSheetReport) : 0;
                    Bundler.workSheetReportDetailViewPagerActivity(mWorkSheetId, mIsPersonal, null, size, index)
                            .mAppId(mAppId)
                            .start(getActivity());
                }
            }
        });
    }

    private void initEmptyView() {
        // Icon and title depend on mIsPersonal; the subtitle is the same for both.
        mEmptyLayout.setIconDrawableId(mIsPersonal ? R.drawable.ic_contacts_me : R.drawable.ic_report_list_null);
        mEmptyLayout.setTitle(getString(mIsPersonal ? R.string.no_personal_report : R.string.no_public_report));
        mEmptyLayout.setSubtitle(getString(R.string.wksheet_report_empty_sub_title));
    }

    @Override
    protected void initLazyData() {
        // Starts the spinner for programmatic loads; after a pull gesture it is already spinning.
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(true);
        }
        // false asks for the first page, which renderData uses to replace the list.
        getReportList(false);
    }

    private void getReportList(boolean isLoadMore) {
        mPresenter.getReportList(mWorkSheetId, mIsPersonal, isLoadMore);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_report_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields to the view returned by the base class; unbinder is kept so that
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields after the base teardown. A second unbind on the same unbinder
        // throws, so this runs once per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        stopRefresh();
    }

    @Override
    public void hideEmptyView() {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        stopRefresh();
    }

    private void stopRefresh() {
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public void renderData(WorkSheetReportListData workSheetReportListData, boolean isLoadMore, boolean hasMore) {
        stopRefresh();
        // With no more pages, paging stops and the adapter switches to its showNoData state;
        // otherwise paging is turned back on.
        if (!hasMore) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
        } else {
            mAdapter.setCanLoading(true);
        }
        // A load-more page is appended, while a first page replaces the data and also updates
        // mRoleType.
        if (isLoadMore) {
            mAdapter.addData(workSheetReportListData.mReports);
        } else {
            mRoleType = workSheetReportListData.roleType;
            mAdapter.setData(workSheetReportListData.mReports);
        }
    }

    @Override
    public void renderReportDetail(WorkSheetReport workSheetReport, WorkSheetReportDetail workSheetReportDetail) {
        // indexOf relies on WorkSheetReport equality; if the report is no longer in the list it is
        // -1 and the detail goes to the error path, which ignores it.
        int indexAt = mAdapter.getDataList().indexOf(workSheetReport);
        // On success, the detail is normalised by handleDateTime and handleEmptyValue before it is
        // attached to the row. Any earlier error flag is cleared, and only that row is redrawn.
        if (workSheetReportDetail != null && indexAt >= 0) {
            WorkSheetReportUtils.handleDateTime(workSheetReportDetail);
            WorkSheetReportUtils.handleEmptyValue(workSheetReportDetail);

            mAdapter.getDataList().get(indexAt).showLoadError = false;
            mAdapter.getDataList().get(indexAt).mWorkSheetReportDetail = workSheetReportDetail;
            mAdapter.notifyItemChanged(indexAt);
        } else {
            renderReportDetailError(workSheetReport);
        }
    }

    @Override
    public void renderReportDetailError(WorkSheetReport workSheetReport) {
        // A report not in the list gives index -1, and get(-1) throws. The catch prints the stack
        // trace and leaves the list unchanged.
        try {
            int indexAt = mAdapter.getDataList().indexOf(workSheetReport);
            mAdapter.getDataList().get(indexAt).showLoadError = true;
            mAdapter.notifyItemChanged(indexAt);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
