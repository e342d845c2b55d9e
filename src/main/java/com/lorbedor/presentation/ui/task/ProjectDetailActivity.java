/*
 * Hosts a project's task screen, built from a drawer layout whose right-hand drawer holds a filter
 * fragment, a toolbar showing folder and project names, and a view pager with a sliding tab strip.
 * initInjector injects the launch extras and registers for event-bus events that close the screen,
 * close the drawer or change pager touch interception, and onDestroy unregisters. When the filter
 * drawer closes with a filter chosen, the activity resets the filter pages and posts a refresh
 * event carrying that filter. The current ProjectDetail is kept across recreation in the
 * saved-instance bundle.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventFinishProjectDetail;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.RefreshProjectTaskListByFilter;
import com.lorbedor.presentation.ui.task.interfaces.OnFolderInfoCallback;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ProjectDetailActivity extends BaseActivityV2 implements OnFolderInfoCallback, TaskFilterFragment.TaskFilterLayoutContainer {

    /**
     * Filled from the launch extras by Bundler.inject; currentPage selects the pager page in
     * initData.
     */
    String name;
    String projectId;
    String companyId;
    int currentPage;

    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewPager;
    DrawerLayout mDrawerLayout;
    Toolbar mToolbarBase;

    /**
     * Last folder info received; it is saved in onSaveInstanceState and reapplied in onCreate so
     * the toolbar titles survive recreation.
     */
    private ProjectDetail mProjectDetail;

    /**
     * The same object as the filter fragment created in setView, and null until then, which is why
     * onBackPressed checks it.
     */
    private IProjectFilterContainerView mProjectFilterContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    /**
     * No presenter; this screen only coordinates child fragments and events.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // setView reads projectId to build the filter fragment, so the extras must be injected
        // before it runs.
        Bundler.inject(this);

        // Without this registration none of the @Subscribe methods receive events; onDestroy
        // undoes it.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // Points the base class's toolbar at the layout's own toolbar so that super.initToolbar
        // configures it. This needs the view binding to have run first.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        // Colours the status bar white through the drawer layout, so mDrawerLayout must already be
        // bound.
        StatusBarUtils.setColorForDrawerLayout(this, mDrawerLayout, res().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved ProjectDetail is put back on the toolbar; on first launch it
        // arrives later through setFolderInfo.
        if (savedInstanceState != null) {
            mProjectDetail = savedInstanceState.getParcelable("projectDetail");
            setFolderInfo(mProjectDetail);
        }
    }

    @Override
    protected void setView() {
        // The filter fragment gets the project id and is kept as the filter-container view so the
        // drawer callback and back handling can query it.
        ProjectFilterContainerFragment fragment = Bundler.projectFilterContainerFragment(true)
                .mProjectId(projectId)
                .create();
        mProjectFilterContainerView = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, fragment).commit();

        // The toggle is used only for its drawer callbacks.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Closing the drawer applies the filter. With a filter chosen, the filter pages
                // return to the first page and the task lists are refreshed through an event; with
                // none, closing changes nothing.
                if (mProjectFilterContainerView.getTaskFilter() != null) {
                    mProjectFilterContainerView.gotoFirstPage();
                    MDEventBus.getBus().post(new RefreshProjectTaskListByFilter(mProjectFilterContainerView.getTaskFilter()));
                }
            }
        };

        mDrawerLayout.addDrawerListener(toggle);
    }

    /**
     * Deleting the project closes this screen, as does the finish event below.
     */
    @Subscribe
    public void onProjectDeleted(EventProjectDeleted event) {
        finish();
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer event) {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onBackPressed() {
        // Back first steps the filter pages back one page. Only when that returns false does it
        // close an open right drawer, and only with the drawer already closed does it leave the
        // activity.
        if (mProjectFilterContainerView != null && mProjectFilterContainerView.gotoPreviousPage()) {
            return;
        }

        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {
        mSlidingTabLayout.setWhiteTabStyle();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        mSlidingTabLayout.setVisibility(View.GONE);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(0);
        mSlidingTabLayout.setViewPager(mViewPager);
        // currentPage stays 0 when the launch extras do not set it.
        mViewPager.setCurrentItem(currentPage);
    }

    @Subscribe
    public void onFinishEvent(EventFinishProjectDetail event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void setFolderInfo(ProjectDetail projectDetail) {
        // A null detail is ignored, which keeps the previous titles and the saved value.
        if (projectDetail != null) {
            mProjectDetail = projectDetail;
            // The folder name is shown as the title and the project name as the subtitle.
            mToolbar.setTitle(mProjectDetail.folder_name);
            mToolbar.setSubtitle(mProjectDetail.project_name);
        }
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads it back under the same key.
        outState.putParcelable("projectDetail", mProjectDetail);
    }

    @Subscribe
    public void onInterceptEvent(EventInterceptDragEvent event) {
        // With canNotDrag true, the pager and its parents stop intercepting touches, so a child
        // view can handle its drag without the pager swiping; false allows interception again.
        mViewPager.requestDisallowInterceptTouchEvent(event.canNotDrag);
    }
}
