/*
 * Task center screen: a two-page pager holding a task list and a project page, plus a right-hand
 * drawer for filtering. initInjector runs extra injection, Dagger and event-bus registration, then
 * builds a default filter that keeps a saved sort. onLoadContent asks the presenter for unread
 * counts and companies. loadCompanies then creates the pages, restores the last tab, and wires the
 * drawer to the filter container fragment. Bus events keep the unread-count subtitle current, and
 * the registration made in initInjector is undone in onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.UnReadCountBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.TaskMainViewPager;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

/**
 * 任务中心主页
 */
public class TaskActivity extends BaseModuleActivity
        implements ITaskView, TaskFilterFragment.TaskFilterLayoutContainer {
    private static final String TAB_TASK_LIST = "tab_task_list";
    private static final String TAB_PROJECT_LIST = "tab_project_list";
    /**
     * May already be filled from the launch extras by Bundler.inject; it is replaced by a default
     * only when still null.
     */
    TaskFilter mTaskFilter;

    @Inject
    ITaskPresenter mPresenter;

    String[] mTitles;

    TaskMainViewPager mViewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private TaskFilterContainerFragment mTaskFilterContainerFragment;
    private TaskListFragment mTaskListFragment;
    private String mProjectId;
    private boolean hasCompany = true;
    private UnReadCount mUnReadCount;

    /**
     * When true, the selected page is read from and written to the "task_tab" preference; the
     * launch extras can turn it off.
     */
    boolean mLoadRemember = true;

    @Override
    protected void initInjector() {
        // Runs before the null check below, so a filter it sets is kept and only a missing one
        // gets the default.
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
        if (mTaskFilter == null) {
            mTaskFilter =
                    new TaskFilter.Builder().build();
            // The stored sort overrides the default only when the "task_sort" key exists; 10 is
            // the fallback the read would return otherwise.
            if (util().preferenceManager().uContains("task_sort")) {
                mTaskFilter.sort = util().preferenceManager().uGet("task_sort", 10);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the toolbar height at 112 dp, converted to pixels for the device density.
        mToolbarLayout.getLayoutParams().height = DisplayUtil.dp2Px((float) 112);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取任务未读数
        try {
            // Unread counts are requested on every resume; any exception from enqueuing is only
            // logged so resume still completes.
            UnReadCountIntentService.enqueueWork(this, new Intent());
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    protected void onLoadContent() {
        mPresenter.updateUnreadCount();
        mPresenter.getCompanyList();
    }

    @Override
    protected void onGuideCreate() {
        // Passes this activity class to task creation; onTaskCreated passes getClass() to
        // event.check before it leaves the guide.
        Bundler.taskCreateActivity(0, TaskActivity.class, null)
                .start(this);
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_task_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_task_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_task);
    }

    @Override
    protected void initContentView() {
        setTitle(R.string.task_center);

        // Top padding of one status-bar height is added only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDrawerContainer.setPadding(0, DisplayUtil.getStatusBarHeight(TaskActivity.this), 0, 0);
        }
    }

    @Override
    public void initTabs() {
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.task), true);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.project));
    }

    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_task);
    }

    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_task_pressed);
    }

    @Override
    public void initFAB() {
        // Two FAB entries: one creates a project and the other creates a task, using the same
        // task-creation launch as the guide.
        makeFAB(R.drawable.btn_task_projects,
                R.string.create_project,
                new Action0() {
                    @Override
                    public void call() {
                        Bundler.newAddProjectActivity().start(TaskActivity.this);
                    }
                });
        makeFAB(R.drawable.btn_task_task,
                R.string.create_task,
                new Action0() {
                    @Override
                    public void call() {
                        Bundler.taskCreateActivity(0, TaskActivity.class, null)
                                .start(TaskActivity.this);
                    }
                });
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        if (mTaskFilterContainerFragment != null) {
            mTaskFilterContainerFragment.setTaskFilter(taskFilter);
        }
    }

    @Override
    public void loadCompanies(List<Company> companyList) {
        // A null or empty list clears hasCompany. Nothing here sets it back to true, so the second
        // page becomes projectOfCompanyFragment with isFromMain instead of projectHomeFragment.
        if (companyList == null || companyList.size() == 0) {
            hasCompany = false;
        }
        if (mTaskFilter == null) {
            mTaskListFragment = Bundler.taskListFragment().create();
        } else {
            mTaskListFragment = Bundler.taskListFragment()
                    .mTaskFilter(mTaskFilter)
                    .create();
        }
        // Page order matters: index 0 is the task list and index 1 the project page, and the tab
        // restore and page listener below depend on these indexes.
        mFragments.add(mTaskListFragment);
        if (hasCompany) {
            mFragments.add(Bundler.projectHomeFragment().create());
        } else {
            mFragments.add(Bundler.projectOfCompanyFragment().isFromMain(true).create());
        }
        mViewPager.setAdapter(new BasePagerAdapter(
                getSupportFragmentManager(),
                mFragments,
                mTitles));
        // Restores the last tab, e.g. a stored "tab_project_list" selects page 1; any other stored
        // value leaves the pager on its current page.
        String tab = util().preferenceManager().uGet("task_tab", TAB_TASK_LIST);
        if (mLoadRemember) {
            if (tab.equals(TAB_TASK_LIST)) mViewPager.setCurrentItem(0);
            else if (tab.equals(TAB_PROJECT_LIST)) mViewPager.setCurrentItem(1);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On page 0, while the FAB menu is displaced, its offset follows the swipe; a
                // positionOffset of 0.5 gives half of AnimUtil.FAB_TRANSLATION.
                if (position == 0 && mFabMenu.getTranslationY() != 0) {
                    mFabMenu.setTranslationY(positionOffset * AnimUtil.FAB_TRANSLATION);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Lock mode is changed with true on the project page and false on the task page;
                // leaving for the project page also closes the task list's drop menu.
                changeDrawerLockMode(position == 1);
                if (position == 1) {
                    mTaskListFragment.closeDropMenu();
                }
                if (mLoadRemember) {
                    if (position == 0) {
                        util().preferenceManager().uPut("task_tab", TAB_TASK_LIST);
                    } else if (position == 1) {
                        util().preferenceManager().uPut("task_tab", TAB_PROJECT_LIST);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // The drawer shows a filter container built from the same mTaskFilter; replace swaps out
        // whatever the drawer container held before.
        mTaskFilterContainerFragment = Bundler.taskFilterContainerFragment(0, false)
                .mTaskFilter(mTaskFilter)
                .create();
        getSupportFragmentManager().beginTransaction()
                .replace(getDrawerContainerId(), mTaskFilterContainerFragment)
                .commit();
        mTaskFilterContainerFragment.setOnConfirmButtonClickListener(new TaskFilterFragment.OnConfirmButtonClickListener() {
            @Override
            public void onConfirmClick() {
                mDrawerLayout.closeDrawer(Gravity.END);
            }
        });
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Opening the drawer closes the task list's drop menu and refreshes the counts
                // shown in the filter.
                mTaskListFragment.closeDropMenu();
                if (mTaskFilterContainerFragment != null) {
                    mTaskFilterContainerFragment.refreshCount();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // On close, the container returns to its first page and hands its current filter
                // to the task list. Filter changes therefore take effect whenever the drawer
                // closes, whether or not confirm was tapped.
                mTaskFilterContainerFragment.gotoFirstPage();
                mTaskListFragment.onTaskFilterChanged(mTaskFilterContainerFragment.getTaskFilter());
            }
        });
    }

    @Override
    public void isSubordniteEmpty(List<SubordniteTaskSetting> subordniteTaskSettings) {
        // Null or empty settings open the empty screen. Otherwise the list is cast, so the caller
        // must pass an ArrayList or a ClassCastException follows.
        if (subordniteTaskSettings == null || subordniteTaskSettings.size() == 0) {
            Bundler.emptySubordinateTaskActivity().start(this);
        } else {
            // mProjectId is whatever setProjectId last stored, and null if it was never called.
            Bundler.subordinateTaskActivity(mProjectId, (ArrayList<SubordniteTaskSetting>) subordniteTaskSettings).start(this);
        }
    }

    @Override
    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public void intoEmptyActivity() {
        Bundler.emptySubordinateTaskActivity().start(this);
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public void onBackPressed() {
        // Back is consumed in order: first a previous page in the open filter drawer, then an open
        // drop menu in the task list, and only then the normal back action.
        if (mDrawerLayout.isDrawerOpen(Gravity.END) &&
                mTaskFilterContainerFragment.gotoPreviousPage()) {
            // do nothing
        } else if (mTaskListFragment != null && mTaskListFragment.closeDropMenu()) {
            // do nothing
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getModuleName() {
        return res().getString(R.string.task);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                Bundler.searchActivity(4)
                        .mUserRelateTaskApi(true)
                        .mShowTaskInitView(true)
                        .start(this);
                break;
            case R.id.menu_subordinate:
                // Only starts the presenter request; this method itself opens no screen.
                mPresenter.getDefaultProjectSetting();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onTaskCreated(EventTaskCreated event) {
        // Leaves the guide only for creation events that pass the check for this class with a null
        // second argument.
        if (event.check(getClass(), null)) {
            exitGuide();
        }
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        // Keeps the latest counts so that EventTaskUnreadClick can lower them locally later.
        mUnReadCount = event.mUnReadCount;
        setSubTitle(UnReadCountBiz.getTaskTips(res(), event.mUnReadCount));
    }

    @Subscribe
    public void onEventTaskUnreadClick(EventTaskUnreadClick event) {
        if (mUnReadCount != null) {
            // Clamps at zero: task 3 with mDownCount 5 gives 0, with 2 gives 1. Events arriving
            // before the first count are ignored.
            int task = mUnReadCount.task - event.mDownCount < 0 ? 0 : mUnReadCount.task - event.mDownCount;
            mUnReadCount.task = task;
            setSubTitle(UnReadCountBiz.getTaskTips(res(), mUnReadCount));
        }
    }


    @Override
    public int getCardType() {
        return 3;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_v2;
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_task;
    }

    @Override
    public String getSPKey() {
        return "onboard_task_created";
    }

    @Override
    public boolean hasTabLayout() {
        return true;
    }

    @Override
    public boolean needDrawer() {
        return true;
    }
}
