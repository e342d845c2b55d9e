/*
 * Shows project templates in a two-column grid with pull-to-refresh, and opens the chosen
 * template. Dagger supplies mPresenter, and the fragment arguments fill mTemplateId, mProjectId
 * and mAppId. initData and each refresh ask the presenter for the templates of mTemplateId, and
 * results arrive through loadData, which copies them into mDataList and hands that list to the
 * adapter. Click handling indexes into mDataList, so it must stay in step with what the adapter
 * shows.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectTemplateAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTemplateListView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProjectTemplatesListFragment extends BaseFragmentV2 implements IProjectTemplateListView {

    @Inject
    IProjectTemplateListPresenter mPresenter;

    String mTemplateTypeName;

    /**
     * Template id passed to every getTemplates call and compared with "-1" in loadData.
     */
    String mTemplateId;
    String mProjectId;
    String mAppId;

    RecyclerView mRecyclerView;
    SwipeRefreshLayout srlMain;
    LinearLayout mLlEmptyView;

    private ProjectTemplateAdapter mAdapter;
    Unbinder unbinder;
    private List<ProjectTemplate> mDataList = new ArrayList<>();

    /**
     * Builds the task component to inject mPresenter, then Bundler.inject fills the argument
     * fields from the fragment's arguments.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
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
        // A pull to refresh reloads the same template id; loadData turns the spinner off when the
        // result arrives.
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getTemplates(mTemplateId);
            }
        });
        // A span count of 2 lays the templates out two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new ProjectTemplateAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A template whose id is null or empty opens the blank-project screen; any other
                // template opens the template screen, carrying the project and app ids.
                if (TextUtils.isEmpty(mDataList.get(position).templateId)) { // 创建空白项目模板（id为空）
                    Bundler.createEmptyTemplateProjectActivity().start(getActivity());
                }
                else {
                    Bundler.createTemplateProjectActivity(mDataList.get(position))
                            .mProjectId(mProjectId)
                            .mAppId(mAppId)
                            .start(getActivity());
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getTemplates(mTemplateId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mRecyclerView, srlMain and mLlEmptyView, so nothing that runs after this
        // may touch those views.
        unbinder.unbind();
    }

    @Override
    public void loadData(List<ProjectTemplate> dataList) {
        // Stops the refresh spinner whether the load came from a pull to refresh or from initData.
        if (srlMain.isRefreshing()) {
            srlMain.setRefreshing(false);
        }
        // Filling the same list the adapter holds keeps click positions matched to the displayed
        // items.
        mDataList.clear();
        mDataList.addAll(dataList);
        mAdapter.setDataList(mDataList);
        //创建项目子模版不显示空页面
        if (mTemplateId.equals("-1")) {
            // Only when mTemplateId is "-1" can an empty result swap the list for mLlEmptyView;
            // for any other id, visibility is left unchanged, e.g. an empty result for id "5"
            // still shows the refresh list.
            if (dataList.size() == 0) {
                mLlEmptyView.setVisibility(View.VISIBLE);
                srlMain.setVisibility(View.GONE);
            } else {
                mLlEmptyView.setVisibility(View.GONE);
                srlMain.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_template_list;
    }
}
