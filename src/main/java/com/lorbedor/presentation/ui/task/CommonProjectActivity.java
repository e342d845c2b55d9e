/*
 * Shows a list of a company's projects in one of three modes (hidden, field or a project
 * directory), loaded through the injected presenter, which hands results back through setData.
 * setData copies each load into mProjects, which the adapter is built on, and toggles the
 * empty-state view and refresh spinner. Pull-to-refresh, refresh events from the event bus and
 * refreshPage all reissue the load chosen by pageType. A search view filters mProjects into
 * mSearchProjects by folder name without changing the master list. The activity registers with the
 * event bus in setView and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.task.adapter.CommonProjectAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description:项目名称页面
 */
public class CommonProjectActivity extends BaseActivityV2 implements ICommonProjectView {

    /**
     * Values for pageType. Only these three values pick a loader, title and empty-state text, and
     * SOURCE retention keeps the annotation out of the compiled class while the int constants are
     * used directly.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int HIDDEN_PROJECT = 1;
        int FIELD_PROJECT = 2;
        int PROJECT_DIRECTORY = 3;
    }

    /**
     * Set by the view binder from R.id.rv_list and set back to null when it unbinds; the same
     * holds for the next two fields.
     */
    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;

    CommonEmptyLayout mLayoutNoData;

    @Inject
    ICommonProjectPresenter mPresenter;

    /**
     * companyId, pageType, title and folderId are package-visible so Bundler and the state helpers
     * can write them; folderId is only read in PROJECT_DIRECTORY mode.
     */
    String companyId;

    int pageType;

    String title;
    String folderId;

