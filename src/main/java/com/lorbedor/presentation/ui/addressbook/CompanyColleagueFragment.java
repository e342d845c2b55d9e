/*
 * Shows company colleagues as swipeable pages: all colleagues, a drill-down department list and,
 * depending on mSelectMode, groups, roles and a subordinates page that is appended only when that
 * list comes back non-empty. setView inflates every page, wires its adapter, pull-to-refresh and
 * fast scroller, and hands the page list to the pager; initData starts the first loads, and other
 * pages load on first selection. The injected presenter answers through the update* callbacks,
 * which refill the backing lists in place, re-mark selections in select mode and stop refresh
 * spinners. Selections are tagged with an adapter's toString, and SelectContactEvent from the
 * event bus re-syncs the lists.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.DepartmentsWithParentDepartmentContacts;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.DepartmentListAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewDepartListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewDepartmentSelectTabsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Implements ICompanyColleagueView so the presenter can push results back; mActivity,
 * mFragmentListener, isSelect, selectContact, selectAllContact and checkContactList are used here
 * without being declared, so they come from the base class chain.
 */
public class CompanyColleagueFragment extends BaseAddressBookFragment implements ICompanyColleagueView {

    /**
     * Filled by the generated ViewBinder and reset to null on unbind, so setView, which uses both,
     * must run after binding.
     */
    @BindView(R.id.sliding_tab)
    TabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private RecyclerView mRvGroup;
    private RefreshLayout mRflGroup;
    private RecyclerViewFastScroller mFastScrollerGroup;
    private RefreshLayout mRflDepartment;
    private RecyclerViewFastScroller mFastDepartment;
    private RecyclerView mRvSubordinate;
    private RefreshLayout mRflSubordinate;
    private RecyclerViewFastScroller mFastScrollerSubordinate;
    private LinearLayout emptyRoleView;
    private RecyclerViewFastScroller mFastScrollerRole;
    private RecyclerView mRvRole;
    private RefreshLayout mRflRole;

    private LinearLayout emptyColleagueView;
    private LinearLayout emptyDeapartmentView;
    private RefreshLayout mRflAllColleague;
    private RecyclerViewFastScroller mFastScrollerAll;
    private RecyclerView mRvAllColleague;

    @Inject
    ICompanyColleaguePresenter mColleaguePresenter;

    /**
     * Company id passed to every presenter request made by this fragment.
     */
    String mCompanyId;
    LayoutInflater mInflater;
    private ContactAdapter mAllColleagueAdapter;
    private DepartmentListAdapter mDepartmentAdapter;
    private ContactAdapter mSubordinateAdapter;
    private GroupAdapter mGroupAdapter;
    private ContactAdapter mRoleAdapter;

    private List<Contact> mAllColleagueList = new ArrayList<>();
    private List<Contact> mSubordinateList = new ArrayList<>();
    private List<SelectDepartment> mDepartmentList = new ArrayList<>();
    private List<Group> mGroupList = new ArrayList<>();
    private List<CompanyDepartment> mDepartmentNameList = new ArrayList<>();
    private List<Contact> mRoleList = new ArrayList<>();
    private List<Contact> defaultRoleList = new ArrayList<>();

    /**
     * Lazy-load flags: each is set the first time its page triggers a load so later page switches
     * don't refetch; pull-to-refresh ignores them and always reloads.
     */
    private boolean isAllColleagueInit;
    private boolean isDepartmentInit;
    private boolean isSubordinateInit;
    private boolean isGroupInit;
    private boolean isRoleInit;

    private CompanyColleaguePagerAdapter mColleaguePagerAdapter;
    /**
     * The same list object is held by CompanyColleaguePagerAdapter, so adding a view here and
     * calling notifyDataSetChanged adds a page; list order is tab order.
     */
    private List<View> mViewList = new ArrayList<>();
    /**
     * Titles indexed by page position; getPageTitle reads mTitles[position], so each array needs
     * an entry for the subordinate page that may be appended later.
     */
    private String[] mTitles;
    private View mAllColleagueView;
    private View mDepartmentView;
    private View mSubordinateView;
    private View mGroupView;
    private View mRoleView;
    private View mGroupEmpty;
    private LinearLayout mLlNewDepartmentAndUsers;

    /**
     * Filled by Bundler.inject in initInjector. Decides which pages exist and, through isSelect,
     * whether taps select contacts or open details; values 4 and 6 add the role page.
     */
    @Arg
    int mSelectMode;

    /**
     * Passed on to every pushed selection fragment; a value of 1 disables the department
     * select-all button.
     */
    @Arg
    int mMaxSelectableCount;

