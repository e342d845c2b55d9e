/*
 * Shows an address book of companies, contacts and groups in a swipe-to-refresh RecyclerView,
 * either for browsing or as a picker, depending on the selection-mode argument. The injected
 * presenter loads the data and calls back into updatePage, reenderMoreContacts, setHasMorePage and
 * setIsMoreLoading. These callbacks refill lists that the adapters hold by reference and then
 * notify the adapters. Click listeners route by mSelectMode to child fragments, activities or the
 * base class's selection helpers. Event-bus subscriptions, registered during injection and
 * unregistered in onDestroyView, keep selection marks and the new-friend badge current, and
 * worksheet filter mode swaps in a paginated adapter.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressBookAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.WorkSheetFilterAddressBookUserAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.util.view.AnimUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class AddressBookFragment extends BaseAddressBookFragment implements IAddressBookView {

    /**
     * The three view fields are assigned by the view binder and reset to null when it unbinds.
     */
    @BindView(R.id.rv_address_book)
    RecyclerView mRvAddressBook;
    @BindView(R.id.rfl_address_book)
    RefreshLayout mRflAddressBook;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Filled by Dagger in initInjector, so it stays null until then.
     */
    @Inject
    IAddressBookPresenter          mAddressBookPresenter;
    private AddressBookAdapter     mAddressBookAdapter;
    /**
     * These lists are handed to the adapters by reference, so they are cleared and refilled in
     * place and never reassigned. A new list object would leave the adapters drawing the old one.
     */
    private List<Company>          mCompanyList           = new ArrayList<>();
    private List<Contact>          mCommonContactList     = new ArrayList<>();
    private List<Group>            mCommonGroupList       = new ArrayList<>();
    /**
     * Holds synthetic entries only for select types 24 and 26, and is rebuilt whenever updatePage
     * receives a non-null contact list.
     */
    private List<Contact>          mSpecialContactsList   = new ArrayList<>();
    @Arg int mSelectMode;
    @Arg int mMaxSelectableCount;
    @Arg boolean mHideProjectProfession;
    /**
     * Only read when mSelectType is 11, to drop the company with this id from the company list.
     */
    String mCurrentCompanyId;
    @Arg WorksheetTemplateControl mWorkSheetControl;
    @Arg String mWorkSheetId;
    @Arg String mProjectId;

    /**
     * Package-visible with a default of -1. It chooses the presenter call in refresh and the
     * synthetic contacts in updatePage.
     */
    int mSelectType = -1;
    /**
     * While true, or while the refresh spinner is showing, scrolling does not request another
     * page.
     */
    private boolean mIsMoreLoading;
    /**
     * Starts false, so no page is requested until the presenter reports through setHasMorePage
     * that more pages exist.
     */
    private boolean mHasMorePage;
    private WorkSheetFilterAddressBookUserAdapter mWorkSheetFilterUserAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook;
    }

    @Override
    protected void initInjector() {
        // Dagger injection runs first so the presenter exists for bindPresenter and setView.
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // This registration is paired with the unregister in onDestroyView.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mAddressBookPresenter;
    }

    @Override
    protected void setView() {
        // Each swipe gesture emits one item, which triggers a full refresh through the same path
        // as initData.
        RxSwipeRefreshLayout.refreshes(mRflAddressBook)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        refresh();
                    }
                });

        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mRvAddressBook.setLayoutManager(mLinearLayoutManager);
        // The adapter receives the shared list instances and the mSelectType value as it stands at
        // this point.
        mAddressBookAdapter = new AddressBookAdapter(mActivity, mCompanyList, mCommonContactList, mCommonGroupList, mSelectMode, mSelectType, mHideProjectProfession, mSpecialContactsList);
        mAddressBookAdapter.setOnHeaderClickListener(new OnHeaderClickListener() {
            @Override
            public void onNewContactClick() {
                Bundler.newContactActivity().start(mActivity);
            }

            @Override
            public void onMyContactClick() {
                // Modes 1 and 2 push a child fragment, mode 3 ignores the tap, and every other
                // mode opens an activity.
                switch (mSelectMode) {
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.myContactFragment(mSelectMode).create());
                        break;

                    case 3:
                        break;

                    default:
                        Bundler.myContactActivity().start(mActivity);
                        break;

                }
            }

            @Override
            public void onMyGroupClick() {
                switch (mSelectMode) {
                    case 1:
                    case 2:
                    case 3:
                        // Modes 1 to 3 push the fragment through the activity, and only if it
                        // implements the listener; otherwise the tap does nothing.
                        if (mActivity instanceof IAddressBookFragmentListener) {
                            ((IAddressBookFragmentListener) mActivity).gotoNextFragment(Bundler.myGroupFragment(mSelectMode).create());
                        }
                        break;

                    default:
                        Bundler.addressBookActivity(2).start(mActivity);
                        break;
                }
            }

            @Override
            public void onAppClick() {
                Bundler.addressBookApplicationActivity(mAddressBookPresenter.getCurUser().isHrVisible).start(getActivity());
            }

            @Override
            public void onOtherCollaboratorsClick() {
                switch (mSelectMode) {
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.otherCollaboratorsFragment(mSelectMode).create());
                        break;

                    case 3:

                        break;

                    default:
                        Bundler.otherCollaboratorsActivity().start(getContext());
                        break;

                }
            }
        });
        mAddressBookAdapter.setOnGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                // Only mode 3 reacts. The adapter's toString is passed as a tag for the selection,
                // and the item is redrawn to show its new state.
                if (mSelectMode == 3) {
                    selectGroup(group, mAddressBookAdapter.toString());//选择群
                    mAddressBookAdapter.notifyItemChanged(position);
                }
            }
        });
        mAddressBookAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                // Modes 1, 2, 4 and 6 open the company's colleague list with the selection cap,
                // mode 3 opens its group list, and mode 0 opens an activity. Any other mode does
                // nothing because there is no default branch.
                switch (mSelectMode) {
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode)
                                .mMaxSelectableCount(mMaxSelectableCount)
                                .create());
                        break;

                    case 4:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode)
                                .mMaxSelectableCount(mMaxSelectableCount)
                                .create());
                        break;

                    case 3://选择群
                        CompanyGroupFragment fragment = Bundler.companyGroupFragment(company.companyId, true).create();
                        // Loading is turned off lazy mode so the group list fills as soon as the
                        // fragment is pushed.
                        fragment.setLazyLoad(false);//立即加载
                        mFragmentListener.gotoNextFragment(fragment);
                        break;

                    case 6:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode)
                                .mMaxSelectableCount(mMaxSelectableCount)
                                .create());
                        break;

                    case 0:
                        Bundler.addressBookActivity(3)
                                .mCompany(company)
                                .start(mActivity);
                        break;
                }
            }
        });
        mAddressBookAdapter.setOnContactItemClickListener(mOnContactItemClickListener);
        // In worksheet filter mode the filter adapter replaces the main one in the RecyclerView
        // and shares mCommonContactList. The main adapter is still built and notified in every
        // mode.
        if (needFilterControlUser()) {
            mWorkSheetFilterUserAdapter = new WorkSheetFilterAddressBookUserAdapter(getActivity(), mCommonContactList);
            mWorkSheetFilterUserAdapter.setOnContactItemClickListener(mOnContactItemClickListener);
            mRvAddressBook.setAdapter(mWorkSheetFilterUserAdapter);
        } else {
            mRvAddressBook.setAdapter(mAddressBookAdapter);
        }

        mRvAddressBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Both instanceof checks run once, when the listener is created; the casts are cached
            // on the first scroll.
            boolean responseHomeView = getActivity() instanceof IHomeView;
            boolean responseMessageFragment = getActivity() instanceof NewHomeActivity;
            IHomeView homeView = null;
            NewHomeActivity messageView = null;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (responseHomeView) {
                    if (homeView == null) {
                        homeView = (IHomeView) getActivity();
                    }

                    // Scrolling further than the threshold downward hides the floating button, and
                    // scrolling that far upward shows it; smaller movements change nothing.
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.showAddContactFab();
                    }
                }

                if (responseMessageFragment) {
                    if (messageView == null) {
                        messageView = (NewHomeActivity) getActivity();
                    }

                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.showAddContactFab();
                    }
                }

                // Pagination applies only in filter mode and once at least one contact is loaded.
                // Example: with 50 items, 10 visible children and a first visible position of 40,
                // 50 - 10 = 40 <= 40, so the next page is requested.
                if (needFilterControlUser() && mCommonContactList.size() > 0) {
                    int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    if (!mIsMoreLoading
                    && !mRflAddressBook.isRefreshing()
                    && mHasMorePage
                    && totalItemCount - visibleItemCount <= firstVisibleItem) {
                        loadMoreData();
                    }
                }

            }
        });

    }

    /**
     * Shared by both adapters. The system entry id matches the synthetic contact that updatePage
     * adds for select types 24 and 26.
     */
    private OnContactItemClickListener mOnContactItemClickListener = new OnContactItemClickListener() {
        @Override
        public void onContactItemClick(int position, Contact contact) {
            if (contact.contactId.equals("worksheet_filter_system_model_id")) {
                if (mFragmentListener != null) {
                    mFragmentListener.gotoNextFragment(Bundler.addressSystemFiledFragment(mSelectMode)
                            .create());
                }
            } else if (isSelect(mSelectMode)) {
                // The selection is tagged with whichever adapter is attached, so updateContactList
                // can compare the resulting event against that adapter.
                if (needFilterControlUser()) {
                    selectContact(contact, mWorkSheetFilterUserAdapter.toString());//选择联系人
                    mWorkSheetFilterUserAdapter.notifyItemChanged(position);
                } else {
                    selectContact(contact, mAddressBookAdapter.toString());//选择联系人
                    mAddressBookAdapter.notifyItemChanged(position);
                }
            } else {
                // Outside selection modes, a tap opens the contact's detail screen.
                Bundler.contactDetailActivity(contact.contactId).start(mActivity);
            }
        }
    };

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void reenderMoreContacts(List<Contact> contacts) {
        // Appends the next page after the existing entries, then re-applies the selection marks to
        // the whole list.
        mCommonContactList.addAll(contacts);
        if (isSelect(mSelectMode)) {
            checkContactList(mCommonContactList);
            checkGroupList(mCommonGroupList);
        }
        if (mSelectType == 11
                && !TextUtils.isEmpty(mCurrentCompanyId)) {
            // The loop breaks right after remove, so the for-each iterator never advances over the
            // modified list and cannot throw ConcurrentModificationException.
            for (Company company : mCompanyList) {
                if (mCurrentCompanyId.equals(company.companyId)) {
                    mCompanyList.remove(company);
                    break;
                }
            }
        }
        refreshAdapter();
        mRflAddressBook.postRefreshing(false);
    }

    @Override
    public void updatePage(List<Company> companyList, List<Contact> contactList, List<Group> groupList) {
        // A null list leaves that section as it was, so the presenter can update each section on
        // its own.
        if (companyList != null) {
            mCompanyList.clear();
            mCompanyList.addAll(companyList);
        }
        if (contactList != null) {
            mCommonContactList.clear();
            // Both contact lists are rebuilt together. The synthetic entries come first and the
            // fetched contacts are appended after them.
            mSpecialContactsList.clear();
            // Types 20 and 21 put an unspecified-user entry and then the current user, under the
            // myself string, ahead of the fetched contacts.
            if (mSelectType == 20 || mSelectType == 21) {
                Contact contact = new Contact();
                contact.fullName = "未指定";
                contact.contactId = res().getString(R.string.user_undefined_id);
                contact.avatar = "https://cdn.example/UserAvatar/default.gif?imageView2/1/w/48/h/48/q/90";
                Contact myselfContact = new Contact();
                CurUser curUser = mAddressBookPresenter.getCurUser();
                myselfContact.companyName = curUser.companyName;
                myselfContact.companyId = curUser.companyId;
                myselfContact.contactId = curUser.contactId;
                myselfContact.avatar = curUser.avatar;
                myselfContact.fullName = res().getString(R.string.myself);
                mCommonContactList.add(contact);
                mCommonContactList.add(myselfContact);
            } else if (mSelectType == 24) {
                Contact myselfContact = new Contact();
                myselfContact.fullName = getString(R.string.user_self);
                myselfContact.contactId = res().getString(R.string.user_self_id);
                Contact subordinateContact = new Contact();
                subordinateContact.fullName = getString(R.string.user_sub);
                subordinateContact.contactId = res().getString(R.string.user_sub_id);
                Contact undefinedUserContact = new Contact();
                undefinedUserContact.fullName = "未指定";
                undefinedUserContact.contactId = res().getString(R.string.user_undefined_id);
                undefinedUserContact.avatar = "https://cdn.example/UserAvatar/default.gif?imageView2/1/w/48/h/48/q/90";
                Contact systemContact = new Contact();
                systemContact.fullName = res().getString(R.string.system);
                systemContact.contactId = "worksheet_filter_system_model_id";
                mSpecialContactsList.add(myselfContact);
                mSpecialContactsList.add(subordinateContact);
                mSpecialContactsList.add(undefinedUserContact);
                mSpecialContactsList.add(systemContact);
            } else if (mSelectType == 26) {
                Contact myselfContact = new Contact();
                myselfContact.fullName = getString(R.string.user_self);
                myselfContact.contactId = res().getString(R.string.user_self_id);
                Contact systemContact = new Contact();
                systemContact.fullName = res().getString(R.string.system);
                systemContact.contactId = "worksheet_filter_system_model_id";
                mSpecialContactsList.add(myselfContact);
                mSpecialContactsList.add(systemContact);
            } else {
                // Outside the listed types, a current-user entry is added unless filter mode is
                // on; in filter mode the list holds only fetched users.
                if (mWorkSheetControl == null || !mWorkSheetControl.needFilterUserSelect()) {
                    Contact myselfContact = new Contact();
                    CurUser curUser = mAddressBookPresenter.getCurUser();
                    myselfContact.companyName = curUser.companyName;
                    myselfContact.companyId = curUser.companyId;
                    myselfContact.contactId = curUser.contactId;
                    myselfContact.avatar = curUser.avatar;
                    myselfContact.fullName = res().getString(R.string.myself);
                    mCommonContactList.add(myselfContact);
                }
            }

            mCommonContactList.addAll(contactList);
        }
        if (groupList != null) {
            mCommonGroupList.clear();
            mCommonGroupList.addAll(groupList);
        }
        // Selection marks are re-applied after the lists are rebuilt so that earlier picks still
        // show as selected.
        if (isSelect(mSelectMode)) {
            checkContactList(mCommonContactList);
            checkGroupList(mCommonGroupList);
        }
        if (mSelectType == 11
                && !TextUtils.isEmpty(mCurrentCompanyId)) {
            for (Company company : mCompanyList) {
                if (mCurrentCompanyId.equals(company.companyId)) {
                    mCompanyList.remove(company);
                    break;
                }
            }
        }
        refreshAdapter();
        mRflAddressBook.postRefreshing(false);
    }

    /**
     * Notifies both adapters because they can share mCommonContactList. The filter adapter exists
     * only in filter mode.
     */
    private void refreshAdapter() {
        mAddressBookAdapter.notifyDataSetChanged();
        if (mWorkSheetFilterUserAdapter != null) {
            mWorkSheetFilterUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        mRflAddressBook.postRefreshing(false);
    }

    @Override
    public void showLoading() {
        mRflAddressBook.postRefreshing(true);
    }

    private void loadMoreData() {
        if (!needFilterControlUser()) {
            return;
        }
        // The flag stays true until setIsMoreLoading(false) is called, which blocks further page
        // requests from onScrolled.
        setIsMoreLoading(true);
        mAddressBookPresenter.getUserByAppWorkSheet(mProjectId, mWorkSheetControl, mWorkSheetId, true);
    }

    @Override
    public void setIsMoreLoading(boolean isMoreLoading) {
        mIsMoreLoading = isMoreLoading;
    }

    @Override
    public void refresh() {
        // Chooses the presenter load by mSelectType; types 4 and 11 reload without common
        // contacts.
        if (mSelectType == 4 || mSelectType == 11) {
            mAddressBookPresenter.refreshWithoutCommonContact();
        } else if (mSelectType == 15){
            mAddressBookPresenter.refreshMyGroup();
        } else if (mSelectType == 23) {
            // Type 23 fetches the first page of worksheet users, with load-more set to false, only
            // in filter mode.
            if (needFilterControlUser()) {
                mAddressBookPresenter.getUserByAppWorkSheet(mProjectId, mWorkSheetControl, mWorkSheetId, false);
            } else {
                mAddressBookPresenter.refresh();
            }
        } else if (mSelectType == 10) {
            mAddressBookPresenter.refreshWithCommonGroup();
        } else {
            mAddressBookPresenter.refresh();
        }
    }

    private boolean needFilterControlUser() {
        // Filter mode needs a worksheet control that asks for filtered user selection; with no
        // control this returns false.
        return  mWorkSheetControl != null && mWorkSheetControl.needFilterUserSelect();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in initInjector, so no bus events reach a
        // fragment whose views are gone.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        // The adapter is null before setView, so events that arrive earlier are ignored.
        if (mAddressBookAdapter != null) {
            mAddressBookAdapter.setHasNewFriend(event.mUnReadCount.newFriends != 0);
            refreshAdapter();
        }
    }

    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent event) {
        // Returns early when event.check accepts the main adapter's string and either there is no
        // filter adapter or event.check also accepts the filter adapter's string. In every other
        // case the contacts are re-marked and both adapters refreshed.
        if (event.check(mAddressBookAdapter.toString())) {
            if(mWorkSheetFilterUserAdapter == null ) {
                return;

            } else if (event.check(mWorkSheetFilterUserAdapter.toString())) {
                return;
            }
        }
        checkContactList(mCommonContactList);
        refreshAdapter();
    }

    @Override
    @Subscribe
    public void updateGroupList(SelectGroupEvent event) {
        // Returns without change when event.check accepts the main adapter's string; the filter
        // adapter is not compared here.
        if (event.check(mAddressBookAdapter.toString())) {
            return;
        }
        checkGroupList(mCommonGroupList);
        refreshAdapter();
    }

    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(CompanyCreateEvent event) {
        // Shows the spinner at once, then reloads so that a newly created company appears in the
        // list.
        mRflAddressBook.postRefreshing(true);
        refresh();
    }

    @Override
    public boolean setSearchStatus() {
        // Always returns true.
        return true;
    }

    @Override
    public void setHasMorePage(boolean hasMorePage) {
        mHasMorePage = hasMorePage;
    }

}