    private CommonProjectAdapter mAdapter;
    /**
     * Master list from the last setData. The adapter is built on this same list, so changing it
     * and notifying the adapter updates the screen.
     */
    private ArrayList<Project> mProjects = new ArrayList<>();
    /**
     * Matches from the latest search, emptied before each search and when search closes.
     */
    private ArrayList<Project> mSearchProjects = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Copies the launch extras into companyId, pageType, title and folderId.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Without this registration onDataChanged and onProjectEditEvent receive no events; it is
        // paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the same load initData chose for this pageType; setData
                // stops the spinner when results arrive.
                if (pageType == Type.HIDDEN_PROJECT) {
                    mPresenter.getHiddenProject(companyId);
                }
                if (pageType == Type.FIELD_PROJECT) {
                    mPresenter.getFieldProject(companyId);
                }
                if (pageType == Type.PROJECT_DIRECTORY) {
                    mPresenter.getProjectDirectoryById(folderId, companyId);
                }
            }
        });
        // The empty view stays up until a setData with at least one project hides it.
        showEmptyView();
    }

    @Override
    protected void initData() {
        // The adapter receives mProjects itself, which is why setData fills that list instead of
        // replacing it.
        mAdapter = new CommonProjectAdapter(this, mProjects, pageType, title);
        mAdapter.setProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, Project project) {
                // Tapping a row opens the task list for that project's folder, passing its id and
                // name.
                String folderId = project.folder_id;
                String folderName = project.folder_name;
                Bundler.projectTaskListActivity(folderId)
                        .mFolderName(folderName)
                        .start(CommonProjectActivity.this);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        if (pageType == Type.HIDDEN_PROJECT) {
            setTitle(getResources().getString(R.string.task_project_hidden));
            mPresenter.getHiddenProject(companyId);
            mAdapter.setHasLabel(true);
        }
        if (pageType == Type.FIELD_PROJECT) {
            setTitle(getResources().getString(R.string.task_project_field));
            mPresenter.getFieldProject(companyId);
            mAdapter.setHasLabel(true);
        }
        // Example: pageType 3 takes the else branch and shows the task-log icon with the
        // no-project text, then the block below sets the title from the extras and loads that
        // folder.
        if (pageType == Type.HIDDEN_PROJECT) {
            mLayoutNoData.setIconDrawableId(R.drawable.ic_conceal_null);
            mLayoutNoData.setTitle(getString(R.string.no_hide_project));
        } else if (pageType == Type.FIELD_PROJECT) {
            mLayoutNoData.setIconDrawableId(R.drawable.ic_archive_null);
            mLayoutNoData.setTitle(getString(R.string.no_archive_project));
        } else {
            mLayoutNoData.setIconDrawableId(R.drawable.ic_task_log_null);
            mLayoutNoData.setTitle(getString(R.string.no_project));
        }
        if (pageType == Type.PROJECT_DIRECTORY) {
            setTitle(title);
            mPresenter.getProjectDirectoryById(folderId, companyId);
        }
        addSearchCallback(mSearchCallBack);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project_of_company, menu);
        // The filter menu item from the shared menu is never shown on this page.
        MenuItem menuItem = menu.findItem(R.id.menu_project_of_company_filter);
        menuItem.setVisible(false);
        MenuItem searchItem = menu.findItem(R.id.menu_common_search);
        if (searchItem != null) {
            final SearchView searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                // Integer.MAX_VALUE lets the expanded search view span the whole toolbar.
                searchView.setMaxWidth(Integer.MAX_VALUE);
                int imeOptions = searchView.getImeOptions();
                // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to a full-screen text
                // editor, for example in landscape.
                imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
                searchView.setImeOptions(imeOptions);
                AutoCompleteTextView edit = searchView.findViewById(R.id.search_src_text);
                // Reflection on TextView's private mCursorDrawableRes swaps in a custom cursor.
                // Any exception, such as NoSuchFieldException where the field does not exist, is
                // only logged, and the listeners below are still attached.
                try {
                    edit.setHint(R.string.project_list_search_hint);
                    Field mCursorDrawableRes;
                    mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                    mCursorDrawableRes.setAccessible(true);
                    mCursorDrawableRes.set(edit, R.drawable.cursor);// custom cursor drawable
                } catch (Exception e) {
                    L.e(e);
                }
                searchView.setOnSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        // Closing the search puts the full list back into the adapter; returning
                        // false lets SearchView carry on with its own close handling.
                        mAdapter.setData(mProjects);
                        mSearchProjects.clear();
                        return false;
                    }
                });
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // The list is filtered only on submit; returning false lets SearchView
                        // carry on with its default submit action. Typing alone changes nothing.
                        handleSearchResult(query);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        return false;
                    }
                });
            }
            // The search item shows only while at least one project is loaded. setData calls
            // invalidateOptionsMenu, so this check runs again after each load.
            searchItem.setVisible(!CollectionUtil.isEmpty(mProjects));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Case-sensitive substring match on folder_name, and projects with a null name never match.
     * Example: query "Ab" keeps "Abc" and drops "abc"; an empty query keeps every named project.
     * Only the adapter's data changes, and mProjects is left as it was.
     */
    private void handleSearchResult(String query) {
        mSearchProjects.clear();
        for (Project project : mProjects) {
            if ( project.folder_name != null && project.folder_name.contains(query)) {
                mSearchProjects.add(project);
            }
        }
        mAdapter.setData(mSearchProjects);
    }

    @Override
    public void refreshPage() {
        // Runs all of initData again: a new adapter, the title, the empty-state text and a fresh
        // load for the current pageType.
        initData();
    }

    @Override
    public void showEmptyView() {
        if (mLayoutNoData.getVisibility() == View.GONE) {
            mLayoutNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        if (mLayoutNoData.getVisibility() == View.VISIBLE) {
            mLayoutNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(List<Project> data) {
        // Clearing and refilling, instead of storing the new list, keeps mProjects as the one list
        // that both the adapter and the search read.
        mProjects.clear();
        mProjects.addAll(data);
        mAdapter.setData(mProjects);

        if (data.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }

        // Ends the pull-to-refresh or event-triggered spinner once data has arrived.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Makes onCreateOptionsMenu run again so the search item's visibility follows the new
        // list.
        invalidateOptionsMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_project;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // post runs setRefreshing later from the view's message queue instead of during this call;
        // hideLoading does the same.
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
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDataChanged(EventRefreshProjectList event) {
        // Events sent for another class are ignored. For this class the current mode is reloaded
        // and the spinner is shown until setData turns it off.
        if (!event.mClass.equals(CommonProjectActivity.class)) {
            return;
        }
        if (pageType == Type.HIDDEN_PROJECT) {
            mPresenter.getHiddenProject(companyId);
        }
        if (pageType == Type.FIELD_PROJECT) {
            mPresenter.getFieldProject(companyId);
        }
        if (pageType == Type.PROJECT_DIRECTORY) {
            mPresenter.getProjectDirectoryById(folderId, companyId);
        }
        mRefreshLayout.setRefreshing(true);
    }

    @Subscribe
    public void onProjectEditEvent(EventProjectEdit event) {
        // Only edits to a project already in the list, as judged by Project.equals, are applied.
        if (!mProjects.contains(event.mProject)) {
            return;
        }
        String folderId = event.mProject.folder_id;
        // Removes the first entry with the same folder_id and appends the edited project, so it
        // moves to the end of the list. The break stops the loop right after the removal.
        for (Project pro : mProjects) {
            if (pro.folder_id.equals(folderId)) {
                mProjects.remove(pro);
                break;
            }
        }
        mProjects.add(event.mProject);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Registered by addSearchCallback in initData; submit and close do the same as the menu
     * SearchView's listeners.
     */
    private SearchCallback mSearchCallBack = new SearchCallback() {
        @Override
        public void onSearchTextSubmit(String text) {
            handleSearchResult(text);
        }

        @Override
        public void onSearchTextChanged(String newText) {
            super.onSearchTextChanged(newText);
        }

        @Override
        public void onSearchClose() {
            mAdapter.setData(mProjects);
            mSearchProjects.clear();
        }
    };
}
