/*
 * Shows the user's contacts or friends in a scrolling list with pinned headers, choosing between a
 * browse mode and a select mode from the mSelectMode argument. After injection, setView wires up
 * the list, adapter, add button, pull-to-refresh and fast scroller, and initData starts a load
 * through the presenter. The presenter reports back through update or showSearchResult. Filter,
 * search and selection events arrive on the event bus, and filter and search both go through
 * updateContact, which either reloads by filter or asks the presenter to search. The fragment
 * registers on the bus during injection and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MyContactFragment extends BaseAddressBookFragment implements IMyContactView {

    @Inject
    IMyContactPresenter mMyContactPresenter;
    @Arg
    int mSelectMode;
    @BindView(R.id.rv_my_contact)
    RecyclerView mRvMyContact;
    @BindView(R.id.rfl_my_contact)
    RefreshLayout mRflMyContact;
    @BindView(R.id.btn_add_contact)
    Button mBtnAddContact;
    @BindView(R.id.view_empty_contact)
    LinearLayout mViewEmptyContact;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.cep_no_friend)
    View mViewEmptyFriends;
    @BindView(R.id.tv_empty_search_result)
    TextView mTvEmptySearchResult;

    private LinearLayoutManager mLayoutManager;

    private ContactAdapter mContactAdapter;
    /**
     * This same list object is passed to the adapter in setView, so update and showSearchResult
     * refill it in place with clear and addAll rather than reassigning it.
     */
    private List<Contact> mContactList = new ArrayList<>();

    /**
     * The last filter and keyword received from the bus are both kept, so a new search stays
     * within the current filter and clearing the keyword falls back to that filter.
     */
    private ContactFilter mContactFilter;
    private String mKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_contacts;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Applies the @Arg arguments such as mSelectMode; the bus registration after it is paired
        // with the unregister in onDestroy.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mMyContactPresenter;
    }

    @Override
    protected void setView() {
        // The click subscription is tied to the destroy event, so it ends together with the
        // fragment.
        RxViewUtil.clicks(mBtnAddContact)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.contactAddActivity(0).start(mActivity);
                    }
                });

        mLayoutManager = new LinearLayoutManager(mActivity);
        mRvMyContact.setLayoutManager(mLayoutManager);
        mContactAdapter = new ContactAdapter(mActivity, mContactList, true);
        // Each pinned header is taken from the tv_initial view inside the list items.
        mRvMyContact.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // In select mode a tap passes the contact to selectContact and redraws only that
                // row. The adapter's toString value is sent as a tag, and the same tag is compared
                // in updateContactList. In browse mode a tap opens the detail screen for the
                // contact's contactId.
                if (isSelect(mSelectMode)) {
                    selectContact(contact, mContactAdapter.toString());
                    mContactAdapter.notifyItemChanged(position);
                } else {
                    Bundler.contactDetailActivity(contact.contactId)
                            .start(mActivity);
                }
            }
        });

        mRvMyContact.setAdapter(mContactAdapter);

        // Pull-to-refresh is enabled only in select mode, where a pull asks the presenter to
        // refresh the friend list; in browse mode the spinner still appears through postRefreshing
        // but cannot be pulled.
        if (isSelect(mSelectMode)) {
            mRflMyContact.setEnabled(true);
            RxSwipeRefreshLayout.refreshes(mRflMyContact)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mMyContactPresenter.refreshMyFriend();
                        }
                    });
        } else {
            mRflMyContact.setEnabled(false);
        }

        mFastScroller.setRecyclerView(mRvMyContact);
        mRvMyContact.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The null check covers a scroll callback arriving after the unbinder has cleared
                // the bound fields; any scroll-state change hides the keyboard.
                if (mRvMyContact != null) {
                    KeyBoardUtils.hideKeyboard(mRvMyContact);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The spinner shown here is turned off again by update or showSearchResult once the
        // presenter answers.
        mRflMyContact.postRefreshing(true);
        initContact();
    }

    @Override
    public void initContact() {
        // Select mode loads friends only, and browse mode loads all contacts; filterContactList
        // falls back to this when no filter has been received.
        if (isSelect(mSelectMode)) {
            mMyContactPresenter.initMyFriend();
        } else {
            mMyContactPresenter.initAllContact();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void update(List<Contact> myContactList) {
        mContactList.clear();
        mContactList.addAll(myContactList);

        // A full reload always hides the no-search-result text. For example, browse mode with an
        // empty list shows mViewEmptyContact and hides the list, while select mode with the same
        // empty list shows mViewEmptyFriends instead.
        mTvEmptySearchResult.setVisibility(View.GONE);
        if (isSelect(mSelectMode)) {
            checkContactList(mContactList);
            mViewEmptyContact.setVisibility(View.GONE);

            if (mContactList.size() > 0) {
                mViewEmptyFriends.setVisibility(View.GONE);
                mRvMyContact.setVisibility(View.VISIBLE);
            } else {
                mViewEmptyFriends.setVisibility(View.VISIBLE);
                mRvMyContact.setVisibility(View.GONE);
            }
        } else {
            mViewEmptyFriends.setVisibility(View.GONE);
            if (mContactList.size() > 0) {
                mViewEmptyContact.setVisibility(View.GONE);
                mRvMyContact.setVisibility(View.VISIBLE);
            } else {
                mViewEmptyContact.setVisibility(View.VISIBLE);
                mRvMyContact.setVisibility(View.GONE);
            }
        }
        // Scrolls to the top before redrawing, so a new result set is not shown at the old scroll
        // offset.
        mLayoutManager.scrollToPosition(0);
        mContactAdapter.notifyDataSetChanged();
        mRflMyContact.postRefreshing(false);
    }

    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent selectContactEvent) {
        // Rechecks the list, then redraws everything only when check on the event returns false
        // for this adapter's tag string, the same string the click handler passes to
        // selectContact.
        checkContactList(mContactList);
        if (!selectContactEvent.check(mContactAdapter.toString())) {
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe
    public void filterContactList(ContactFilterEvent contactFilterEvent) {
        mContactFilter = contactFilterEvent.mContactFilter;
        updateContact();
    }

    @Override
    @Subscribe
    public void onSearchContact(SearchContactEvent searchContactEvent) {
        mKeyword = searchContactEvent.mKeyword;
        updateContact();
    }

    /**
     * An empty or null keyword reloads by filter; otherwise the filter type scopes the search.
     * Type 1 uses the fixed id project_mine, and type 2 uses the selected company's id when a
     * company is set. Type 0, any other type, or no filter searches with a null project id. For
     * example, keyword "an" with a type-2 filter on a company with id c7 calls searchContact("an",
     * "c7").
     */
    private void updateContact() {
        if (TextUtils.isEmpty(mKeyword)) {
            filterContactList();
        } else {
            String projectId = null;
            if (mContactFilter != null) {
                int type = mContactFilter.getType();
                switch (type) {
                    case 1:
                        projectId = "project_mine";
                        break;
                    case 2:
                        if (mContactFilter.getCompany() != null) {
                            projectId = mContactFilter.getCompany().companyId;
                        }
                        break;
                }
            }
            mMyContactPresenter.searchContact(mKeyword, projectId);
        }
    }

    @Override
    public void filterContactList() {
        // Type 0 loads all contacts and type 1 friends only. Type 2 loads the company's contacts
        // but does nothing when no company is set, and any other type leaves the list untouched.
        // With no filter, the mode-based default from initContact applies.
        if (mContactFilter != null) {
            int type = mContactFilter.getType();
            switch (type) {
                case 0:
                    mMyContactPresenter.initAllContact();
                    break;
                case 1:
                    mMyContactPresenter.initMyFriend();
                    break;
                case 2:
                    if (mContactFilter.getCompany() != null) {
                        mMyContactPresenter.initCompanyContact(mContactFilter.getCompany().companyId);
                    }
                    break;
            }
        } else {
            initContact();
        }
    }

    @Override
    public void showSearchResult(List<Contact> contactList) {
        mContactList.clear();
        mContactList.addAll(contactList);
        // Unlike update, select mode leaves every empty-state view as it was; only browse mode
        // switches between the list and the no-result text, hiding the other two empty views.
        if (isSelect(mSelectMode)) {
            checkContactList(mContactList);
        }
        if (!isSelect(mSelectMode)) {
            mViewEmptyFriends.setVisibility(View.GONE);
            mViewEmptyContact.setVisibility(View.GONE);
            if (mContactList.size() > 0) {
                mTvEmptySearchResult.setVisibility(View.GONE);
                mRvMyContact.setVisibility(View.VISIBLE);
            } else {
                mTvEmptySearchResult.setVisibility(View.VISIBLE);
                mRvMyContact.setVisibility(View.GONE);
            }
        }
        mLayoutManager.scrollToPosition(0);
        mContactAdapter.notifyDataSetChanged();
        mRflMyContact.postRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initInjector so the bus stops delivering events to this
        // fragment.
        MDEventBus.getBus().unregister(this);
    }
}
