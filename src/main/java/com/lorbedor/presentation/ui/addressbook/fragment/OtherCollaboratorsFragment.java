/*
 * Shows a searchable list of other collaborators as contacts, with pinned initial headers, a fast
 * scroller, pull-to-refresh and an empty view. initInjector() injects the presenter and the @Arg
 * fields; setView() wires the adapter and listeners; initData() asks for the first page. The
 * presenter answers through renderData(), showLoading()/hideLoading() and showLoadMoreError().
 * Tapping a contact toggles its selection in select mode or otherwise opens its detail screen.
 * Search filters the adapter locally once every row is loaded and no server keyword is active;
 * otherwise it queries the presenter again.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerViewAdapter;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.adapter.OtherCollaboratorsAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IOtherCollaboratorsView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;

public class OtherCollaboratorsFragment extends BaseAddressBookFragment implements IOtherCollaboratorsView {

    @Inject
    IOtherCollaboratorsPresenter mPresenter;
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRefreshLayout;

    @Arg
    int mSelectMode;

    @Arg
    ArrayList<Contact> mSelectedContacts;

    private OtherCollaboratorsAdapter mAdapter;
    /**
     * Starts true, so any search made before the first renderData() goes to the presenter rather
     * than the local filter.
     */
    private boolean mHasMoreData = true;
    /**
     * Null until a search; TextUtils.isEmpty() treats null and "" alike, so both count as no
     * server keyword.
     */
    private String mKeyWords;

    @Override
    protected void initInjector() {
        // Fills mPresenter through the address book component, then copies the @Arg fields from
        // the arguments.
        DaggerAddressBookComponent.builder()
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
    protected void setView() {
        mEmptyLayout.setBackgroundColor(Color.WHITE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pins section headers using the tv_initial view in each row.
        mRecyclerView.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mEmptyLayout.setIconDrawableId(R.drawable.ic_contacts_group_null);
        mEmptyLayout.setTitle(getString(R.string.other_collaborators_empty_hint));
        mAdapter = new OtherCollaboratorsAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        // Load-more stays off until renderData() reports that more pages exist.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // In select mode the contact goes to the base class selection and only its row is
                // redrawn to show the new state.
                if (isSelect(mSelectMode)) {
                    selectContact(contact, mAdapter.toString());
                    mAdapter.notifyItemChanged(position);
                } else {
                    Bundler.contactDetailActivity(contact.contactId)
                            .start(mActivity);
                }
            }
        });
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            // Footer taps and end-of-list loading both ask for the next page with the current
            // keyword.
            @Override
            public void footViewClick() {
                getData(true);
            }

            @Override
            public void loadMore() {
                getData(true);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }
        });
        mFastScroller.setRecyclerView(mRecyclerView);
        // Pull-to-refresh is switched off while the fast scroller is dragged, so the drag is not
        // taken as a refresh gesture.
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRefreshLayout.setEnabled(!isScrolling);
            }
        });
        initClick();
    }

    private void initClick(){
        // Pull-to-refresh and a tap on the empty view both reload from the first page.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getData(false);
                    }
                });
        RxViewUtil.clicks(mEmptyLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getData(false);
                    }
                });
        // Toggle between the list and the empty view whenever the adapter data changes
        RxRecyclerViewAdapter.dataChanges(mAdapter)
                .map(new Func1<OtherCollaboratorsAdapter, Boolean>() {
                    @Override
                    public Boolean call(OtherCollaboratorsAdapter mOtherCollaboratorsAdapter) {
                        // Example: an empty result gives a count of 0, so false; the empty layout
                        // is shown and the list hidden. Visibility only changes when the state
                        // flips.
                        return mOtherCollaboratorsAdapter.getItemCount() > 0;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean hasData) {
                        try {
                            if (hasData) {
                                if (mRecyclerView.getVisibility() != View.VISIBLE) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mEmptyLayout.setVisibility(View.GONE);
                                }
                            } else {
                                if (mEmptyLayout.getVisibility() != View.VISIBLE) {
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler_with_scroller;
    }

    @Override
    protected void initData() {
        getData(false);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * false reloads from the first page, true asks for the next; the current keyword is sent
     * either way.
     */
    private void getData(boolean isLoadMore) {
        mPresenter.getOtherCollaborators(mKeyWords, isLoadMore);
    }

    @Override
    public void renderData(List<Contact> contacts, boolean isCanLoadMore) {
        // Stored so the search handlers can choose between local filtering and a server query.
        mHasMoreData = isCanLoadMore;
        // A null list leaves the current rows in place, while the load-more flag below still
        // updates.
        if (contacts != null) {
            mAdapter.setData(contacts);
            mAdapter.updateCopyValue(contacts);
        }
        mAdapter.setLoadMoreEnable(isCanLoadMore);
        // After new data arrives in select mode, checkContactList() marks rows against the
        // adapter's list and a full redraw shows the marks.
        if (isSelect(mSelectMode)) {
            checkContactList(mAdapter.getDataList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadMoreError() {
        mAdapter.showErrorText(getString(R.string.reload));
    }

    @Override
    public boolean jumpWhenSearch() {
        return false;
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    @Override
    public void onSearchTextChanged(String text) {
        super.onSearchTextChanged(text);
        // All data already loaded: filter locally instead of querying the server
        if (mAdapter != null && !mHasMoreData && TextUtils.isEmpty(mKeyWords)) {
            mAdapter.getFilter().filter(text);
        } else {
            mKeyWords = text;
            getData(false);
        }
    }

    @Override
    public void onSearchClearOrClose() {
        super.onSearchClearOrClose();
        // In local mode the filter is reset with "". Otherwise the keyword becomes "" and the full
        // list reloads, after which local filtering is possible again.
        if (mAdapter != null && !mHasMoreData && TextUtils.isEmpty(mKeyWords)) {
            mAdapter.getFilter().filter("");
        } else {
            mKeyWords = "";
            getData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAdapter is null if setView() never ran.
        if (mAdapter != null) {
            mAdapter.destroy();
        }
    }
}