    private NewDepartListAdapter mNewDepartmentAdapter;
    private CommonEmptyLayout mDepartmentEmpty;
    private RecyclerView mRecyclerViewTabs;
    //记录下钻的部门ID和名称
    private SelectDepartment mCurrentDepartment;
    private ContactAdapter mDepartmentContactsAdapter;
    /**
     * Contacts of the current department level, shared with mDepartmentContactsAdapter and toggled
     * as a whole by select-all.
     */
    private List<Contact> mDepartmentContacts = new ArrayList<>();
    private View mDepartmentContactsLayout;
    private RecyclerView mRvDepartmentContacts;
    private EditText mEtSearchDepartment;
    /**
     * Breadcrumb of drilled departments, shared with mTabsAdapter. Tab position 0 stands for the
     * top level, so tab position p maps to index p-1 in this list.
     */
    private ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs = new ArrayList<>();
    private NewDepartmentSelectTabsAdapter mTabsAdapter;
    private TextView mTvSelectDepartContactsAll;

    /**
     * Created in setDepartmentView; opens a contact's details only outside select mode.
     */
    private OnContactItemClickListener mDepartmentContactClickListener;

    @Override
    protected void initInjector() {
        // Injection comes first: it fills mColleaguePresenter, which bindPresenter returns, and
        // Bundler.inject fills the @Arg fields setView reads. The bus registration here is paired
        // with the unregister in onDestroy.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mColleaguePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_colleague;
    }

    @Override
    protected void setView() {
        // Cleared first so a repeated setView does not append the three fixed entries twice.
        if (defaultRoleList != null) {
            defaultRoleList.clear();
        }
        // Three fixed role entries built from string resources, each with contactId equal to
        // roleId; updateAllRoles puts them ahead of fetched roles in mode 6.
        Contact contacts1 = new Contact();
        contacts1.contactId = "2";
        contacts1.roleId = "2";
        contacts1.fullName = res().getString(R.string.direct_leader);
        contacts1.roleName = res().getString(R.string.apply_direct_leader);
        Contact contacts2 = new Contact();
        contacts2.contactId = "4";
        contacts2.roleId = "4";
        contacts2.fullName = res().getString(R.string.direct_leader);
        contacts2.roleName = res().getString(R.string.last_approval_direct_leader);
        Contact contacts3 = new Contact();
        contacts3.contactId = "5";
        contacts3.roleId = "5";
        contacts3.fullName = res().getString(R.string.apply_create_user);
        contacts3.roleName = res().getString(R.string.apply_create_user);
        defaultRoleList.add(contacts1);
        defaultRoleList.add(contacts2);
        defaultRoleList.add(contacts3);

        // The subordinate page is inflated here in every mode even though it is not added to the
        // pager yet, because updateSubordinate may append it later.
        mInflater = LayoutInflater.from(mActivity);
        //---------------------全体同事初始化---------------------------------
        setAllColleagueView();
        //---------------------直属下级初始化---------------------------------
        setSubordinateView();
        //---------------------组织架构初始化---------------------------------
        setNewDepartmentView();
        // The order of adds fixes positions for onPageSelected: all colleagues 0, departments 1,
        // then groups 2 and roles 3 where present; a subordinate page added later goes last.
        mViewList.clear();
        // Modes 4 and 6 start with four pages including roles, other select modes with three, and
        // the remaining case with two.
        if (mSelectMode == 4 ||
                mSelectMode == 6) {
            //---------------------群组初始化-----------------------------------
            setGroupView();
            //---------------------角色初始化-----------------------------------
            setRoleView();
            mViewList.add(mAllColleagueView);
            mViewList.add(mDepartmentView);
            mViewList.add(mGroupView);
            mViewList.add(mRoleView);
            mTitles = getResources().getStringArray(R.array.company_colleague_hr_select_mode);
        } else if (isSelect(mSelectMode)) {
            //---------------------群组初始化-----------------------------------
            setGroupView();
            mViewList.add(mAllColleagueView);
            mViewList.add(mDepartmentView);
            mViewList.add(mGroupView);
            mTitles = getResources().getStringArray(R.array.company_colleague_select_mode);

        } else {
            mViewList.add(mAllColleagueView);
            mViewList.add(mDepartmentView);
            // Only the two-page layout resizes the tab strip, to full screen width and 40 dp tall.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DisplayUtil.getScreenWidthPixel(), DisplayUtil.dp2Px(40));
            mSlidingTab.setLayoutParams(layoutParams);
            mTitles = getResources().getStringArray(R.array.company_colleague);
        }
        mColleaguePagerAdapter = new CompanyColleaguePagerAdapter(mViewList, mTitles);
        mViewPager.setAdapter(mColleaguePagerAdapter);
        // setupWithViewPager builds tabs from the adapter's page titles; updateSubordinate calls
        // it again after adding a page.
        mSlidingTab.setupWithViewPager(mViewPager);
        setViewPagerChangeListener();
    }

