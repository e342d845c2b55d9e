/*
 * Shows a company's groups on two swipeable pages, joined groups and all groups, each a
 * pull-to-refresh list with a fast scroller and an empty-state view. setView builds both pages and
 * wires their listeners. Loads go out through the presenter's refreshJoinedGroup and
 * refreshAllGroup, and results come back through updateJoinedGroup, updateAllGroup or the failure
 * callbacks, each of which stops its page's spinner. The joined page first loads on visibility or
 * initData, and the all page loads when it is first selected; isJoinedGroupInit and isAllGroupInit
 * keep each first load to one request. The fragment is on the event bus from initInjector until
 * onDestroyView, so selection and group-creation events can refresh the lists.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CompanyGroupFragment extends BaseAddressBookFragment implements ICompanyGroupView {

    /**
     * Company whose groups are requested, passed unchanged to every presenter refresh call. It is
     * read from the fragment arguments, under the keys in CompanyGroupFragmentBundler, when
     * initInjector calls Bundler.inject.
     */
    @Arg
    String mCompanyId;
    /**
     * When true the fragment works as a picker: taps go to selectGroup instead of opening group
     * details, the empty views have no create button, the tab strip keeps its layout params, and
     * loaded lists are passed to checkGroupList.
     */
    @Arg
    boolean isSelect;

    @BindView(R.id.sliding_tab)
    TabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Both page roots are inflated in setView from the same layout, and their order in mViewList
     * makes page 0 the joined groups and page 1 all groups.
     */
    private View mJoinedGroupView;
    private View mAllGroupView;

    private RefreshLayout mRflJoinedGroup;
    private RefreshLayout mRflAllGroup;

    private RecyclerView mRvJoinedGroup;
    private RecyclerView mRvAllGroup;

    private RecyclerViewFastScroller mFastScrollerAllGroup;
    private RecyclerViewFastScroller mFastScrollerJoinedGroup;

    private View mEmptyViewJoined;
    private View mEmptyViewAll;

    /**
     * These lists are handed to the adapters in setView and later refilled in place by the update
     * methods; no code here assigns a new list to them.
     */
    private List<Group> mJoinedGroupList = new ArrayList<>();
    private List<Group> mAllGroupList = new ArrayList<>();
    /**
     * Page views for the pager adapter. setView clears this list before adding the two pages, so a
     * repeated setView does not leave four pages.
     */
    private List<View> mViewList = new ArrayList<>();

    private GroupAdapter mJoinedGroupAdapter;
    private GroupAdapter mAllGroupAdapter;

    private CompanyGroupPagerAdapter mPagerAdapter;

    @Inject
    ICompanyGroupPresenter mGroupPresenter;
    /**
     * Once-only guards. Each one becomes true when its page's first load starts and nothing here
     * resets it, so later visits depend on pull-to-refresh or a group-creation event.
     */
    private boolean isJoinedGroupInit = false;
    private boolean isAllGroupInit = false;

    @Override
    protected void initInjector() {
        // Fills mGroupPresenter. Bundler.inject then copies the arguments into the @Arg fields,
        // and registering on the bus lets updateGroupList and onGroupCreateResult receive events
        // until onDestroyView unregisters.
        DaggerAddressBookComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGroupPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_group;
    }

    /**
     * Defaults to true, so by default initData loads the joined list only if the fragment is
     * already visible.
     */
    private boolean mLazyLoad = true;

    @Override
    public void setLazyLoad(boolean lazyLoad) {
        this.mLazyLoad = lazyLoad;
    }

    /**
     * This can fire before setView has run. initJoinedGroupData reads mRflJoinedGroup, so this
     * path waits for the view, and initData covers a hint that came earlier.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && mRflJoinedGroup != null) {
            initJoinedGroupData();
        }
    }

    @Override
    protected void setView() {
        // Both pages come from one layout, so each lookup below runs on its own page root to get
        // two separate sets of widgets.
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        mJoinedGroupView = inflater.inflate(R.layout.layout_recycler_view_group, null);
        mAllGroupView = inflater.inflate(R.layout.layout_recycler_view_group, null);

        FrameLayout mJoinedFrameLayout = (FrameLayout) mJoinedGroupView.findViewById(R.id.fl_container);
        FrameLayout mAllFrameLayout = (FrameLayout) mAllGroupView.findViewById(R.id.fl_container);

        mRflJoinedGroup = (RefreshLayout) mJoinedGroupView.findViewById(R.id.refresh_layout);
        mRflAllGroup = (RefreshLayout) mAllGroupView.findViewById(R.id.refresh_layout);

        mRvJoinedGroup = (RecyclerView) mJoinedGroupView.findViewById(R.id.recycler_view);
        mRvAllGroup = (RecyclerView) mAllGroupView.findViewById(R.id.recycler_view);

        mFastScrollerAllGroup = (RecyclerViewFastScroller) mAllGroupView.findViewById(R.id.fast_scroller);
        mFastScrollerJoinedGroup = (RecyclerViewFastScroller) mJoinedGroupView.findViewById(R.id.fast_scroller);

        // A pull gesture reloads only the list on its own page. Joined and all groups have
        // separate presenter calls.
        RxSwipeRefreshLayout.refreshes(mRflJoinedGroup)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mGroupPresenter.refreshJoinedGroup(mCompanyId);
                    }
                });

        RxSwipeRefreshLayout.refreshes(mRflAllGroup)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mGroupPresenter.refreshAllGroup(mCompanyId);
                    }
                });

        mViewList.clear();
        mViewList.add(mJoinedGroupView);
        mViewList.add(mAllGroupView);

        mPagerAdapter = new CompanyGroupPagerAdapter(mViewList);
        mViewPager.setAdapter(mPagerAdapter);

        // Select mode uses the passive empty view. Otherwise the tab strip is sized to the full
        // screen width by 40dp, and each empty view's create-group button is wired up.
        if (isSelect) {
            mEmptyViewJoined = inflater.inflate(R.layout.layout_empty_group_when_select, null);
            mEmptyViewAll = inflater.inflate(R.layout.layout_empty_group_when_select, null);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidthPixel(), DisplayUtil.dp2Px(40));
            mSlidingTab.setLayoutParams(params);
            mEmptyViewJoined = inflater.inflate(R.layout.layout_empty_group, null);
            mEmptyViewAll = inflater.inflate(R.layout.layout_empty_group, null);
            RxViewUtil.clicks(mEmptyViewJoined.findViewById(R.id.btn_create_group))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The button acts only when the parent fragment is a CompanyFragment,
                            // which provides gotoCreateGroup; under any other parent the tap does
                            // nothing.
                            if (getParentFragment() instanceof CompanyFragment) {
                                ((CompanyFragment) getParentFragment()).gotoCreateGroup();
                            }
                        }
                    });
            RxViewUtil.clicks(mEmptyViewAll.findViewById(R.id.btn_create_group))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (getParentFragment() instanceof CompanyFragment) {
                                ((CompanyFragment) getParentFragment()).gotoCreateGroup();
                            }
                        }
                    });
        }

        // This runs after setAdapter so the tabs are built from the adapter's page titles
        // ("joined", "all").
        mSlidingTab.setupWithViewPager(mViewPager);

        // The empty views sit in each page's container next to the list. The update methods show
        // one and hide the other.
        mJoinedFrameLayout.addView(mEmptyViewJoined);
        mAllFrameLayout.addView(mEmptyViewAll);

        mJoinedGroupAdapter = new GroupAdapter(mActivity, mJoinedGroupList, true);
        mRvJoinedGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvJoinedGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mRvJoinedGroup.setAdapter(mJoinedGroupAdapter);
        mJoinedGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                if (isSelect) {
                    // The adapter's toString is passed as the source tag that updateGroupList
                    // later compares. Only the tapped row is redrawn here; the other list is
                    // redrawn when the resulting bus event arrives.
                    selectGroup(group, mJoinedGroupAdapter.toString());
                    mJoinedGroupAdapter.notifyItemChanged(position);
                } else {
                    Bundler.groupDetailActivity(group.groupId)
                            .start(mActivity);
                }
            }
        });
        mFastScrollerJoinedGroup.setRecyclerView(mRvJoinedGroup);
        mFastScrollerJoinedGroup.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Pull-to-refresh is off while the fast scroller is being dragged, so the drag is
                // not taken as a refresh gesture.
                mRflJoinedGroup.setEnabled(!isScrolling);
            }
        });

        mAllGroupAdapter = new GroupAdapter(mActivity, mAllGroupList, true);
        mRvAllGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvAllGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mRvAllGroup.setAdapter(mAllGroupAdapter);
        mAllGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                if (isSelect) {
                    selectGroup(group, mAllGroupAdapter.toString());
                    mAllGroupAdapter.notifyItemChanged(position);
                } else {
                    Bundler.groupDetailActivity(group.groupId)
                            .start(mActivity);
                }
            }
        });
        mFastScrollerAllGroup.setRecyclerView(mRvAllGroup);
        mFastScrollerAllGroup.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Same coupling as on the joined page, for the all-groups refresh layout.
                mRflAllGroup.setEnabled(!isScrolling);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 goes through initJoinedGroupData, which also checks the visibility hint.
                // Page 1 loads only on its first selection, and the guard is set before the
                // request. Example: selecting page 1, then 0, then 1 sends one all-groups request.
                switch (position) {
                    case 0: {
                        initJoinedGroupData();
                    }
                    break;
                    case 1: {
                        if (!isAllGroupInit) {
                            isAllGroupInit = true;
                            // The spinner starts before the request and stays until updateAllGroup
                            // or updateAllGroupFailed clears it.
                            mRflAllGroup.postRefreshing(true);
                            mGroupPresenter.refreshAllGroup(mCompanyId);
                        }
                    }
                    break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // With lazy load off, the joined list is requested once setup is done. With it on, the
        // request waits for the visibility hint, or runs now if that hint came before the view.
        if (!mLazyLoad || getUserVisibleHint()) {
            initJoinedGroupData();
        }
    }

    /**
     * Sends at most one request per fragment instance, and only while the fragment is visible. The
     * callers are setUserVisibleHint, initData and selecting page 0. setView must have run, since
     * this reads mRflJoinedGroup.
     */
    private void initJoinedGroupData() {
        if (!isJoinedGroupInit && getUserVisibleHint()) {
            isJoinedGroupInit = true;
            mRflJoinedGroup.postRefreshing(true);
            mGroupPresenter.refreshJoinedGroup(mCompanyId);
        }
    }

    @Override
    public void updateJoinedGroup(List<Group> joinedGroupList) {
        mJoinedGroupList.clear();
        mJoinedGroupList.addAll(joinedGroupList);
        // An empty result hides the list and shows the empty view. For example, a company with no
        // joined groups shows the create-group button, or the passive view in select mode.
        if (mJoinedGroupList.size() == 0) {
            mRvJoinedGroup.setVisibility(View.GONE);
            mEmptyViewJoined.setVisibility(View.VISIBLE);
        } else {
            mRvJoinedGroup.setVisibility(View.VISIBLE);
            mEmptyViewJoined.setVisibility(View.GONE);
        }
        // In select mode the fresh items go to checkGroupList before the adapter redraws.
        if (isSelect) {
            checkGroupList(mJoinedGroupList);
        }
        mJoinedGroupAdapter.notifyDataSetChanged();
        // Ends the spinner started by initJoinedGroupData or by a pull gesture.
        mRflJoinedGroup.postRefreshing(false);
    }

    @Override
    public void updateAllGroup(List<Group> allGroupList) {
        mAllGroupList.clear();
        mAllGroupList.addAll(allGroupList);
        // Same empty-or-list switch as the joined page, applied to the all-groups page.
        if (mAllGroupList.size() == 0) {
            mRvAllGroup.setVisibility(View.GONE);
            mEmptyViewAll.setVisibility(View.VISIBLE);
        } else {
            mRvAllGroup.setVisibility(View.VISIBLE);
            mEmptyViewAll.setVisibility(View.GONE);
        }

        if (isSelect) {
            checkGroupList(mAllGroupList);
        }

        mAllGroupAdapter.notifyDataSetChanged();
        mRflAllGroup.postRefreshing(false);
    }

    /**
     * A failure only stops the spinner; the earlier list and its empty-view state stay as they
     * were.
     */
    @Override
    public void updateJoinedGroupFailed() {
        mRflJoinedGroup.postRefreshing(false);
    }

    @Override
    public void updateAllGroupFailed() {
        mRflAllGroup.postRefreshing(false);
    }

    @Override
    @Subscribe
    public void updateGroupList(SelectGroupEvent selectGroupEvent) {
        // the adapter's toString identifies the list the selection came from; refresh the other lists
        if (!selectGroupEvent.check(mAllGroupAdapter.toString())) {
            checkGroupList(mAllGroupList);
            mAllGroupAdapter.notifyDataSetChanged();
        }
        // The two checks are independent, so an event whose tag matches neither adapter refreshes
        // both lists.
        if (!selectGroupEvent.check(mJoinedGroupAdapter.toString())) {
            checkGroupList(mJoinedGroupList);
            mJoinedGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe
    public void onGroupCreateResult(CreateGroupResultEvent createGroupResultEvent) {
        // A new group can change both lists, so both reload. No spinner is started for these
        // requests, and the init guards are not touched.
        mGroupPresenter.refreshJoinedGroup(mCompanyId);
        mGroupPresenter.refreshAllGroup(mCompanyId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Serves the two fixed page views from mViewList instead of building pages. Each view is its
     * own page key, which isViewFromObject compares by identity.
     */
    class CompanyGroupPagerAdapter extends PagerAdapter {


        private List<View> mViewList;

        public CompanyGroupPagerAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in mViewList, and instantiateItem re-adds the same
            // instance when the page returns, so its list and scroll state are kept.
            container.removeView(mViewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * The tab strip gets these titles through setupWithViewPager. Any position above 1 gets an
         * empty title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: {
                    return getString(R.string.joined);
                }
                case 1: {
                    return getString(R.string.all);
                }
                default:
                    return "";
            }
        }
    }
}
