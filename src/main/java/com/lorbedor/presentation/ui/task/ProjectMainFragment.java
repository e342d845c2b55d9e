/*
 * Shows the user's companies and projects in one RecyclerView, with pull-to-refresh and an empty
 * view. initData wires the adapter and its click listeners and asks the presenter for data. The
 * presenter answers through refreshPage or loadData, which both replace the held lists, redraw the
 * list and stop the refresh spinner. The fragment stays registered on MDEventBus from setView
 * until onDestroy, and bus events either reload everything through getData or swap one edited
 * project into mProjects. Tapping a company or a project opens its activity through Bundler.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectMainAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.presenter.IProjectMainPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMainView;
import com.lorbedor.presentation.ui.task.viewholder.CompanyOfProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ProjectMainFragment extends BaseFragmentV2 implements IProjectMainView {

    RecyclerView mRvProjectMain;

    LinearLayout mEmptyView;

    RefreshLayout mSwipeRefresh;

    @Inject
    IProjectMainPresenter mProjectMainPresenter;

    private ProjectMainAdapter mProjectMainAdapter;

    private List<Project> mProjects = new ArrayList<>();

    private List<Company> mCompanies = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mProjectMainPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_main;
    }

    @Override
    protected void setView() {
        // Registration here is paired with the unregister in onDestroy; until then the fragment
        // receives EventRefreshProjectList and EventProjectEdit posts from the bus.
        MDEventBus.getBus().register(this);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads through the same getData call used at start-up, and refreshPage
                // or loadData turn the spinner off when data arrives.
                mProjectMainPresenter.getData();
            }
        });
    }

    @Override
    protected void initData() {
        // Both lists start as null here; the adapter gets real data only when refreshPage or
        // loadData calls setData.
        mProjectMainAdapter = new ProjectMainAdapter(getActivity(), null, null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvProjectMain.setLayoutManager(mLayoutManager);
        mRvProjectMain.setAdapter(mProjectMainAdapter);

        mProjectMainAdapter.setCompanyItemClickListener(new CompanyOfProjectViewHolder.OnCompanyItemClickListener() {

            @Override
            public void onCompanyItemClick(int position, Company company) {
                final String companyId = company.companyId;
                final String companyname = company.companyName;
                // An empty companyId or the value project_mine selects the personal project title
                // from resources, and any other company shows its own name; for example companyId
                // "project_mine" gives the resource title even when companyName is set.
                String title = (TextUtils.isEmpty(companyId) || TextUtils.equals("project_mine", companyId)) ? getString(R.string.personal_project_with_friend) : companyname;
                Bundler.projectOfCompanyActivity(
                        title,
                        companyId, company.isEnabled())
                        .start(getActivity());
            }
        });

        mProjectMainAdapter.setProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {

            @Override
            public void onProjectItemClick(int position, final Project project) {
                Bundler.projectTaskListActivity(project.folder_id).start(getActivity());
            }
        });

        mProjectMainPresenter.getData();
    }

    @Override
    public void refreshPage(List<Company> companys, List<Project> projects) {
        // The lists are kept by reference, so onProjectEditEvent later edits the same list object
        // the presenter passed in.
        mProjects = projects;
        mCompanies = companys;
        mProjectMainAdapter.setData(mProjects, mCompanies);
        mProjectMainAdapter.notifyDataSetChanged();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // For example zero projects but one company still hides the empty view, since the list
        // then has a company row to show.
        if (mProjects.size() == 0 && mCompanies.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData(List<Company> companys, List<Project> projects) {
        mProjects = projects;
        mCompanies = companys;
        mProjectMainAdapter.setData(mProjects, mCompanies);
        mProjectMainAdapter.notifyDataSetChanged();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

        // The empty view is shown only when both lists are empty. refreshPage updates its
        // visibility the same way.
        if (mProjects.size() == 0 && mCompanies.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The change is posted to the view's message queue, so it runs later on the UI thread
        // rather than during this call.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Posted like showLoading; queued runnables run in order, so a hide requested right after
        // a show runs after it and leaves the spinner off.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops bus events from reaching the fragment once it is destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onTopChanged(EventRefreshProjectList event) {
        // Any EventRefreshProjectList reloads the whole company and project list instead of
        // patching it.
        mProjectMainPresenter.getData();
    }

    @Subscribe
    public void onDeleteTopProject(EventRefreshProjectList event) {
        mProjectMainPresenter.getData();
    }

    @Subscribe
    public void onProjectEditEvent(EventProjectEdit event) {
        // Edits of projects not in the current list are ignored; before the first data arrives
        // mProjects is empty, so every edit is ignored then.
        if (!mProjects.contains(event.mProject)) {
            return;
        }
        String id = event.mProject.folder_id;
        // Removes only the first project with the same folder_id and breaks at once, so the list
        // is not changed while the loop keeps iterating.
        for (Project project : mProjects) {
            if (project.folder_id.equals(id)) {
                mProjects.remove(project);
                break;
            }
        }
        // The edited project is appended, so it moves to the end: with [A(f1), B(f2), C(f3)] and
        // an edit of f2 the list becomes [A, C, B'].
        mProjects.add(event.mProject);
        mProjectMainAdapter.notifyDataSetChanged();
    }
}