    /**
     * Loads a page's data the first time it is selected. Position 2 is groups in select mode and
     * subordinates otherwise; 3 is roles in modes 4 and 6, subordinates in other select modes and
     * nothing otherwise; 4 is only ever subordinates.
     */
    private void setViewPagerChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Usually already true, because initData loads this page itself and sets
                        // the flag.
                        if (!isAllColleagueInit) {
                            isAllColleagueInit = true;
                            mColleaguePresenter.refreshAllColleague(mCompanyId);
                        }
                        break;
                    case 1:
                        if (!isDepartmentInit) {
                            isDepartmentInit = true;
                            // The spinner is shown before the request; the update callbacks switch
                            // it off with postRefreshing(false).
                            mRflDepartment.postRefreshing(true);
                            // Requests the top level of the department list, the same call used
                            // when the breadcrumb returns to its first tab.
                            mColleaguePresenter.refreshDepartmentName(mCompanyId);
                        }
                        break;
                    case 2:
                        if (isSelect(mSelectMode)) {
                            if (!isGroupInit) {
                                isGroupInit = true;
                                mRflGroup.postRefreshing(true);
                                mColleaguePresenter.refreshGroup(mCompanyId);
                                break;
                            }
                        } else {
                            if (!isSubordinateInit) {
                                isSubordinateInit = true;
                                mRflSubordinate.postRefreshing(true);
                                mColleaguePresenter.refreshSubordinate(mCompanyId);
                                break;
                            }
                        }
                        break;
                    case 3:
                        if (mSelectMode == 4) {
                            if (!isRoleInit) {
                                isRoleInit = true;
                                mRflRole.postRefreshing(true);
                                mColleaguePresenter.refreshAllRole(mCompanyId);
                            }
                        } else if (mSelectMode == 6) {
                            if (!isRoleInit) {
                                isRoleInit = true;
                                mRflRole.postRefreshing(true);
                                mColleaguePresenter.refreshAllRole(mCompanyId);
                            }
                        } else if (isSelect(mSelectMode)) {
                            if (!isSubordinateInit) {
                                isSubordinateInit = true;
                                mRflSubordinate.postRefreshing(true);
                                mColleaguePresenter.refreshSubordinate(mCompanyId);
                            }
                        }
                        break;
                    case 4:
                        if (!isSubordinateInit) {
                            isSubordinateInit = true;
                            mRflSubordinate.postRefreshing(true);
                            mColleaguePresenter.refreshSubordinate(mCompanyId);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the group page. Tapping a group pushes a member-select fragment with the same mode
     * and limit, but only when the host activity implements IAddressBookFragmentListener;
     * otherwise the tap does nothing.
     */
    private void setGroupView() {
        mGroupView = mInflater.inflate(R.layout.layout_recycler_view_group, null);
        mRvGroup = (RecyclerView) mGroupView.findViewById(R.id.recycler_view);
        mRflGroup = (RefreshLayout) mGroupView.findViewById(R.id.refresh_layout);
        mFastScrollerGroup = (RecyclerViewFastScroller) mGroupView.findViewById(R.id.fast_scroller);
        mGroupEmpty = mGroupView.findViewById(R.id.view_empty);
        mGroupAdapter = new GroupAdapter(mActivity, mGroupList, true);
        mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                if (mActivity instanceof IAddressBookFragmentListener) {
                    IAddressBookFragmentListener fragmentListener = (IAddressBookFragmentListener) mActivity;
                    fragmentListener.gotoNextFragment(Bundler.groupMemberSelectFragment(group.groupId, false, mSelectMode)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create());
                }
            }
        });
        mRvGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        // Pins section headers using the row view with id tv_initial.
        mRvGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0)
                .create());
        mRvGroup.setAdapter(mGroupAdapter);
        // Pull-to-refresh refetches groups regardless of isGroupInit; the subscription ends with
        // the fragment's destroy event.
        RxSwipeRefreshLayout.refreshes(mRflGroup)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mColleaguePresenter.refreshGroup(mCompanyId);
                    }
                });
        mFastScrollerGroup.setRecyclerView(mRvGroup);
        // When onScroll reports true, pull-to-refresh is turned off, and turned back on when it
        // reports false, so dragging the scroller can't trigger a reload.
        mFastScrollerGroup.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean status) {
                mRflGroup.setEnabled(!status);
            }
        });
    }

    private RecyclerView mRvDepartment;

    /**
     * Builds a flat department list with its own empty view; a row opens that department's
     * contacts, as a pushed fragment in select mode or as an activity otherwise.
     */
    private void setDepartmentView() {
        mDepartmentView = mInflater.inflate(R.layout.layout_all_colleague, null);
        emptyDeapartmentView = mDepartmentView.findViewById(R.id.colleague_empty);
        mRvDepartment = (RecyclerView) mDepartmentView.findViewById(R.id.recycler_view);
        mRflDepartment = (RefreshLayout) mDepartmentView.findViewById(R.id.refresh_layout);
        mFastDepartment = (RecyclerViewFastScroller) mDepartmentView.findViewById(R.id.fast_scroller);
        mRvDepartment.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvDepartment.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0)
                .create());
        // The raw ArrayList cast holds because mDepartmentList is created as an ArrayList and only
        // ever cleared and refilled.
        mDepartmentAdapter = new DepartmentListAdapter((ArrayList) mDepartmentList, true, false, true);
        mDepartmentAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isSelect(mSelectMode)) {
                    mFragmentListener.gotoNextFragment(Bundler.departmentContactFragment(mCompanyId,
                            mDepartmentList.get(position), mSelectMode)
                            .mMaxSelectableCount(mMaxSelectableCount).create());
                } else {
                    Bundler.departmentContactListActivity(mDepartmentList.get(position), mCompanyId)
                            .start(getActivity());
                }
            }
        });

        mDepartmentContactClickListener = new OnContactItemClickListener() {

            @Override
            public void onContactItemClick(int position, Contact content) {
                if (!isSelect(mSelectMode)) {
                    gotoContactDetailPage(content);
                }
            }
        };

        mRvDepartment.setAdapter(mDepartmentAdapter);
        mFastDepartment.setRecyclerView(mRvDepartment);
        RxSwipeRefreshLayout.refreshes(mRflDepartment)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // In select mode a refresh reloads department names; otherwise it reloads
                        // the full departments.
                        if (isSelect(mSelectMode)) {
                            mColleaguePresenter.refreshDepartmentName(mCompanyId);
                        } else {
                            mColleaguePresenter.refreshDepartment(mCompanyId);
                        }
                    }
                });
        mFastDepartment.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean status) {
                mRflDepartment.setEnabled(!status);
            }
        });
    }

    /**
     * Builds the department page shown by setView: a breadcrumb row, a search box, the child
     * departments of the current level and, below them, that level's contacts with a select-all
     * button. It reassigns mDepartmentView and mRvDepartment.
     */
    private void setNewDepartmentView() {
        mDepartmentView = mInflater.inflate(R.layout.layout_new_all_department, null);
        mRvDepartment = mDepartmentView.findViewById(R.id.recycler_view);
        mRvDepartmentContacts = mDepartmentView.findViewById(R.id.recycler_view_contacts);
        mRecyclerViewTabs = mDepartmentView.findViewById(R.id.recycler_view_tabs);
        mRflDepartment = (RefreshLayout) mDepartmentView.findViewById(R.id.refresh_layout);
        mEtSearchDepartment = mDepartmentView.findViewById(R.id.et_search);
        mTvSelectDepartContactsAll = mDepartmentView.findViewById(R.id.tv_select_all);
        mDepartmentContactsLayout = mDepartmentView.findViewById(R.id.contacts_layout);
        mLlNewDepartmentAndUsers = mDepartmentView.findViewById(R.id.ll_department_users);
        mDepartmentEmpty = mDepartmentView.findViewById(R.id.layout_empty);
        // Select-all is disabled and greyed when mSelectMode is 1 or only one contact may be
        // picked, and hidden entirely outside select mode.
        mTvSelectDepartContactsAll.setEnabled(mSelectMode == 1 || mMaxSelectableCount == 1 ? false : true);
        mTvSelectDepartContactsAll.setTextColor(mSelectMode == 1 || mMaxSelectableCount == 1 ? res().getColor(R.color.text_gray_9e) : res().getColor(R.color.blue_lorbedor));
        mTvSelectDepartContactsAll.setVisibility(isSelect(mSelectMode) ? View.VISIBLE : View.GONE);
        mRvDepartment.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvDepartmentContacts.setLayoutManager(new LinearLayoutManager(mActivity));
        // This adapter wraps the same mDepartmentList as mDepartmentAdapter, so a refill in any
        // update callback is seen by both.
        mNewDepartmentAdapter = new NewDepartListAdapter((ArrayList) mDepartmentList, mCompanyId);
        mRvDepartment.setAdapter(mNewDepartmentAdapter);
        mNewDepartmentAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //搜索模式下直接进入部门联系人页面
                if (isSearchDepartment()) {
                    mFragmentListener.gotoNextFragment(Bundler.departmentContactFragment(mCompanyId,
                            mDepartmentList.get(position), mSelectMode)
                            .mMaxSelectableCount(mMaxSelectableCount).create());
                } else {
                    // Drill down: the department is remembered first so a later pull-to-refresh
                    // reloads this level, then its sub-departments are requested and a breadcrumb
                    // tab is pushed.
                    SelectDepartment selectDepartment = mDepartmentList.get(position);
                    mCurrentDepartment = selectDepartment;
                    mColleaguePresenter.getDepartmentsByParentId(mCompanyId, selectDepartment);
                    mSelectedDepartmentTabs.add(new DepartmentSelectTab(selectDepartment.departmentName,
                            selectDepartment.departmentId));
                    mTabsAdapter.notifyDataSetChanged();
                }
            }
        });
        mDepartmentContactsAdapter = new ContactAdapter(mActivity, mDepartmentContacts, false);
        mRvDepartmentContacts.setAdapter(mDepartmentContactsAdapter);
        mDepartmentContactsAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contacts) {
                if (isSelect(mSelectMode)) {
                    // Selection goes through selectContact tagged with this adapter's toString,
                    // the same value updateContactList passes to SelectContactEvent.check for this
                    // list; the row and select-all label are then refreshed.
                    selectContact(contacts, mDepartmentContactsAdapter.toString());
                    mDepartmentContactsAdapter.notifyItemChanged(position);
                    refreshDepartmentContactsAllSelect();
                } else {
                    gotoContactDetailPage(contacts);
                }
            }
        });
        mRecyclerViewTabs.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mTabsAdapter = new NewDepartmentSelectTabsAdapter(mSelectedDepartmentTabs, ResUtil.getStringRes(R.string.by_department));
        mRecyclerViewTabs.setAdapter(mTabsAdapter);
        mTabsAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions at or past the list size do nothing; with three tabs, a tap at
                // position 3 is ignored.
                if (position < mSelectedDepartmentTabs.size()) {
                    if (position == 0) {//点击初始按钮 刷新第一层数据
                        // Clearing mCurrentDepartment along with the whole breadcrumb makes later
                        // refreshes go back to the top level too.
                        mCurrentDepartment = null;
                        mColleaguePresenter.refreshDepartmentName(mCompanyId);
                        mSelectedDepartmentTabs.clear();
                        mTabsAdapter.notifyDataSetChanged();
                    } else {
                        //移除被删除的部门
                        DepartmentSelectTab selectedTab = mSelectedDepartmentTabs.get(position - 1);
                        // Tab at position p is entry p-1. Example: tabs [A, B, C], tapping
                        // position 2 reloads B and the steps below drop entries from index 2 on,
                        // leaving [A, B].
                        mCurrentDepartment = new SelectDepartment(selectedTab.departmentName, selectedTab.departmentId);
                        mColleaguePresenter.getDepartmentsByParentId(mCompanyId, mCurrentDepartment);

                        int size = mSelectedDepartmentTabs.size();
                        for (int i = position; i < mSelectedDepartmentTabs.size(); i++) {
                            mSelectedDepartmentTabs.get(i).needDelete = true;
                        }

                        // Marked entries are removed through Iterator.remove, which avoids the
                        // index shifts that removing inside the indexed loop would cause.
                        Iterator<DepartmentSelectTab> iterator = mSelectedDepartmentTabs.iterator();
                        while (iterator.hasNext()) {
                            DepartmentSelectTab departmentSelectTab = iterator.next();
                            if (departmentSelectTab.needDelete) {
                                iterator.remove();
                            }
                        }
                        mTabsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Pull-to-refresh repeats whatever the page currently shows: the search, the top level or
        // the current department.
        RxSwipeRefreshLayout.refreshes(mRflDepartment)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onNewDepartmentRefresh();
                    }
                });
        mEtSearchDepartment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-empty text starts a search; returning
                // false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mEtSearchDepartment.getText())) {
                        String key = mEtSearchDepartment.getText().toString();
                        startSearchDepartments(key);
                    }
                }
                return false;
            }
        });
        mEtSearchDepartment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box leaves search mode: the breadcrumb reappears and the current
                // level reloads. Text that is edited but not emptied does nothing until search is
                // pressed.
                if (TextUtils.isEmpty(s)) {
                    clearSearchDepartment();
                }
            }
        });
        // Each click toggles select-all for the current department's contacts.
        RxViewUtil.clicks(mTvSelectDepartContactsAll).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toggleDepartContactsCheckAll();
            }
        });
    }

    /**
     * If every contact is already selected, all are deselected; otherwise all are selected, so a
     * partial selection becomes full. The label is refreshed even when the list is empty.
     */
    private void toggleDepartContactsCheckAll() {
        //切换全选状态
        if (mDepartmentContacts != null && !mDepartmentContacts.isEmpty()) {
            mDepartmentContactsLayout.setVisibility(View.VISIBLE);
            boolean isAllSelect = true;
            for (Contact mDepartmentContact : mDepartmentContacts) {
                if (!mDepartmentContact.isSelected) {
                    isAllSelect = false;
                    break;
                }
            }
            //之前为全选状态  取消全选
            if (isAllSelect) {
                selectAllContact(mDepartmentContacts, false);
            } else {
                selectAllContact(mDepartmentContacts, true);
            }

        }
        refreshDepartmentContactsAllSelect();
    }

    /**
     * isSearchDepartment is checked first, so a non-empty search box wins over the breadcrumb
     * state.
     */
    private void onNewDepartmentRefresh() {
        if (isSearchDepartment()) {
            startSearchDepartments(mEtSearchDepartment.getText().toString());
        } else {
            if (mCurrentDepartment == null) {
                mColleaguePresenter.refreshDepartmentName(mCompanyId);
            } else {
                mColleaguePresenter.getDepartmentsByParentId(mCompanyId, mCurrentDepartment);
            }
        }
    }

    private void clearSearchDepartment() {
        mRecyclerViewTabs.setVisibility(View.VISIBLE);
        onNewDepartmentRefresh();
    }


    private void startSearchDepartments(String key) {
        // Hides the breadcrumb during search; clearSearchDepartment shows it again.
        mRecyclerViewTabs.setVisibility(View.GONE);
        mColleaguePresenter.startDepartmentSearch(mCompanyId, key);
    }

    //刷新部门联系人 全选按钮状态
    private void refreshDepartmentContactsAllSelect() {
        // A null or empty list hides the contacts block and resets the label to check-all;
        // otherwise the label offers cancel-all only when every contact is selected.
        if (mDepartmentContacts != null && !mDepartmentContacts.isEmpty()) {
            mDepartmentContactsLayout.setVisibility(View.VISIBLE);
            boolean isAllSelect = true;
            for (Contact mDepartmentContact : mDepartmentContacts) {
                if (!mDepartmentContact.isSelected) {
                    isAllSelect = false;
                    break;
                }
            }
            mTvSelectDepartContactsAll.setText(isAllSelect ? R.string.cancel_all_check : R.string.check_all);
        } else {
            mDepartmentContactsLayout.setVisibility(View.GONE);
            mTvSelectDepartContactsAll.setText(R.string.check_all);
        }
    }

    private boolean isSearchDepartment() {
        // Search mode means the box holds any text; the null check covers calls before
        // setNewDepartmentView has run.
        return mEtSearchDepartment != null && !TextUtils.isEmpty(mEtSearchDepartment.getText());
    }

    /**
     * Builds the subordinate page; it reaches the pager only through updateSubordinate.
     */
    private void setSubordinateView() {
        mSubordinateView = mInflater.inflate(R.layout.layout_subordinate, null);
        mRvSubordinate = (RecyclerView) mSubordinateView.findViewById(R.id.recycler_view);
        mRflSubordinate = (RefreshLayout) mSubordinateView.findViewById(R.id.refresh_layout);
        mFastScrollerSubordinate = (RecyclerViewFastScroller) mSubordinateView.findViewById(R.id.fast_scroller);
        mSubordinateAdapter = new ContactAdapter(mActivity, mSubordinateList, true);
        mSubordinateAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {

            @Override
            public void onContactItemClick(int position, Contact content) {
                // In select mode a tap selects and redraws only that row; otherwise it opens the
                // contact's detail page.
                if (isSelect(mSelectMode)) {
                    selectContact(content, mSubordinateAdapter.toString());
                    mSubordinateAdapter.notifyItemChanged(position);
                } else {
                    gotoContactDetailPage(content);
                }
            }
        });
        mRvSubordinate.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSubordinate.setAdapter(mSubordinateAdapter);
        mRvSubordinate.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0)
                .create());
        RxSwipeRefreshLayout.refreshes(mRflSubordinate)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mColleaguePresenter.refreshSubordinate(mCompanyId);
                    }
                });
        mFastScrollerSubordinate.setRecyclerView(mRvSubordinate);
        mFastScrollerSubordinate.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean status) {
                mRflSubordinate.setEnabled(!status);
            }
        });
    }

    /**
     * Builds the all-colleagues page with its empty view, which ifShowColleagueEmpty toggles after
     * each load.
     */
    private void setAllColleagueView() {
        mAllColleagueView = mInflater.inflate(R.layout.layout_all_colleague, null);
        emptyColleagueView = mAllColleagueView.findViewById(R.id.colleague_empty);
        mFastScrollerAll = (RecyclerViewFastScroller) mAllColleagueView.findViewById(R.id.fast_scroller);
        mRvAllColleague = (RecyclerView) mAllColleagueView.findViewById(R.id.recycler_view);
        mRflAllColleague = (RefreshLayout) mAllColleagueView.findViewById(R.id.refresh_layout);
        mRvAllColleague.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0)
                .create());
        mAllColleagueAdapter = new ContactAdapter(mActivity, mAllColleagueList, true);
        mAllColleagueAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {

            @Override
            public void onContactItemClick(int position, Contact content) {
                if (isSelect(mSelectMode)) {
                    selectContact(content, mAllColleagueAdapter.toString());
                    mAllColleagueAdapter.notifyItemChanged(position);
                } else {
                    gotoContactDetailPage(content);
                }
            }
        });
        RxSwipeRefreshLayout.refreshes(mRflAllColleague)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mColleaguePresenter.refreshAllColleague(mCompanyId);
                    }
                });
        mRvAllColleague.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvAllColleague.setAdapter(mAllColleagueAdapter);
        mFastScrollerAll.setRecyclerView(mRvAllColleague);
        mFastScrollerAll.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean status) {
                mRflAllColleague.setEnabled(!status);
            }
        });
    }

    /**
     * Builds the role page; its refresh fetches only in modes 4 and 6, and a tap on a role always
     * selects it rather than opening details.
     */
    private void setRoleView() {
        mRoleView = mInflater.inflate(R.layout.layout_all_role, null);
        emptyRoleView = mRoleView.findViewById(R.id.role_empty);
        mRvRole = (RecyclerView) mRoleView.findViewById(R.id.recycler_view);
        mRflRole = (RefreshLayout) mRoleView.findViewById(R.id.refresh_layout);
        mFastScrollerRole = (RecyclerViewFastScroller) mRoleView.findViewById(R.id.fast_scroller);
        RxSwipeRefreshLayout.refreshes(mRflRole)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mSelectMode == 4) {
                            mColleaguePresenter.refreshAllRole(mCompanyId);
                        } else if (mSelectMode == 6) {
                            mColleaguePresenter.refreshAllRole(mCompanyId);
                        }
                    }
                });
        mRvRole.setLayoutManager(new LinearLayoutManager(mActivity));
        mRoleAdapter = new ContactAdapter(mActivity, mRoleList, true);
        mFastScrollerRole.setRecyclerView(mRvRole);
        mRoleAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact role) {
                selectContact(role, mRoleAdapter.toString());
                mRoleAdapter.notifyItemChanged(position);
            }
        });
        mRvRole.setAdapter(mRoleAdapter);
    }

    @Override
    protected void initData() {
        //初始化请求 全体同事
        isAllColleagueInit = true;
        // isAllColleagueInit was set before this request so selecting page 0 later does not load
        // again.
        mColleaguePresenter.initAllColleague(mCompanyId);
        //计算是否显示直属下级
        mColleaguePresenter.refreshSubordinate(mCompanyId);
    }

    @Override
    public void updateAllColleague(List<Contact> contacts) {
        // Refilled in place because mAllColleagueAdapter holds this same list object; assigning a
        // new list would leave the adapter on the old data.
        mAllColleagueList.clear();
        mAllColleagueList.addAll(contacts);
        if (isSelect(mSelectMode)) {
            // checkContactList runs on the new entries before the adapter redraws, as in the other
            // update callbacks.
            checkContactList(mAllColleagueList);
        }
        mAllColleagueAdapter.notifyDataSetChanged();
        mRflAllColleague.postRefreshing(false);
        ifShowColleagueEmpty(mAllColleagueList);
    }

    @Override
    public void updateAllColleagueFailed() {
        mRflAllColleague.postRefreshing(false);
    }

    @Override
    public void updateDepartment(List<CompanyDepartment> departments) {
        List<SelectDepartment> selectDepartments = new ArrayList<>();
        // Each CompanyDepartment becomes a SelectDepartment of name and id; the result is then
        // sorted by SelectDepartment's natural ordering.
        for (CompanyDepartment department : departments) {
            selectDepartments.add(new SelectDepartment(department.department_name, department.department_id));
        }
        mDepartmentList.clear();
        mDepartmentList.addAll(selectDepartments);
        Collections.sort(mDepartmentList);
        mDepartmentAdapter.notifyDataSetChanged();
        mRflDepartment.postRefreshing(false);
    }

    @Override
    public void updateDepartmentFailed() {
        mRflDepartment.postRefreshing(false);
        // A failure swaps the list for the empty view.
        emptyDeapartmentView.setVisibility(View.VISIBLE);
        mRvDepartment.setVisibility(View.GONE);
    }

    @Override
    public void updateSubordinate(List<Contact> contacts) {
        if (isSelect(mSelectMode)) {
            // The subordinate page is appended only when the answer is non-empty and the page list
            // still has an initial size: 3 or 4 in select mode, 2 otherwise. Example: a two-page
            // screen receiving 5 subordinates grows to 3 pages, the new one at position 2.
            if (contacts.size() != 0 && (mViewList.size() == 3 || mViewList.size() == 4)) {
                // The contains check keeps repeated answers from adding the page twice.
                if (!mViewList.contains(mSubordinateView)) {
                    mViewList.add(mSubordinateView);
                }
                mColleaguePagerAdapter.notifyDataSetChanged();
                // Tabs are rebuilt after notifyDataSetChanged so the new page gets its tab and
                // title.
                mSlidingTab.setupWithViewPager(mViewPager);
            }
        } else {
            if (contacts.size() != 0 && mViewList.size() == 2) {//viewList.size=2为原先的2个tab
                if (!mViewList.contains(mSubordinateView)) {
                    mViewList.add(mSubordinateView);
                }
                mColleaguePagerAdapter.notifyDataSetChanged();
                mSlidingTab.setupWithViewPager(mViewPager);
            }
        }
        // The list is refilled even when no page was added, so the adapter already holds the data
        // if the page is added by a later answer.
        mSubordinateList.clear();
        mSubordinateList.addAll(contacts);
        if (isSelect(mSelectMode)) {
            checkContactList(mSubordinateList);
        }
        mSubordinateAdapter.notifyDataSetChanged();
        mRflSubordinate.postRefreshing(false);
    }

    @Override
    public void updateSubordinateFailed() {
        mRflSubordinate.postRefreshing(false);
    }

    @Override
    public void updateGroup(List<Group> groups) {
        mGroupList.clear();
        mGroupList.addAll(groups);
        mGroupAdapter.notifyDataSetChanged();
        mRflGroup.postRefreshing(false);
        // The empty view shows whenever the new list has no groups.
        mGroupEmpty.setVisibility(groups != null && !groups.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateGroupFailed() {
    }

    @Override
    public void updateDepartmentOnlyName(DepartmentsWithParentDepartmentContacts departmentWithParentList) {
        // Content counts as present if either departments or contacts came back; if both are null
        // or empty the empty layout shows and the method returns before clearing, so the previous
        // lists stay as they were.
        if ((departmentWithParentList.selectDepartments != null && !departmentWithParentList.selectDepartments.isEmpty()) ||
                (departmentWithParentList.contacts != null && !departmentWithParentList.contacts.isEmpty())) {
            mDepartmentEmpty.setVisibility(View.GONE);
            mLlNewDepartmentAndUsers.setVisibility(View.VISIBLE);
        } else {
            mDepartmentEmpty.setVisibility(View.VISIBLE);
            mLlNewDepartmentAndUsers.setVisibility(View.GONE);
            mRflDepartment.postRefreshing(false);
            return;
        }
        mDepartmentList.clear();
        // selectDepartments may be null here when only contacts came back.
        if (departmentWithParentList.selectDepartments != null) {
            mDepartmentList.addAll(departmentWithParentList.selectDepartments);
        }
        Collections.sort(mDepartmentList);
        mNewDepartmentAdapter.notifyDataSetChanged();
        mRflDepartment.postRefreshing(false);

        mDepartmentContacts.clear();
        if (departmentWithParentList.contacts != null) {
            mDepartmentContacts.addAll(departmentWithParentList.contacts);
        }
        // Contacts are sorted by Contact's natural ordering; only in select mode are they
        // re-marked and the select-all label and contacts block updated here.
        Collections.sort(mDepartmentContacts);
        if (isSelect(mSelectMode)) {
            checkContactList(mDepartmentContacts);
            refreshDepartmentContactsAllSelect();
        }
        mDepartmentContactsAdapter.notifyDataSetChanged();
    }

    @Override
    public void gotoContactDetailPage(Contact content) {
        // Only the contactId is passed to the detail activity.
        Bundler.contactDetailActivity(content.contactId).start(mActivity);
    }

    /**
     * Bus subscriber, active between register in initInjector and unregister in onDestroy. Each
     * list whose adapter tag fails SelectContactEvent.check is re-marked and redrawn; the
     * department contacts also refresh the select-all label.
     */
    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent selectContactEvent) {
        if (!selectContactEvent.check(mAllColleagueAdapter.toString())) {
            checkContactList(mAllColleagueList);
            mAllColleagueAdapter.notifyDataSetChanged();
        }
        if (!selectContactEvent.check(mSubordinateAdapter.toString())) {
            checkContactList(mSubordinateList);
            mSubordinateAdapter.notifyDataSetChanged();
        }
        if (!selectContactEvent.check(mDepartmentContactsAdapter.toString())) {
            checkContactList(mDepartmentContacts);
            mDepartmentContactsAdapter.notifyDataSetChanged();
            refreshDepartmentContactsAllSelect();
        }
    }

    @Override
    public void updateAllRoles(List<Contact> roles) {
        mRoleList.clear();
        // Mode 6 puts the fixed default roles ahead of the fetched ones. The empty view looks at
        // the combined list.
        if (mSelectMode == 6) {
            mRoleList.addAll(defaultRoleList);
        }
        mRoleList.addAll(roles);
        // Re-marking covers the default roles too, so they can show as selected like fetched ones.
        if (isSelect(mSelectMode)) {
            checkContactList(mRoleList);
        }
        mRoleAdapter.notifyDataSetChanged();
        mRflRole.postRefreshing(false);
        ifShowRoleEmpty(mRoleList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing the register in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Null or empty input shows the empty view and hides the list, and any entries do the reverse;
     * the department and role variants below follow the same rule with their own views.
     */
    public void ifShowColleagueEmpty(List<Contact> contacts) {
        if (contacts == null || contacts.size() == 0) {
            emptyColleagueView.setVisibility(View.VISIBLE);
            mRvAllColleague.setVisibility(View.GONE);
        } else {
            emptyColleagueView.setVisibility(View.GONE);
            mRvAllColleague.setVisibility(View.VISIBLE);
        }
    }

    public void ifShowDepartEmpty(List<CompanyDepartment> contacts) {
        if (contacts == null || contacts.size() == 0) {
            emptyDeapartmentView.setVisibility(View.VISIBLE);
            mRvDepartment.setVisibility(View.GONE);
        } else {
            emptyDeapartmentView.setVisibility(View.GONE);
            mRvDepartment.setVisibility(View.VISIBLE);
        }
    }

    public void ifShowRoleEmpty(List<Contact> contacts) {
        if (contacts == null || contacts.size() == 0) {
            emptyRoleView.setVisibility(View.VISIBLE);
            mRvRole.setVisibility(View.GONE);
        } else {
            emptyRoleView.setVisibility(View.GONE);
            mRvRole.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves the pre-inflated views as pages; each page's key object is the view itself, which is
     * why isViewFromObject compares by identity.
     */
    static class CompanyColleaguePagerAdapter extends PagerAdapter {
        private List<View> mViewList;
        private String[] mTitles;

        public CompanyColleaguePagerAdapter(List<View> viewList, String[] titles) {
            this.mViewList = viewList;
            this.mTitles = titles;
        }

        @Override
        public int getCount() {
            // Reads the shared list on each call, so views added to mViewList count as pages after
            // notifyDataSetChanged.
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view to the container and returns that same view as the page key.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view by position rather than through the key object; both refer to the
            // same view.
            container.removeView(mViewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // PagerAdapter's default reports every page as unchanged, so notifyDataSetChanged
            // keeps existing pages where they are and only picks up the appended one.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles directly; a position beyond the array's length throws
            // ArrayIndexOutOfBoundsException.
            return mTitles[position];
        }
    }

}
