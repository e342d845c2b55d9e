/*
 * Shows the project folders and projects of one company in a pull-to-refresh list. A floating
 * action menu creates a project, and a toolbar search filters by name. The presenter loads the
 * data and calls loadData, which refills mFolders and mProjects and passes them to the adapter.
 * Search results go into the separate mSearch lists, which are given to the adapter in their
 * place, so the full lists stay intact for when the search closes. Bus events trigger a refresh or
 * replace an edited project, and the fragment is registered from setView until onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectOfCompanyAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectOfCompanyView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ProjectOfCompanyFragment extends BaseFragmentV2 implements IProjectOfCompanyView, View.OnClickListener {
    public static final String TAG = "ProjectOfCompanyFragment";

    /**
     * companyId starts empty rather than null. With an empty id the add button creates the project
     * with "project_mine", and isWithMyFriend counts the id as the personal scope.
     */
    String companyId = "";
    String companyName;
    String parent;
    /**
     * isEnable defaults to true; only an argument or saved state that sets it false hides the
     * action menu in setView.
     */
    boolean isEnable = true;
    boolean isFromMain;

    RecyclerView mRvProject;
    FloatingActionsMenu mFamTask;
    FloatingActionButton mFabAddTaskProject;
    RefreshLayout mRefreshLayout;
    View mVCover;

    @Inject
    IProjectOfCompanyPresenter mPresenter;

    private ProjectOfCompanyAdapter mAdapter;
    /**
     * mProjects and mFolders are passed to the adapter constructor in initData. After that they
     * are only cleared, refilled or edited, never reassigned, and each change is followed by
     * setData or notifyDataSet on the adapter.
     */
    private ArrayList<Project> mProjects = new ArrayList<>();
    private ArrayList<Project> mSearchProjects = new ArrayList<>();
    private ArrayList<ProjectFolder> mFolders = new ArrayList<>();
    private ArrayList<ProjectFolder> mSearchFolders = new ArrayList<>();

    @Override
    protected void initInjector() {
        // The Dagger task component is built on the application component and fills mPresenter,
        // which bindPresenter later hands to the base class. Bundler.inject is then called on this
        // fragment.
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
    protected int getLayoutId() {
        return R.layout.fragment_project_of_company;
    }

    @Override
    protected void setView() {
        // This registration is paired with the unregister in onDestroy, and the @Subscribe methods
        // below get events only between the two.
        MDEventBus.getBus().register(this);
        setHasOptionsMenu(true);
        if (parent != null) {
            if (parent.equals(ProjectOfCompanyActivity.TAG)) {
                setHasOptionsMenu(true);
            }
        }
        mFabAddTaskProject.setOnClickListener(this);
        // Tapping the cover collapses the menu, which fires onMenuCollapsed and hides the cover
        // again, so the cover comes and goes with the menu.
        RxViewUtil.clicks(mVCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFamTask.collapse();
            }
        });
        mFamTask.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                showCover();
            }

            @Override
            public void onMenuCollapsed() {
                hideCover();
            }
        });

        //由 个人 全部项目 进入
        if (isFromMain) {
            mFamTask.setVisibility(View.GONE);
        }

        // Either flag alone hides the menu, and nothing in this class shows it again.
        if (!isEnable) {
            mFamTask.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Pull-to-refresh reloads the current company; loadData stops the spinner when the data
        // arrives.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshPage(companyId);
            }
        });

        mAdapter = new ProjectOfCompanyAdapter(getActivity(), companyId, mFolders, mProjects);
        mRvProject.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvProject.setAdapter(mAdapter);
        mAdapter.setFooterItemClickListener(this);
        // A folder tap opens the common project page with page type 3 and the folder's file_id and
        // file_name. The companyId passed in by the holder is ignored in favour of this fragment's
        // own.
        mAdapter.setProjectFolderItemClickListener(new ProjectFolderViewHolder.OnProjectFolderItemClickListener() {
            @Override
            public void onProjectFolderItemClick(int position, final ProjectFolder item, String companyId) {
                Bundler.commonProjectActivity()
                        .pageType(3)
                        .companyId(ProjectOfCompanyFragment.this.companyId)
                        .folderId(item.file_id)
                        .title(item.file_name)
                        .start(getActivity());
            }
        });
        // A project tap opens its task list, passing the project's folder_id as the id and its
        // folder_name as the title.
        mAdapter.setProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, final Project project) {
                Bundler.projectTaskListActivity(project.folder_id)
                        .mFolderName(project.folder_name)
                        .companyId(companyId)
                        .start(getActivity());
            }
        });
        // The first load goes through getProjectOfCompany; later reloads from pull-to-refresh and
        // bus events use refreshPage.
        mPresenter.getProjectOfCompany(companyId);
    }

    @Override
    public void refreshPage() {

    }

    @Override
    public void loadData(ArrayList<ProjectFolder> projectFolderList, ArrayList<Project> projectList) {
        // A null list from the presenter is treated as empty, so that section is cleared rather
        // than keeping the previous items.
        mProjects.clear();
        if (projectList != null) {
            mProjects.addAll(projectList);
        }
        mFolders.clear();
        if (projectFolderList != null) {
            mFolders.addAll(projectFolderList);
        }
        // setData gets the full lists, which also replaces any search results on screen.
        mAdapter.setData(mProjects, mFolders);
        // Example: a pull-to-refresh turns the spinner on, and when the presenter answers it is
        // turned off here.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_add_task_project:
                // Without a company id the project is created with "project_mine", the same value
                // isWithMyFriend accepts as the personal scope. Collapsing the menu afterwards
                // also hides the cover.
                if (TextUtils.isEmpty(companyId)) {
                    Bundler.createProjectActivity("project_mine", false)
                            .start(getActivity());
                } else {
                    Bundler.createProjectActivity(companyId, false)
                            .start(getActivity());
                }
                mFamTask.collapse();
                break;
            // These ids are not among the bound views; their clicks arrive through the footer
            // click listener given to the adapter. rl_frag_task_hidden and rl_frag_task_filed open
            // the same common project page, with page types 1 and 2.
            case R.id.rl_frag_task_hidden:
                Bundler.commonProjectActivity()
                        .title(companyName)
                        .companyId(companyId)
                        .pageType(1)
                        .start(getActivity());
                break;
            case R.id.rl_frag_task_filed:
                Bundler.commonProjectActivity()
                        .title(companyName)
                        .companyId(companyId)
                        .pageType(2)
                        .start(getActivity());
                break;
            case R.id.rl_frag_task_unlinked:
                Bundler.unLinkedTaskActivity()
                        .companyId(companyId)
                        .start(getActivity());
                break;
            // This only expands the list in the adapter; nothing in this class sets it back to
            // false.
            case R.id.view_more:
                mAdapter.setMoreExpanded(true);
                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The change is posted to the layout's queue, not set directly, so it runs on the UI
        // thread after the current pass. hideLoading posts the same way, so the two run in call
        // order.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_project_of_company, menu);
        // The filter item is always hidden. When isFromMain is set, the search item is hidden too
        // and no search listeners are attached.
        menu.findItem(R.id.menu_project_of_company_filter).setVisible(false);

        if (isFromMain) {
            menu.findItem(R.id.menu_common_search).setVisible(false);
            return;
        }

        MenuItem searchViewItem = menu.findItem(R.id.menu_common_search);
        if (searchViewItem != null) {
            SearchView searchView = (SearchView) searchViewItem.getActionView();
            if (searchView != null) {
                // Integer.MAX_VALUE lifts the SearchView's width cap so the open field can fill
                // the toolbar. IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to a
                // full-screen edit box.
                searchView.setMaxWidth(Integer.MAX_VALUE);
                searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                AutoCompleteTextView textView = (AutoCompleteTextView)searchView.findViewById(R.id.search_src_text);
                textView.setHint(R.string.project_list_search_hint);
                textView.setTextColor(res().getColor(R.color.text_main));
                textView.setHintTextColor(res().getColor(R.color.text_gray_8c));
                // Reflection on TextView's private mCursorDrawableRes swaps in the app's cursor
                // drawable. If the field is missing or not accessible, the exception is only
                // logged and the default cursor stays.
                try {
                    Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                    f.setAccessible(true);
                    f.set(textView, R.drawable.cursor);
                } catch (Exception e) {
                    L.e(e);
                }

                searchView.setOnSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Closing the search gives the full lists back to the adapter and empties the
                // result lists. Returning false lets the SearchView run its own close handling.
                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        mAdapter.setData(mProjects, mFolders);
                        mSearchFolders.clear();
                        mSearchProjects.clear();
                        return false;
                    }
                });

                // Filtering runs only on submit, and text changes do nothing. Both methods return
                // false, so the SearchView's default handling still runs.
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        handleSearchResult(s);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 处理 searchView 搜索结果
     */
    private void handleSearchResult(String s) {
        // Matching is a case-sensitive substring test on folder_name for projects and file_name
        // for folders, and a null name never matches. Example: "Ab" matches "Abc" but not "abc",
        // and an empty query matches every named item.
        mSearchFolders.clear();
        mSearchProjects.clear();

        for (Project item : mProjects) {
            if (item.folder_name != null && item.folder_name.contains(s)) {
                mSearchProjects.add(item);
            }
        }

        for (ProjectFolder folder : mFolders) {
            if (folder.file_name != null && folder.file_name.contains(s)) {
                mSearchFolders.add(folder);
            }
        }
        // The results stand in for the full lists until the search closes or loadData brings new
        // data.
        mAdapter.setData(mSearchProjects, mSearchFolders);
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDataChanged(EventRefreshProjectList event) {
        // The event applies only when it names this fragment's class and the same company id, so
        // refresh events for other screens are ignored.
        if (event.mClass.equals(getClass()) && event.mId.equals(companyId)) {
            mPresenter.refreshPage(companyId);
            // The spinner is switched on directly here, and loadData switches it off.
            mRefreshLayout.setRefreshing(true);
        }
    }

    private void showCover() {
        // The visibility check stops AnimUtil from being run again on a cover that is already
        // shown; hideCover checks the same way for hidden.
        if (mVCover.getVisibility() == View.GONE) {
            AnimUtil.showCover(mVCover);
        }
    }

    private void hideCover() {
        if (mVCover.getVisibility() == View.VISIBLE) {
            AnimUtil.hideCover(mVCover);
        }
    }

    @Subscribe
    public void onCreateNewProjectInCompany(EventCreateProjectSuccess event) {
        // && binds tighter than ||, so this means the same company id, or both ids in the personal
        // scope. Example: event id "project_mine" with a companyId of "" passes through the second
        // half.
        if (TextUtils.equals(event.companyId, companyId) || isWithMyFriend(event.companyId) && isWithMyFriend(companyId)) {
            mPresenter.refreshPage(companyId);
            mRefreshLayout.setRefreshing(true);
        }
    }

    private boolean isWithMyFriend(String companyId) {
        // TextUtils.isEmpty is true for null as well as "", so null, empty and "project_mine" all
        // count as the same scope.
        return TextUtils.isEmpty(companyId) || TextUtils.equals("project_mine", companyId);
    }

    @Subscribe
    public void onProjectEditEvent(EventProjectEdit event) {
        // Edits to projects not held here are ignored; the test relies on Project's equals.
        if (!mProjects.contains(event.mProject)) {
            return;
        }
        String project_id = event.mProject.folder_id;
        // The first project with the same folder_id is removed and the edited one appended, so an
        // edited project moves to the end of mProjects. The break right after remove means
        // iteration never goes on over the changed list.
        for (Project p : mProjects) {
            if (p.folder_id.equals(project_id)) {
                mProjects.remove(p);
                break;
            }
        }
        mProjects.add(event.mProject);
        mAdapter.notifyDataSet();
    }
}
