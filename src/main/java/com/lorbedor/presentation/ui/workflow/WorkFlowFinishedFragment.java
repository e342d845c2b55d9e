/*
 * Shows three lists of finished workflow items in a tabbed ViewPager, with a right-side drawer
 * that holds a filter panel for the selected tab. setView builds the lists, wires the tabs to the
 * pager and adds a drawer listener. On each page change, that page's filter panel is swapped into
 * the drawer container and recorded as the current panel. Closing the drawer reads that panel's
 * filter, stores it for the tab and refreshes the matching list; the menu icon turns grey or blue
 * by whether the current tab's filter is the default. The fragment is registered on the event bus
 * in initInjector and unregistered in onDestroy, and a confirm-filter event closes the drawer.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterContainerView;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkFlowFinishedFragment extends BaseFragmentV2 {

    /**
     * These four are assigned by the view binder from the layout; they are null before binding and
     * after unbinding.
     */
    TabLayout mTabLayout;
    ViewPager mViewPager;
    FrameLayout mFlFilter2;
    RightDisableDrawerLayout mDrawer;

    /**
     * The lists for tab positions 0, 1 and 2, in that order; all three are created in setView.
     */
    private NewWorkFlowToDoListFragment mAlreadyHandleFragment, mAlreadyLookFragment, mAlreadyMyCreateFragment;
    /**
     * mFragments and mFragmentTitles are kept parallel: entry i of each belongs to tab i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    List<String> mFragmentTitles = new ArrayList<>();
    private HomePagerAdapter mPagerAdapter;
    /**
     * Filter panels for tabs 0, 1 and 2; onPageSelected places the one for the new page into
     * fl_filter2.
     */
    private WorkFlowCompleteFilterContainerFragment mHandledFilterFragment, mLookedFilterFragment, mMyCreateCompleteFilterFragment;
    /**
     * While this is null, closing the drawer applies no filter; it is set only after a page change
     * succeeds.
     */
    private IWorkFlowCompleteFilterContainerView mCurrentContainerView; //当前的容器视图
    /**
     * Starts at 0, is set in onPageSelected, and is read by the drawer-close handler and the menu
     * icon check; only 0 to 2 map to a tab.
     */
    private int mCurrentSelectedPageIndex;
    /**
     * Each tab keeps its own filter object, starting from a new WorkFlowFilter and replaced by the
     * panel's filter when the drawer closes.
     */
    private WorkFlowFilter mHandledWorkFliter = new WorkFlowFilter();
    private WorkFlowFilter mLookedWorkFliter = new WorkFlowFilter();
    private WorkFlowFilter mMyCreateCompletedWorkFliter = new WorkFlowFilter();

    /**
     * Receives page-change callbacks; it stays null unless setContainerView is called, and calls
     * are skipped while it is null.
     */
    private NewWorkFlowToDoPagerActivity mContainerView;

    @Override
    protected IPresenter bindPresenter() {
        // The fragment has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workflow_finished;
    }

    @Override
    protected void initInjector() {
        // Registration here is paired with the unregister in onDestroy, so the fragment stops
        // receiving bus events once destroyed.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Each list gets its own first argument (-1, 5 or 0) and true; the add order below fixes
        // their tab positions.
        mAlreadyHandleFragment = Bundler.newWorkFlowToDoListFragment(-1, true).create();
        mAlreadyLookFragment = Bundler.newWorkFlowToDoListFragment(5, true).create();
        mAlreadyMyCreateFragment = Bundler.newWorkFlowToDoListFragment(0, true).create();

        mFragments.add(mAlreadyHandleFragment);
        mFragments.add(mAlreadyLookFragment);
        mFragments.add(mAlreadyMyCreateFragment);

        mFragmentTitles.add(getString(R.string.work_flow_todo_finish));
        mFragmentTitles.add(getString(R.string.work_flow_looked));
        mFragmentTitles.add(getString(R.string.work_flow_my_create_finished));

        // A limit of 3 keeps all three pages alive, so the filter and keyword setters below can
        // reach lists that are not on screen.
        mViewPager.setOffscreenPageLimit(3);
        mPagerAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mFragmentTitles);
        mViewPager.setAdapter(mPagerAdapter);
        // Tabs are created from the adapter's pages and titles, which is why the adapter must be
        // set first.
        mTabLayout.setupWithViewPager(mViewPager);

        // 添加关闭filter事件
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            // Applies the panel's filter to the current tab on close; for example, on tab 1 the
            // panel's filter replaces mLookedWorkFliter and the second list refreshes with it. The
            // panel is first reset to its first page.
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (mCurrentContainerView != null) {
                    mCurrentContainerView.gotoFirstPage();
                    WorkFlowFilter filter = mCurrentContainerView.getFilter();
                    switch (mCurrentSelectedPageIndex) {
                        case 0:
                            mHandledWorkFliter = filter;
                            mAlreadyHandleFragment.refreshDataByFilter(mHandledWorkFliter);
                            break;
                        case 1:
                            mLookedWorkFliter = filter;
                            mAlreadyLookFragment.refreshDataByFilter(mLookedWorkFliter);
                            break;
                        case 2:
                            mMyCreateCompletedWorkFliter = filter;
                            mAlreadyMyCreateFragment.refreshDataByFilter(mMyCreateCompletedWorkFliter);
                            break;
                    }
                }
                // Rebuilding the menu re-runs onCreateOptionsMenu, so the icon reflects the filter
                // just stored; this runs even when no panel is set.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        mDrawer.addDrawerListener(drawerToggle);

        // The listeners need the bound views and the adapter set above.
        initClickListener();
    }

    private void initClickListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tapped tab moves the pager to the same position.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the first page clears this stored preference value; the other pages leave
                // it unchanged.
                if (position == 0) {
                    util().preferenceManager().uPut("install_app_project_id", "");
                }
                if (mContainerView != null)
                    mContainerView.onFinishedPageChanged(position);

                // The index is saved before the panel swap so that drawer close and the menu icon
                // use the new tab even if the swap fails.
                mCurrentSelectedPageIndex = position;
                switch (position) {
                    case 0:
                        try {
                            // If the commit throws, the exception is only printed and the
                            // assignment after it is skipped, so the previous panel stays current.
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_filter2, mHandledFilterFragment).commit();
                            mCurrentContainerView = mHandledFilterFragment;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_filter2, mLookedFilterFragment).commit();
                            mCurrentContainerView = mLookedFilterFragment;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_filter2, mMyCreateCompleteFilterFragment).commit();
                            mCurrentContainerView = mMyCreateCompleteFilterFragment;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // Rebuilds the menu so the icon matches the newly selected tab's filter.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Closing is requested only when the right drawer is actually open.
     */
    public void closeDrawer() {
        if (mDrawer.isDrawerOpen(Gravity.RIGHT))
            mDrawer.closeDrawer(Gravity.RIGHT);
    }

    public void showTaskFilterLayout() {
        mDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        // Grey means the current tab's filter is the default and blue means it is not; the check
        // runs again on every invalidateOptionsMenu.
        menu.findItem(R.id.menu_filter).setIcon(isDefaultFilter() ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Each filter is checked against its own tab index, and an index outside 0 to 2 counts as
     * default, giving the grey icon.
     */
    private boolean isDefaultFilter() {
        switch (mCurrentSelectedPageIndex) {
            case 0:
                return mHandledWorkFliter.isDefault(0);
            case 1:
                return mLookedWorkFliter.isDefault(1);
            case 2:
                return mMyCreateCompletedWorkFliter.isDefault(2);
            default:
                return true;
        }
    }

    /**
     * An index outside 0 to 2 falls back to the first tab's filter.
     */
    private WorkFlowFilter getFilterByIndex() {
        switch (mCurrentSelectedPageIndex) {
            case 0:
                return mHandledWorkFliter;
            case 1:
                return mLookedWorkFliter;
            case 2:
                return mMyCreateCompletedWorkFliter;
            default:
                return mHandledWorkFliter;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result from super is still returned whether or not the filter item was chosen.
        if (item.getItemId() == R.id.menu_filter) {
            //打开filter
            showTaskFilterLayout();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any confirm event closes the drawer, and onDrawerClosed then applies the panel's filter to
     * the current tab.
     */
    @Subscribe
    public void onEventConfirmWorkFlowFilter(EventConfirmWorkFlowFilter eventConfirmWorkFlowFilter) {
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Until this is called, page changes are not reported to the activity.
     */
    public void setContainerView(NewWorkFlowToDoPagerActivity act) {
        mContainerView = act;
    }

    /**
     * Passes the filter straight to the list at this position without changing the per-tab filter
     * fields, so the menu icon is unaffected; positions outside 0 to 2 are ignored.
     */
    public void setFragmentFilterByPosition(int position, WorkFlowFilter filter) {
        switch (position) {
            case 0:
                mAlreadyHandleFragment.setFilter(filter);
                break;
            case 1:
                mAlreadyLookFragment.setFilter(filter);
                break;
            case 2:
                mAlreadyMyCreateFragment.setFilter(filter);
                break;
        }
    }

    /**
     * Positions outside 0 to 2 are ignored; the keywords go only to the list at that position.
     */
    public void setKeyWords(int position, String keyWords) {
        switch (position) {
            case 0:
                mAlreadyHandleFragment.setKeyWords(keyWords);
                break;
            case 1:
                mAlreadyLookFragment.setKeyWords(keyWords);
                break;
            case 2:
                mAlreadyMyCreateFragment.setKeyWords(keyWords);
                break;
        }
    }
}
