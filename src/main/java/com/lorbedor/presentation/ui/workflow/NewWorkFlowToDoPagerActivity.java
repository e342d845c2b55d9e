/*
 * Hosts a three-page ViewPager (to-do at index 0, my-created at 1, finished at 2) with a bottom
 * bar, a search bar and a right-side drawer that holds filter panels. Both the outer page index
 * and the inner tab index of the to-do or finished fragment decide where typed keywords go, which
 * filter panel the drawer shows and which filter icon the menu shows. The child fragments report
 * their inner tab through onTodoPageChangeListener and onFinishedPageChanged. Opening the drawer
 * swaps the matching panel into the filter frame, and closing it copies that panel's filter back
 * into the stored field and the child tab. Filter-confirm events from the event bus close the
 * drawer and rebuild the menu.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.event.EventWorkFlowToDoFilterConfirm;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 待办工作流容器
 */
@RequireBundler
public class NewWorkFlowToDoPagerActivity extends BaseActivityV2 {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_to_do)
    ImageView mIvToDo;
    @BindView(R.id.tv_todo)
    TextView mTvTodo;
    @BindView(R.id.ll_todo)
    LinearLayout mLlTodo;
    @BindView(R.id.iv_finished)
    ImageView mIvFinished;
    @BindView(R.id.tv_finished)
    TextView mTvFinished;
    @BindView(R.id.ll_finished)
    LinearLayout mLlFinished;
    @BindView(R.id.fl_filter)
    FrameLayout mFlFilter;
    @BindView(R.id.drawer)
    RightDisableDrawerLayout mDrawer;
    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;

    /**
     * Filled by Bundler.inject from the launch extras and passed on to the to-do and my-created
     * fragments in setView.
     */
    @Arg
    WorkFlowUnreadCount mWorkFlowUnreadCount;

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close_search)
    ImageView mIvCloseSearch;
    @BindView(R.id.iv_my_created)
    ImageView mIvMyCreated;
    @BindView(R.id.tv_my_created)
    TextView mTvMyCreated;
    @BindView(R.id.ll_my_created)
    LinearLayout mLlMyCreated;

    /**
     * The to-do or my-created filter panel last placed in the drawer by onDrawerOpened and read
     * back in onDrawerClosed; it stays null until the drawer is first opened on page 0 or 1.
     */
    private WorkFlowToDoFilterContainerFragment mCurrentToDoFilterView;
    /**
     * The finished-page filter panel last placed in the drawer, set and read the same way for page
     * 2.
     */
    private IWorkFlowCompleteFilterContainerView mCurrentContainerView;
    /**
     * Captured in onCreateOptionsMenu, so they are null before the first menu is built;
     * changeToChangeMode checks for that.
     */
    private MenuItem mMenuItemFilter;
    private MenuItem mMenuItemSearch;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private HomePagerAdapter mAdapter;
    /**
     * Last submitted search text, sent by startSearch to whichever inner tab is current. It is
     * null until the first search and reset to "" when search closes.
     */
    private String mKeyWords;
    /**
     * Outer page index, kept in step with the pager in onPageSelected; it starts at 0, which
     * matches the initial bottom-bar highlight.
     */
    private int mCurrentOutViewPagerIndex;
    private NewWorkFlowToDoFragment mNewWorkFlowTodoFragment;
    /**
     * Inner tab of the to-do fragment (0, 1 or 2), set only through onTodoPageChangeListener.
     */
    private int mToDoFragmentIndex;
    private WorkFlowFilter mWaitHndlerFilter = new WorkFlowFilter(-1);
    /**
     * Each inner tab keeps its own filter. onDrawerClosed replaces it with the panel's result, and
     * onCreateOptionsMenu tests it with isDefault to pick the icon.
     */
    private WorkFlowFilter mWaitApprovalFilter = new WorkFlowFilter(4);
    private WorkFlowFilter mWaitInputFilter = new WorkFlowFilter(3);
    private WorkFlowFilter mWaitLookFilter = new WorkFlowFilter(5);
    /**
     * To-do and my-created panels are created on the first drawer opening and then reused, so a
     * panel keeps its state between openings.
     */
    private WorkFlowToDoFilterContainerFragment mWorkFlowToDoWaitLookFilterFragment;
    private WorkFlowToDoFilterContainerFragment mWorkFlowInputWaitHandleFilterFragment;
    private WorkFlowToDoFilterContainerFragment mWorkFlowApprovalWaitHandleFilterFragment;
    private NewWorkFlowToDoListFragment mMyCreateFragment;
    private WorkFlowFilter mMyCreateFilter = new WorkFlowFilter(0);
    private WorkFlowToDoFilterContainerFragment mWorkFlowToDoMyCreateFilterFragment;
    private WorkFlowFinishedFragment mWorkFlowFinishedFragment;
    private WorkFlowFilter mHandledWorkFliter = new WorkFlowFilter();
    private WorkFlowFilter mLookedWorkFliter = new WorkFlowFilter();
    /**
     * Finished-page panels are built anew on every drawer opening from the stored filter, so they
     * always start from the last applied selection.
     */
    private WorkFlowCompleteFilterContainerFragment mHandledFilterFragment;
    private WorkFlowCompleteFilterContainerFragment mLookedFilterFragment;
    private WorkFlowCompleteFilterContainerFragment mMyCreateCompleteFilterFragment;
    private WorkFlowFilter mMyCreateCompletedWorkFliter =  new WorkFlowFilter();
    /**
     * Inner tab of the finished fragment, set through onFinishedPageChanged.
     */
    private int mFinishedFragmentIndex;

    @Override
    protected void initInjector() {
        // Fills the @Arg field from the extras, then registers so the @Subscribe methods below
        // receive the filter-confirm events.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initInjector, so the bus stops delivering events to a
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initToolbar() {
        // Points the inherited toolbar field at the layout's toolbar before the base setup runs on
        // it.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.my_work_flow);
        // The page listener is only added later in initClick and reports later changes, so the
        // first page is highlighted here.
        refreshBottomBarSelected(0);

        mNewWorkFlowTodoFragment = Bundler.newWorkFlowToDoFragment(mWorkFlowUnreadCount).create();
        // Gives the fragment this activity; the public callbacks below take the inner tab index
        // from child fragments.
        mNewWorkFlowTodoFragment.setContainerView(this);

        // The order of these adds fixes the page indices 0, 1 and 2 used by the bottom bar,
        // titles, search routing and drawer logic.
        mFragments.add(mNewWorkFlowTodoFragment);

        mMyCreateFragment = Bundler.newWorkFlowToDoListFragment(0, false).mWorkFlowUnreadCount(mWorkFlowUnreadCount).create();

        mFragments.add(mMyCreateFragment);

        mWorkFlowFinishedFragment = Bundler.workFlowFinishedFragment().create();
        mWorkFlowFinishedFragment.setContainerView(this);
        mFragments.add(mWorkFlowFinishedFragment);

        mAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), mFragments, null);
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 keeps all three pages alive, so the fragment references held here stay
        // attached while the user switches pages.
        mViewPager.setOffscreenPageLimit(3);

        // No toolbar is passed, so the toggle serves only as a drawer listener that runs the
        // overrides below.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                this, /* host Activity */
                mDrawer, /* DrawerLayout object */
                null, /* Toolbar object */
                R.string.navigation_drawer_open, /* "open drawer" description */
                R.string.navigation_drawer_close /* "close drawer" description */) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // On close, the panel's filter becomes the stored filter for the current inner tab
                // and is applied to that tab. For example, on page 0 with inner tab 1 it is stored
                // in mWaitInputFilter and sent to position 1.
                if (mCurrentOutViewPagerIndex == 0) {
                    if(mCurrentToDoFilterView != null){
                        mCurrentToDoFilterView.gotoFirstPage();
                        WorkFlowFilter filter = mCurrentToDoFilterView.getFilter();
                        switch (mToDoFragmentIndex) {
                            case 0:
                                mWaitApprovalFilter = filter;
                                mNewWorkFlowTodoFragment.setFragmentFilterByPosition(0, mWaitApprovalFilter);
                                break;
                            case 1:
                                mWaitInputFilter = filter;
                                mNewWorkFlowTodoFragment.setFragmentFilterByPosition(1, mWaitInputFilter);
                                break;
                            case 2:
                                mWaitLookFilter = filter;
                                mNewWorkFlowTodoFragment.setFragmentFilterByPosition(2, mWaitLookFilter);
                                break;
                        }
                    }
                } else if (mCurrentOutViewPagerIndex == 1) {
                    // The my-created page has one panel, whose filter goes to the my-created list.
                    if (mCurrentToDoFilterView != null) {
                        mCurrentToDoFilterView.gotoFirstPage();
                        mMyCreateFilter = mCurrentToDoFilterView.getFilter();
                        mMyCreateFragment.setFilter(mMyCreateFilter);
                    }
                } else if(mCurrentOutViewPagerIndex == 2) {
                    // Same hand-back for the finished page: the inner tab picks which stored
                    // filter is replaced and which position of the finished fragment receives it.
                    if(mCurrentContainerView != null){
                        mCurrentContainerView.gotoFirstPage();
                        WorkFlowFilter filter = mCurrentContainerView.getFilter();
                        switch (mFinishedFragmentIndex) {
                            case 0:
                                mHandledWorkFliter = filter;
                                mWorkFlowFinishedFragment.setFragmentFilterByPosition(0, mHandledWorkFliter);
                                break;
                            case 1:
                                mLookedWorkFliter = filter;
                                mWorkFlowFinishedFragment.setFragmentFilterByPosition(1, mLookedWorkFliter);
                                break;
                            case 2:
                                mMyCreateCompletedWorkFliter = filter;
                                mWorkFlowFinishedFragment.setFragmentFilterByPosition(2, mMyCreateCompletedWorkFliter);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Chooses the panel by outer page and inner tab and puts it into the filter frame.
                // commitAllowingStateLoss lets the swap go through even after instance state has
                // been saved.
                if (mCurrentOutViewPagerIndex == 0) {
                    switch (mToDoFragmentIndex) {
                        case 0:
                            if (mWorkFlowApprovalWaitHandleFilterFragment == null) {
                                // The first argument for each tab (6, 7, 4, 5 here; 0, 1, 2 for
                                // finished) is the same value passed to isDefault for that tab in
                                // onCreateOptionsMenu.
                                mWorkFlowApprovalWaitHandleFilterFragment = Bundler.workFlowToDoFilterContainerFragment(6, mWaitApprovalFilter).create();
                            }
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mWorkFlowApprovalWaitHandleFilterFragment).commitAllowingStateLoss();
                            mCurrentToDoFilterView = mWorkFlowApprovalWaitHandleFilterFragment;
                            break;
                        case 1:
                            if (mWorkFlowInputWaitHandleFilterFragment == null) {
                                mWorkFlowInputWaitHandleFilterFragment = Bundler.workFlowToDoFilterContainerFragment(7, mWaitInputFilter).create();
                            }
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mWorkFlowInputWaitHandleFilterFragment).commitAllowingStateLoss();
                            mCurrentToDoFilterView = mWorkFlowInputWaitHandleFilterFragment;
                            break;
                        case 2:
                            if (mWorkFlowToDoWaitLookFilterFragment == null) {
                                mWorkFlowToDoWaitLookFilterFragment = Bundler.workFlowToDoFilterContainerFragment(4, mWaitLookFilter).create();
                            }
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mWorkFlowToDoWaitLookFilterFragment).commitAllowingStateLoss();
                            mCurrentToDoFilterView = mWorkFlowToDoWaitLookFilterFragment;
                            break;
                    }
                } else if (mCurrentOutViewPagerIndex == 1) {  // 我创建的
                    // The my-created page has no inner tabs, so it uses one panel and one stored
                    // filter whatever the inner indices are.
                    if (mWorkFlowToDoMyCreateFilterFragment == null) {
                        mWorkFlowToDoMyCreateFilterFragment = Bundler.workFlowToDoFilterContainerFragment(5, mMyCreateFilter).create();
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mWorkFlowToDoMyCreateFilterFragment).commitAllowingStateLoss();
                    mCurrentToDoFilterView = mWorkFlowToDoMyCreateFilterFragment;
                } else if (mCurrentOutViewPagerIndex == 2) {
                    switch (mFinishedFragmentIndex) {
                        case 0:
                            // A new panel is built from mHandledWorkFliter on every opening, which
                            // replaces the field's earlier instance.
                            mHandledFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(0, mHandledWorkFliter).create();
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mHandledFilterFragment).commitAllowingStateLoss();
                            mCurrentContainerView = mHandledFilterFragment;
                            break;
                        case 1:
                            mLookedFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(1, mLookedWorkFliter).create();
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mLookedFilterFragment).commitAllowingStateLoss();
                            mCurrentContainerView = mLookedFilterFragment;
                            break;
                        case 2:
                            mMyCreateCompleteFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(2, mMyCreateCompletedWorkFliter).create();
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mMyCreateCompleteFilterFragment).commitAllowingStateLoss();
                            mCurrentContainerView = mMyCreateCompleteFilterFragment;
                            break;
                    }
                }
                // The base toggle is notified only after the panel has been swapped in.
                super.onDrawerOpened(drawerView);
            }
        };

        mDrawer.addDrawerListener(mDrawerToggle);

        // Runs after the fragments and adapter exist, because the listeners call into them.
        initClick();
    }

    private void initClick() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // their default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyWords = mEtSearch.getText().toString();
                    startSearch();
                    mEtSearch.clearFocus();
                    KeyBoardUtils.hideKeyboard(mEtSearch);
                    return true;
                }
                return false;
            }
        });
        RxViewUtil.clicks(mIvCloseSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Leaves search mode and searches again with an empty keyword, so the current tab
                // drops its keyword filter.
                changeToChangeMode(false);
                mKeyWords = "";
                mEtSearch.setText(mKeyWords);
                startSearch();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshTitle(position);
                refreshBottomBarSelected(position);
                // The index is recorded before startSearch, so the keyword goes to the newly
                // selected page. invalidateOptionsMenu then rebuilds the menu and its filter icon
                // for that page.
                mCurrentOutViewPagerIndex = position;
                startSearch();
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        RxViewUtil.clicks(mLlTodo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Skips setCurrentItem when the page is already shown, so no page-change work runs
                // again.
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
            }
        });
        RxViewUtil.clicks(mLlFinished).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mViewPager.getCurrentItem() != 2) {
                    mViewPager.setCurrentItem(2);
                }
            }
        });

        RxViewUtil.clicks(mLlMyCreated).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * Sends the one shared keyword to the current inner tab. For example, page 2 with inner tab 1
     * calls mWorkFlowFinishedFragment.setKeyWords(1, mKeyWords). Page 1 has no inner tabs, so the
     * keyword goes to its one list.
     */
    private void startSearch() {
        if (mCurrentOutViewPagerIndex == 0) {  //待办
            switch (mToDoFragmentIndex) {
                case 0:  // 待审批
                    mNewWorkFlowTodoFragment.setKeyWords(0, mKeyWords);
                    break;
                case 1:  //待填写
                    mNewWorkFlowTodoFragment.setKeyWords(1, mKeyWords);
                    break;
                case 2: //待查看
                    mNewWorkFlowTodoFragment.setKeyWords(2, mKeyWords);
                    break;
            }

        } else if (mCurrentOutViewPagerIndex == 1) {
            mMyCreateFragment.setKeyWords(mKeyWords);
        } else if (mCurrentOutViewPagerIndex == 2) {
            switch (mFinishedFragmentIndex) {
                case 0:  // 已处理
                    mWorkFlowFinishedFragment.setKeyWords(0, mKeyWords);
                    break;
                case 1:  //已查看
                    mWorkFlowFinishedFragment.setKeyWords(1, mKeyWords);
                    break;
                case 2: //我创建的
                    mWorkFlowFinishedFragment.setKeyWords(2, mKeyWords);
                    break;
            }
        }
    }

    /**
     * Exactly one of the three tabs gets the blue text and selected icon when position is 0 to 2;
     * any other value leaves all three gray.
     */
    private void refreshBottomBarSelected(int position) {
        mTvTodo.setTextColor(position == 0 ? res().getColor(R.color.blue_lorbedor) : res().getColor(R.color.text_gray_9e));
        mIvToDo.setImageResource(position == 0 ? R.drawable.ic_workflow_todo_selected : R.drawable.ic_workflow_todo_unselected);
        mTvMyCreated.setTextColor(position == 1 ? res().getColor(R.color.blue_lorbedor) : res().getColor(R.color.text_gray_9e));
        mIvMyCreated.setImageResource(position == 1 ? R.drawable.ic_workflow_my_created_todo_selected : R.drawable.ic_workflow_my_created_todo);
        mTvFinished.setTextColor(position == 2 ? res().getColor(R.color.blue_lorbedor) : res().getColor(R.color.text_gray_9e));
        mIvFinished.setImageResource(position == 2 ? R.drawable.ic_workflow_finish_selected : R.drawable.ic_workflow_finish_unselected);
    }

    /**
     * Positions outside 0 to 2 leave the current title unchanged.
     */
    public void refreshTitle(int position) {
        if (position == 0) {  // 我的待办
            setTitle(R.string.my_work_flow);
        } else if (position == 1) {  //我创建的
            setTitle(R.string.work_flow_my_create_finished);
        } else if (position == 2) {  //已完成
            setTitle(R.string.finished);
        }
    }

    /**
     * Public so other components can close the drawer; the check makes a call on a closed drawer
     * do nothing.
     */
    public void closeDrawer() {
        if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter drawer and leaves the activity only when no drawer is
        // open.
        if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs again after every invalidateOptionsMenu. The filter icon is gray when the current tab's
     * stored filter passes isDefault for that tab's value and blue otherwise. For example, page 2
     * with inner tab 0 and a default mHandledWorkFliter shows the gray icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_workflow_todo_pager, menu);
        mMenuItemFilter = menu.findItem(R.id.menu_filter);
        mMenuItemSearch = menu.findItem(R.id.menu_search);
        if (mCurrentOutViewPagerIndex == 0) { // 待办
            switch (mToDoFragmentIndex) {
                case 0:  // 待审批
                    mMenuItemFilter.setIcon(mWaitApprovalFilter.isDefault(6) ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
                    break;
                case 1:  //待填写
                    mMenuItemFilter.setIcon(mWaitInputFilter.isDefault(7) ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
                    break;
                case 2: // 待查看
                    mMenuItemFilter.setIcon(mWaitLookFilter.isDefault(4) ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
                    break;
            }
        } else if (mCurrentOutViewPagerIndex == 1) {
            mMenuItemFilter.setIcon(mMyCreateFilter.isDefault(5) ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        } else if (mCurrentOutViewPagerIndex == 2) {
            if (mFinishedFragmentIndex == 0) {
                mMenuItemFilter.setIcon(mHandledWorkFliter.isDefault(0) ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
            } else if (mFinishedFragmentIndex == 1) {
                mMenuItemFilter.setIcon(mLookedWorkFliter.isDefault(1) ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
            } else if (mFinishedFragmentIndex == 2) {
                mMenuItemFilter.setIcon(mMyCreateCompletedWorkFliter.isDefault(2) ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // Both actions still fall through to super, so the base class also sees the selection.
            case R.id.menu_filter:
                openDrawer();
                break;
            case R.id.menu_search:
                changeToChangeMode(true);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the inherited search-mode flag, shows or hides the search bar together with the
     * keyboard, and hides the filter and search menu items while search is open.
     */
    private void changeToChangeMode(boolean value) {
        mIsSearchMode = value;
        if (value) {
            mLlSearch.setVisibility(View.VISIBLE);
            mEtSearch.requestFocus();
            KeyBoardUtils.showKeyboard(mEtSearch);
        } else {
            mLlSearch.setVisibility(View.GONE);
            KeyBoardUtils.hideKeyboard(mEtSearch);
        }
        if (mMenuItemFilter != null) {
            mMenuItemFilter.setVisible(!value);
        }
        if (mMenuItemSearch != null) {
            mMenuItemSearch.setVisible(!value);
        }
    }

    public void openDrawer() {
        mDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field through the matching ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter; all state lives in the fields above.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_workflow_to_do_pager;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Posted to the pager's queue, so the index update, search and menu rebuild run after the
     * calling fragment's current callback has returned.
     */
    public void onTodoPageChangeListener(final int position) {
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mToDoFragmentIndex = position;
                startSearch();
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Unlike the to-do callback, this applies the new inner tab immediately.
     */
    public void onFinishedPageChanged(int position) {
        mFinishedFragmentIndex = position;
        startSearch();
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onEventWorkFlowToDoFilterConfirm(EventWorkFlowToDoFilterConfirm event) {
        // Closing the drawer triggers onDrawerClosed, which copies the confirmed filter back.
        // Rebuilding the menu recolours the filter icon.
        mDrawer.closeDrawer(Gravity.RIGHT);
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onEventConfirmWorkFlowFilter (EventConfirmWorkFlowFilter event) {
        mDrawer.closeDrawer(Gravity.RIGHT);
        invalidateOptionsMenu();
    }
}
