/*
 * Shows a pageable, pull-to-refresh list of external portal users for one app and lets the user
 * either pick them or open their details. initInjector fills the argument fields and the Dagger
 * presenter and registers on the event bus until onDestroy, and setView builds the list. initData
 * and loadMoreData ask the presenter for users by mAppId, and the view methods renderUsers,
 * setHasLoadMore, setIsMoreLoading and setRefresh feed results back in. mDataList is the one list
 * shared by the adapter, renderUsers and the selection event handler, so it is changed in place
 * and the adapter is then notified.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.SelectExternalPortUserAdapter;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISelectExternalPortalUserPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISelectExternalPortalUserView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.view.AnimUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectExternalPortalUserFragment extends BaseAddressBookFragment implements ISelectExternalPortalUserView {

    @Arg
    String mAppId;
    @Arg
    String mCurrentCompanyId;
    @Arg
    String mProjectId;
    @Arg
    String mWorkSheetId;

    @Arg
    @SelectMode
    int mSelectMode;

    /**
     * If the arguments lack this key, the Parser leaves the field alone, so it stays -1.
     */
    @Arg
    int mSelectType = -1;

    @Arg
    int mMaxSelectableCount;

    @Arg
    WorksheetTemplateControl mWorkSheetControl;
    @Inject
    ISelectExternalPortalUserPresenter mPresenter;
    @BindView(R.id.rv_address_book)
    RecyclerView mRvAddressBook;
    @BindView(R.id.rfl_address_book)
    RefreshLayout mRflAddressBook;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private SelectExternalPortUserAdapter mAdapter;
    /**
     * Set through setHasLoadMore; scrolling triggers loadMoreData only while it is true.
     */
    private boolean mHasLodeMore;

    /**
     * Keeps a second page request from being issued while one is pending; set in loadMoreData and
     * cleared only through setIsMoreLoading.
     */
    private boolean mIsMoreLoading;
    private ArrayList<Contact> mDataList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment's arguments; the mAppId that initData and
        // loadMoreData send comes from here.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRvAddressBook.setLayoutManager(mLinearLayoutManager);
        mAdapter = new SelectExternalPortUserAdapter(mDataList);
        mRvAddressBook.setAdapter(mAdapter);
        mAdapter.setOnContactItemClickListener(mOnContactItemClickListener);
        mRvAddressBook.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Evaluated once, when setView creates the listener; if no activity is attached at
            // that moment, both flags are false and the FAB is never toggled.
            boolean responseHomeView = getActivity() instanceof IHomeView;
            boolean responseMessageFragment = getActivity() instanceof NewHomeActivity;
            IHomeView homeView = null;
            NewHomeActivity messageView = null;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (responseHomeView) {
                    if (homeView == null) {
                        homeView = ((IHomeView) getActivity());
                    }
                    // Scrolling down by more than the threshold hides the FAB and scrolling up by
                    // more than it shows it; smaller moves in either direction change nothing.
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.showAddContactFab();
                    }
                }
                if (responseMessageFragment) {
                    if (messageView == null) {
                        messageView = ((NewHomeActivity) getActivity());
                    }
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.showAddContactFab();
                    }
                }

                if (mDataList.size() > 0) {
                    // Holds the first visible position. Example: 40 items, 10 attached children
                    // and first visible 30 give 40 - 10 = 30 <= 30, so the next page is requested.
                    int lastVisibleItemPosition =
                            mLinearLayoutManager.findFirstVisibleItemPosition();
                    int childCount = recyclerView.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    // No page request is made while one is pending, while a pull-to-refresh is
                    // running, or after setHasLoadMore last received false.
                    if (!mIsMoreLoading && !mRflAddressBook.isRefreshing()
                            && mHasLodeMore && totalItemCount - childCount
                            <= lastVisibleItemPosition) {
                        loadMoreData();
                    }
                }
            }
        });

        RxSwipeRefreshLayout.refreshes(mRflAddressBook).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each pull gesture reruns initData.
                initData();
            }
        });
    }

    private void loadMoreData() {
        mPresenter.getExternalUser(mAppId, true);
        // Set after the request is issued, so later scroll events skip loading until
        // setIsMoreLoading clears the flag.
        mIsMoreLoading = true;
    }

    @Override
    protected void initData() {
        // Passes false where loadMoreData passes true, marking a reload rather than a next page.
        mPresenter.getExternalUser(mAppId, false);
    }

    @Override
    public void setIsMoreLoading(boolean isMoreLoading) {
        mIsMoreLoading = isMoreLoading;
    }

    @Override
    public void setRefresh(boolean refresh) {
        mRflAddressBook.postRefreshing(refresh);
    }

    @Override
    public void setHasLoadMore(boolean hasLoadMore) {
        mHasLodeMore = hasLoadMore;
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    @Override
    public void renderUsers(ArrayList<Contact> contactList, boolean loadMore) {
        // A reload empties the list first; a next page is appended to what is already shown.
        if (!loadMore) {
            mDataList.clear();
        }
        // checkContactList runs over the incoming contacts before they join mDataList;
        // updateContactList runs it over the whole list.
        checkContactList(contactList);
        mDataList.addAll(contactList);
        mAdapter.notifyDataSetChanged();

    }

    private OnContactItemClickListener mOnContactItemClickListener = new OnContactItemClickListener() {
        @Override
        public void onContactItemClick(int position, Contact item) {
            // A row with this fixed contactId opens the system-field picker in the same select
            // mode instead of being selected or shown.
            if (item.contactId.equals("worksheet_filter_system_model_id")) {
                if (mFragmentListener != null) {
                    mFragmentListener.gotoNextFragment(Bundler.addressSystemFiledFragment(mSelectMode).create());
                }
            } else {
                if (isSelect(mSelectMode)) {
                    // The adapter's toString serves as a tag for this selection; updateContactList
                    // compares incoming events against the same string.
                    selectContact(item, mAdapter.toString());
                    mAdapter.notifyItemChanged(position);
                } else {
                    Bundler.contactDetailActivity(item.contactId).start(mActivity);
                }
            }
        }
    };

    @Subscribe
    public void updateContactList(SelectContactEvent selectContactEvent) {
        // Returns before setView has built the adapter, or when the event's check against this
        // adapter's tag is true; otherwise every row is rechecked and redrawn.
        if (mAdapter == null || selectContactEvent.check(mAdapter.toString())) {
            return;
        }
        checkContactList(mDataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initInjector, so the bus stops delivering events to a
        // destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }
}
