/*
 * Lists the departments for one project id and lets the user pick one, posting the choice on the
 * event bus and closing. initData marks the list as refreshing and asks the presenter for the
 * departments of mProjectId. setDepartData stops the refresh and replaces the contents of
 * mDataList, which is the same list the adapter was given. Pull-to-refresh reruns initData, and
 * the fast scroller disables pull-to-refresh while it reports scrolling.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.adapter.SelectDepartmentAdapter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.SelectDepartmentEvent;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectDepartmentActivity extends BaseActivityV2 implements ISelectDepartmentView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @Inject
    ISelectDepartmentPresenter mPresenter;

    /**
     * Set by Bundler.inject in initInjector from the starting intent. It is passed to the
     * presenter as the company id.
     */
    @Arg
    String mProjectId;

    /**
     * The adapter holds this same instance, so changes here show after notifyDataSetChanged.
     * Reassigning it would detach it from the adapter.
     */
    private ArrayList<SelectDepartment> mDataList = new ArrayList<>();
    private SelectDepartmentAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.register_guide_to_select_type_department);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFastScroller.setRecyclerView(mRecyclerView);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean scrolling) {
                // Disabling refresh while the scroller moves keeps a fast-scroll gesture from also
                // triggering pull-to-refresh.
                mRefreshLayout.setEnabled(!scrolling);
            }
        });
        mAdapter = new SelectDepartmentAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Position 0 is the "no department" entry; real items start at 1
                if (position == 0) {
                    // Subscribers receive a null department for this row.
                    MDEventBus.getBus().post(new SelectDepartmentEvent(null));
                } else {
                    // Row indices are shifted by one, so tapping row 3 posts mDataList.get(2).
                    MDEventBus.getBus().post(new SelectDepartmentEvent(mDataList.get(position - 1)));
                }
                // The screen closes after posting, whichever row was tapped.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the spinner before the request; setDepartData is where it is turned off again.
        mRefreshLayout.postRefreshing(true);
        mPresenter.getDepartMentsByCompanyId(mProjectId);
    }


    @Override
    public void setDepartData(List<SelectDepartment> list) {
        mRefreshLayout.postRefreshing(false);
        // Clearing and then adding keeps the adapter's list reference. An empty result leaves the
        // list empty.
        mDataList.clear();
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
