/*
 * Shows the logs of one project folder in a vertical RecyclerView whose rows come from the
 * injected presenter. initInjector fills mPresenter through Dagger and then calls Bundler.inject
 * on the fragment. initData builds the adapter over the presenter's log list and asks for data
 * with companyId and folderId. The presenter reports back through addProjectLogs and loadData, and
 * loadData marks the fragment as loaded so that becoming visible later does not fetch again.
 */
package com.lorbedor.presentation.ui.task;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectLogsAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectLogsFragmentView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

public class ProjectLogsFragment extends BaseFragmentV2 implements IProjectLogsFragmentView {

    String companyId;

    String folderId;

    RecyclerView mRecyclerView;

    @Inject
    IProjectLogsFragmentPresenter mPresenter;

    private ProjectLogsAdapter mAdapter;
    private boolean mIsDataLoaded;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);

        // Runs after the Dagger injection; companyId and folderId are read later by initData and
        // refreshData.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_task_detail_tab;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));

        // The adapter starts from the presenter's getLogs list; later rows arrive through
        // addProjectLogs and are redrawn when loadData calls notifyDataSetChanged.
        mAdapter = new ProjectLogsAdapter(getActivity(), mPresenter.getLogs());
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.getLogData(companyId, folderId);
    }

    @Override
    public void loadData() {
        mIsDataLoaded = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addProjectLogs(List<ProjectLog> logs) {
        mAdapter.addAll(logs);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mIsDataLoaded turns true only in loadData, so becoming visible before the first load has
        // reported back issues another initPage and getLogData pair.
        if (isVisibleToUser && !mIsDataLoaded) {
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        // initPage is called before getLogData, so any page state it sets applies to this request.
        mPresenter.initPage();
        mPresenter.getLogData(companyId, folderId);
    }
}
