/*
 * Search screen for the address book that shows either groups or contacts, chosen by mSelectType.
 * Each search text change delivered to mSearchCallback goes to the presenter. The presenter
 * reports back through updateSearchContactResult or updateSearchGroupResult, which refill the list
 * the adapter already holds and switch between the list and the empty-result view. Selection
 * events from the event bus re-apply check marks to the shown results. initInjector injects the
 * presenter, fills the @Arg fields and registers on the bus, and onDestroyView unregisters.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AddressBookSearchFragment extends BaseAddressBookFragment implements IAddressbookSearchView {

    @BindView(R.id.rv_searched_contact)
    RecyclerView mRvSearchedResult;

    @BindView(R.id.tv_empty_search_result)
    View mEmptySearchResultView;

    @Inject
    IAddressbookSearchPresenter mSearchPresenter;

    @Arg
    int mSelectType;

    @Arg
    boolean mIsExternalUserSearch;

    @Arg(optional = true)
    String mAppId;

    @Arg(optional = true)
    WorksheetTemplateControl mWorkSheetControl;

    @Arg(optional = true)
    String mProjectId;

    @Arg(optional = true)
    String mWorkSheetId;


    /**
     * These list instances are handed to the adapters in setView and refilled in place with clear
     * and addAll, so reassigning them would leave the adapters showing the old list.
     */
    private ArrayList<Contact> mSearchedContactList = new ArrayList<>();
    private ArrayList<Group> mSearchedGroupList = new ArrayList<>();

    private ContactAdapter mContactAdapter;
    private GroupAdapter mGroupAdapter;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Once registered on the bus, event handlers can run before setView has created an
        // adapter, which is why both handlers null-check their adapter.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSearchPresenter;
    }

    @Override
    protected void setView() {
        mRvSearchedResult.setLayoutManager(new LinearLayoutManager(mActivity));
        // select types 10 and 15 search groups, all others search contacts
        if (mSelectType == 10 || mSelectType == 15) {
            mGroupAdapter = new GroupAdapter(mActivity, mSearchedGroupList, false);
            mRvSearchedResult.setAdapter(mGroupAdapter);
            mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
                @Override
                public void onGroupItemClick(int position, Group group) {
                    // The adapter's toString is passed as a source tag, and updateGroupList passes
                    // the same string to the event's check.
                    selectGroup(group, mGroupAdapter.toString());
                    mGroupAdapter.notifyDataSetChanged();

                }
            });

        } else {
            mContactAdapter = new ContactAdapter(mActivity, mSearchedContactList, false);
            mRvSearchedResult.setAdapter(mContactAdapter);
            mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
                @Override
                public void onContactItemClick(int position, Contact contact) {
                    selectContact(contact, mContactAdapter.toString());
                    // A contact click refreshes only the clicked row, while a group click
                    // refreshes the whole group list.
                    mContactAdapter.notifyItemChanged(position);
                }
            });
        }

        mRvSearchedResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any scroll state change, including the start of a drag, hides the soft keyboard.
                KeyBoardUtils.hideKeyboard(mRvSearchedResult);
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * True only when a worksheet control was passed and that control asks for filtered user
     * selection; in onSearchTextChanged this takes priority over external search.
     */
    private boolean needFilterControlUser() {
        return mWorkSheetControl != null && mWorkSheetControl.needFilterUserSelect();
    }

    /**
     * Only acts in contact mode, because mContactAdapter is null in group mode. Events from
     * other sources re-sync the check state of the shown results.
     */
    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent selectContactEvent) {
        if (mContactAdapter != null && !selectContactEvent.check(mContactAdapter.toString())) {
            checkContactList(mSearchedContactList);
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        addSearchCallback(mSearchCallback);
    }

    @Override
    public void updateSearchContactResult(List<Contact> contactList) {
        // Called in contact mode, where setView created mContactAdapter. Check marks are
        // re-applied to the new results before the notify, and zero results hide the list and show
        // mEmptySearchResultView.
        mSearchedContactList.clear();
        mSearchedContactList.addAll(contactList);
        checkContactList(mSearchedContactList);
        mContactAdapter.notifyDataSetChanged();

        if (contactList.size() != 0) {
            mEmptySearchResultView.setVisibility(View.GONE);
            mRvSearchedResult.setVisibility(View.VISIBLE);
        } else {
            mEmptySearchResultView.setVisibility(View.VISIBLE);
            mRvSearchedResult.setVisibility(View.GONE);
        }
    }

    @Override
    @Subscribe
    public void updateGroupList(SelectGroupEvent selectGroupEvent) {
        // Group-mode counterpart of updateContactList; mGroupAdapter is null in contact mode, so
        // group events are ignored there.
        if (mGroupAdapter != null && !selectGroupEvent.check(mGroupAdapter.toString())) {
            checkGroupList(mSearchedGroupList);
            mGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    @Override
    public void updateSearchGroupResult(List<Group> groups) {
        // Group-mode counterpart of updateSearchContactResult, which relies on the mGroupAdapter
        // created in setView.
        mSearchedGroupList.clear();
        mSearchedGroupList.addAll(groups);
        checkGroupList(mSearchedGroupList);
        mGroupAdapter.notifyDataSetChanged();

        if (groups.size() != 0) {
            mEmptySearchResultView.setVisibility(View.GONE);
            mRvSearchedResult.setVisibility(View.VISIBLE);
        } else {
            mEmptySearchResultView.setVisibility(View.VISIBLE);
            mRvSearchedResult.setVisibility(View.GONE);
        }
    }

    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onSearchTextChanged(String keyWord) {
            // Routing order is group mode first, then the worksheet control filter, then external
            // users by mAppId, and otherwise a plain contact search. For example, mSelectType 10
            // searches groups even when mIsExternalUserSearch is true.
            if (mSelectType == 10 || mSelectType == 15) {
                mSearchPresenter.searchGroupByKeyword(keyWord);
            }
            else {
                if (needFilterControlUser()) {
                    // mWorkSheetControl is non-null here because needFilterControlUser has already
                    // checked it.
                    mSearchPresenter.searchAppFilterContactByKeyword(keyWord, mWorkSheetId, mWorkSheetControl.mControlId, mProjectId);
                }
                else if(mIsExternalUserSearch) {
                    mSearchPresenter.searchExternalContactByKeyword(keyWord, mAppId);
                }
                else {
                    mSearchPresenter.searchContactByKeyword(keyWord);
                }
            }
        }

        @Override
        public void onSearchClear() {
            // Clearing empties the shown list but leaves the empty-result view's visibility as the
            // last search set it.
            if (mSelectType == 10 || mSelectType == 15) {
                mSearchedGroupList.clear();
                mGroupAdapter.notifyDataSetChanged();
            } else {
                mSearchedContactList.clear();
                mContactAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSearchClose() {
            // Only a visible fragment pops the back stack, and only when the activity is one of
            // the two base activity types; otherwise closing the search does nothing here.
            if (getUserVisibleHint()) {
                if (mActivity instanceof BaseActivityV2) {
                    ((BaseActivityV2) mActivity).getSupportFragmentManager().popBackStackImmediate();
                } else if (mActivity instanceof BaseActivityNoShadowV2) {
                    ((BaseActivityNoShadowV2) mActivity).getSupportFragmentManager().popBackStackImmediate();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook_search;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in initInjector, so bus events stop reaching
        // handlers once the views are destroyed.
        MDEventBus.getBus().unregister(this);
    }
}
