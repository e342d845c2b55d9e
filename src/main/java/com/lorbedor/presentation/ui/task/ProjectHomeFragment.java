/*
 * Lists the user's pinned top projects and per-company project groups in a pull-to-refresh
 * RecyclerView, with the injected presenter doing all loading. initData shows the spinner and asks
 * the presenter for top projects and companies; the presenter answers through loadData, which
 * fills the adapter and then asks for each company's projects, delivered one by one to
 * updateCompanyProject. loadDataFailed only stops the spinner. Event bus messages about refreshes,
 * deletions and new projects rerun initData, and item clicks open other screens through Bundler.
 */
package com.lorbedor.presentation.ui.task;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectHomeAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.interfaces.OnProjectMoreClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectHomeView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ProjectHomeFragment extends BaseFragmentV2 implements IProjectHomeView {

    @Inject
    IProjectHomePresenter mProjectHomePresenter;

    /**
     * Both lists are handed to the adapter at construction; loadData later replaces the adapter's
     * data through its setters rather than by changing these lists.
     */
    private List<CompanyProjectData> mCompanyProjectDataList = new ArrayList<>();
    private List<Project> mTopProjectList = new ArrayList<>();

    /**
     * Assigned by the view binder, and set back to null when it unbinds.
     */
    RecyclerView mRvProjectHome;
    RefreshLayout mRflProjectHome;

    private ProjectHomeAdapter mProjectHomeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_project_home;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mProjectHomePresenter;
    }

    @Override
    protected void setView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below fire only
        // between these two calls.
        MDEventBus.getBus().register(this);
        mRflProjectHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mProjectHomePresenter.getTopProjectWithCompany();
            }
        });
        mRvProjectHome.setLayoutManager(new LinearLayoutManager(mActivity));
        mProjectHomeAdapter = new ProjectHomeAdapter(mCompanyProjectDataList, mTopProjectList);
        mRvProjectHome.setAdapter(mProjectHomeAdapter);

        mProjectHomeAdapter.setCompanyInProjectListener(new CompanyInProjectClickListener() {
            @Override
            public void onExpanded(CompanyProjectData companyProjectData) {
                // The expanded state is kept per company in preferences, e.g. company id 42 is
                // stored under company_project_expand_prefix42.
                String expandTag = "company_project_expand_prefix" + companyProjectData.getCompanyId();
                util().preferenceManager().uPut(expandTag, true); // 这个属性用于记录 Company Project 是否展开
                // 如果 CompanyProjectData 中有 projectList 说明已经用过加载过但是没有添加到 adapter 中，只需要刷新即可加入
                if (companyProjectData.isLoadedData) {
                    updateCompanyProject(companyProjectData);
                } else {
                    // Not loaded yet, so the presenter fetches this company's projects and hands
                    // them back through updateCompanyProject.
                    mProjectHomePresenter.getProjectOfCompany(companyProjectData);
                }
            }

            @Override
            public void onCollapsed(CompanyProjectData companyProjectData) {
                String expandTag = "company_project_expand_prefix" + companyProjectData.getCompanyId();
                util().preferenceManager().uPut(expandTag, false); // 这个属性用于记录 Company Project 是否展开

                // Collapsing needs no request; the adapter just refreshes the company entry.
                mProjectHomeAdapter.updateCompanyData(companyProjectData);
            }
        });

        mProjectHomeAdapter.setOnProjectFolderItemClickListener(new ProjectFolderViewHolder.OnProjectFolderItemClickListener() {
            @Override
            public void onProjectFolderItemClick(int position, ProjectFolder projectFolder, String companyId) {

                // Folders under the user's own project group carry the id project_mine, which is
                // sent on as an empty company id.
                if (companyId.equals("project_mine")) { // 我的项目下面的项目文件夹
                    companyId = "";
                }

                Bundler.commonProjectActivity()
                        .pageType(3)
                        .folderId(projectFolder.file_id)
                        .companyId(companyId)
                        .title(projectFolder.file_name)
                        .start(ProjectHomeFragment.this.getActivity());

            }
        });

        mProjectHomeAdapter.setOnProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, Project project) {
                // The project's folder_id is what the task list screen receives as its id.
                String id = project.folder_id;
                String mFolderName = project.folder_name;
                Bundler.projectTaskListActivity(id).mFolderName(mFolderName).start(mActivity);
            }
        });

        mProjectHomeAdapter.setOnProjectMoreClickListener(new OnProjectMoreClickListener() {
            @Override
            public void onHideProjectClick(Company company) {
                // The hidden-projects entry opens the common project screen with pageType 1; the
                // archived entry below uses pageType 2 and folder clicks use 3.
                Bundler.commonProjectActivity()
                        .title(company.companyName)
                        .companyId(company.companyId)
                        .pageType(1)
                        .start(ProjectHomeFragment.this.getActivity());
            }

            @Override
            public void onArchiveProjectClick(Company company) {
                Bundler.commonProjectActivity()
                        .title(company.companyName)
                        .companyId(company.companyId)
                        .pageType(2)
                        .start(ProjectHomeFragment.this.getActivity());
            }

            @Override
            public void onUnAttachProjectClick(Company company) {
                Bundler.unLinkedTaskActivity()
                        .companyId(company.companyId)
                        .start(ProjectHomeFragment.this.getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        // The spinner started here is stopped in loadData or loadDataFailed, whichever the
        // presenter calls.
        mRflProjectHome.postRefreshing(true);
        mProjectHomePresenter.getTopProjectWithCompany();
    }

    @Override
    public void loadData(List<CompanyProjectData> companyProjectData, List<Project> topProjectData) {
        // The response may arrive after the views have been unbound, when the fields are null, so
        // it is dropped.
        if (mRflProjectHome == null) {
            return;
        }
        mRflProjectHome.postRefreshing(false);
        mProjectHomeAdapter.setCompanyProjectData(companyProjectData);
        mProjectHomeAdapter.setTopProjectData(topProjectData);
        mProjectHomeAdapter.notifyDataSetChanged();
        // Company project lists are requested only after the top-level data is on screen, and each
        // result arrives through updateCompanyProject.
        mProjectHomePresenter.getCompanyProjects(companyProjectData);
    }

    @Override
    public void updateCompanyProject(CompanyProjectData companyProjectData) {
        mProjectHomeAdapter.updateCompanyData(companyProjectData);
    }

    @Override
    public void loadDataFailed() {
        if (mRflProjectHome != null) {
            mRflProjectHome.postRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onDataChanged(EventRefreshProjectList event) {
        // Refresh requests are broadcast, so only events whose mClass is this fragment's class
        // trigger a reload.
        if (event.mClass == getClass()) {
            initData();
        }
    }

    @Subscribe
    public void onProjectDelete(EventProjectDeleted event) {
        initData();
    }

    @Subscribe
    public void onProjectCreated(EventCreateProjectSuccess event) {
        initData();
    }
}
