/*
 * Screen for picking contacts, roles or groups. setView turns the injected arguments into the
 * starting selection, chooses one list fragment by mSelectType and places it in the container.
 * Fragments then report picks through the IAddressBookFragmentListener methods, and each pick or
 * removal updates a list and a map kept in step, the horizontal strip of chosen items and the
 * confirm button text. confirmSelect posts the list as a result event on MDEventBus and finishes.
 * onDestroy then posts a finish event carrying mSelectSuccess. Search either pushes a separate
 * search fragment or goes to the current fragment, as that fragment's jumpWhenSearch decides.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.SelectedContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.SelectedGroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.addressbook.event.KnowledgeAdminSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookSelectView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class AddressBookSelectActivity extends BaseActivityV2 implements IAddressBookSelectView, IAddressBookFragmentListener {

    @Inject
    IAddressBookSelectPresenter mPresenter;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.rv_selected)
    RecyclerView mRvSelected;
    @BindView(R.id.rl_select_view)
    RelativeLayout mRlSelectView;
    public String mAppId;

    @Arg
    Class mClass;
    @Arg
    String mSourceId;
    @Arg
    String mKnowledgeCompanyId;
    /**
     * Drives the title, the fragment shown, whether groups or contacts are collected (10 and 15
     * collect groups) and which picks confirm at once.
     */
    @Arg
    int mSelectType;//选择成员类型
    @Arg
    boolean showSearch = true;
    @Arg
    WorksheetTemplateControl mWorkSheetControl;
    @Arg
    String mProjectId;
    @Arg
    int mMaxSelectableCount;//最大可选联系人数量
    @Arg
    String mOverSelectableCountTips;//最大可选联系人数量提示
    @Arg
    String mSourceName;
    @Arg
    String mWorkSheetId;

    /**
     * A value of 1 makes every contact pick confirm at once, and for types 18 and 19 it also hides
     * the bottom strip; types 24, 27 and 28 hand it straight to their fragment as its mode.
     */
    @Arg
    int mSelectMode;

    private static final int FRAGMENT_CONTAINER_ID = R.id.fl_fragment;

    private FragmentManager mFragmentManager;
    private SelectedContactAdapter mSelectedContactAdapter;
    private SelectedGroupAdapter mSelectedGroupAdapter;

    /**
     * Set only by confirmSelect; onDestroy reports it, so receivers can tell a confirmed close
     * from any other close.
     */
    boolean mSelectSuccess = false;
    @Arg
    boolean mIsLeader; //职务字段特殊逻辑处理
    /**
     * Unlike the other list arguments this one may be null, which initData allows for.
     */
    @Arg(nullable = true)
    ArrayList<? extends Contact> mShieldContactList = new ArrayList<>();//已经屏蔽的联系人
    /**
     * Starts with what the caller passed, and setView extends it with the contacts for
     * mSelectedContactIdList. The strip adapter shows this same list object and confirmSelect
     * posts it, so the code only adds to it and removes from it.
     */
    @Arg
    ArrayList<Contact> mSelectedContactList = new ArrayList<>();//已选的联系人
    @Arg
    ArrayList<Group> mSelectedGroupList = new ArrayList<>();//已经选择的群组
    @Arg
    ArrayList<String> mSelectedContactIdList = new ArrayList<>();//已经选择的联系人ID

    /**
     * Once setSearchMenuItemVisible(false) runs this is false, and isSearched then returns true.
     */
    private boolean isShowSearchMenuItem = true;
    /**
     * Contact IDs from mShieldContactList, filled in initData; checkContactList uses them to flag
     * shielded rows.
     */
    private HashSet<String> mShieldContactSets = new HashSet<>();
    /**
     * Mirrors mSelectedContactList for quick lookups in checkContactList and onContactAllSelected.
     * Contacts are keyed by contactId, but onRoleSelected keys roles by roleId.
     */
    private Map<String, Contact> mSelectedContactMaps = new HashMap<>();
    private Map<String, Contact> mSelectedRoleMaps = new HashMap<>();
    /**
     * Mirrors mSelectedGroupList by groupId so checkGroupList can flag rows.
     */
    private Map<String, Group> mSelectedGroupMaps = new HashMap<>();

    @Override
    protected void initInjector() {
        // Fills the @Arg fields before Dagger supplies mPresenter; setView and initData read both.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_contact;
    }

    @Override
    protected void setView() {
        setToolBarTitle();
        // Sets the button text from whatever lists arrived and posts the first select event with
        // an empty fragment name.
        handleConfirmButton("");
        // The click stream is bound to the destroy event, so the subscription ends with the
        // activity.
        RxViewUtil.clicks(mBtnConfirm)
                .compose(this.bindToDestroyEvent())
                .subscribe(aVoid -> confirmSelect());
        // Horizontal, so the chosen items line up in a single row in the bottom strip.
        mRvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Turns each preset ID into a Contact synchronously. The IDs "2", "4", "5", "user-self"
        // and "user-sub" become placeholder contacts whose contactId and roleId both equal the ID
        // and whose names come from string resources. Any other ID is looked up through the
        // presenter. toBlocking waits for the whole list, so this runs on the calling thread.
        List<Contact> $SelectedContacts = Observable.from(mSelectedContactIdList)
                .map(contactId -> {
                    if ("2".equals(contactId)) {//申请人的直属领导
                        Contact $Contact = new Contact();
                        $Contact.contactId = contactId;
                        $Contact.roleId = contactId;
                        $Contact.fullName = res().getString(R.string.direct_leader);
                        $Contact.roleName = res().getString(R.string.apply_direct_leader);
                        return $Contact;
                    } else if ("4".equals(contactId)) {//最后一个审批人的直属领导
                        Contact $Contact = new Contact();
                        $Contact.contactId = contactId;
                        $Contact.roleId = contactId;
                        $Contact.fullName = res().getString(R.string.direct_leader);
                        $Contact.roleName = res().getString(R.string.last_approval_direct_leader);
                        return $Contact;
                    } else if ("5".equals(contactId)) {//创建人
                        Contact $Contact = new Contact();
                        $Contact.contactId = contactId;
                        $Contact.roleId = contactId;
                        $Contact.fullName = res().getString(R.string.apply_create_user);
                        $Contact.roleName = res().getString(R.string.apply_create_user);
                        return $Contact;
                    } else if ("user-self".equals(contactId)) {
                        Contact $Contact = new Contact();
                        $Contact.contactId = contactId;
                        $Contact.roleId = contactId;
                        $Contact.fullName = getString(R.string.user_self);
                        $Contact.roleName = getString(R.string.user_self);
                        return $Contact;
                    } else if ("user-sub".equals(contactId)) {//下级
                        Contact $Contact = new Contact();
                        $Contact.contactId = contactId;
                        $Contact.roleId = contactId;
                        $Contact.fullName = getString(R.string.user_sub);
                        $Contact.roleName = getString(R.string.user_sub);
                        return $Contact;
                    }
                    return mPresenter.getContact(contactId);
                }).toList().toBlocking().first();
        // The placeholders are appended after any contacts passed in mSelectedContactList. An ID
        // given in both lists therefore appears twice in the list but only once in the map,
        // because the later put overwrites the earlier one.
        mSelectedContactList.addAll($SelectedContacts);
        for (Group group : mSelectedGroupList) {
            mSelectedGroupMaps.put(group.groupId, group);
        }
        // The maps are built only after the placeholders are added, so checkContactList and
        // checkGroupList also flag the preset picks.
        for (Contact contact : mSelectedContactList) {
            mSelectedContactMaps.put(contact.contactId, contact);
        }
        // Each screen has only one strip adapter: group types get mSelectedGroupAdapter and every
        // other type gets mSelectedContactAdapter. The contact callbacks therefore expect a
        // contact type, and the group callbacks expect a group type.
        if (mSelectType == 10
                || mSelectType == 15) {
            // The adapters hold the live lists, so the callbacks only need notifyDataSetChanged
            // after each change.
            mSelectedGroupAdapter = new SelectedGroupAdapter(this, mSelectedGroupList);
            mSelectedGroupAdapter.setGroupOnlyAvatarClickListener(new OnGroupOnlyAvatarClickListener() {
                @Override
                public void onGroupClick(Group group, int position) {
                    hideSoftKeyboard();
                    onGroupCancelSelected(group, null);
                }
            });
            mRvSelected.setAdapter(mSelectedGroupAdapter);
        } else {
            mSelectedContactAdapter = new SelectedContactAdapter(this, mSelectedContactList);
            mSelectedContactAdapter.setContactOnlyAvatarClickListener(new OnContactOnlyAvatarClickListener() {
                @Override
                public void onContactClick(Contact contact, int position) {
                    hideSoftKeyboard();
                    onContactCancelSelected(contact, null);
                }
            });
            mRvSelected.setAdapter(mSelectedContactAdapter);
        }
        // Type 4 always hides the search item; every other type hides it only when showSearch is
        // false.
        if (mSelectType == 4) {
            setSearchMenuItemVisible(false);
        } else if (!showSearch) {
            setSearchMenuItemVisible(false);
        }
        // The strip starts visible and the single-pick cases below hide it. A type with no case
        // leaves $Fragment null, and so do 17, 18, 19 and 25 when mKnowledgeCompanyId is empty; in
        // those cases no fragment is shown.
        BaseAddressBookFragment $Fragment = null;
        mRlSelectView.setVisibility(View.VISIBLE);
        switch (mSelectType) {
            case 1:
                // Type 1 uses the address book in mode 1 and hides the strip, because its picks
                // confirm at once.
                $Fragment = Bundler.addressBookFragment(1)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                mRlSelectView.setVisibility(View.GONE);
                break;
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 14:
                // These types use the invite fragment, which gets the source ID, class and name
                // instead of a selection limit.
                $Fragment = Bundler.addressBookWithMoreInviteFragment(mSelectType, mSourceId, mClass)
                        .mSourceName(mSourceName)
                        .create();
                break;
            case 3:
            case 4:
            case 9:
            case 12:
                $Fragment = Bundler.addressBookFragment(2)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                break;
            case 10:
            case 15:
                $Fragment = Bundler.addressBookFragment(3)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                break;
            case 13:
                // With a company ID the company colleague list in mode 1 is shown, otherwise the
                // address book in mode 1; the strip is hidden either way.
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    $Fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                } else {
                    $Fragment = Bundler.addressBookFragment(1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .mSelectType(mSelectType)
                            .create();
                }
                mRlSelectView.setVisibility(View.GONE);
                break;
            case 16:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    $Fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 2)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                } else {
                    // The fallback for type 16 uses mode 2, and the strip stays visible for
                    // collecting several picks.
                    $Fragment = Bundler.addressBookFragment(2)
                            .mSelectType(mSelectType)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case 17:
                mRlSelectView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    $Fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case 18:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    if (mSelectMode == 1) {
                        mRlSelectView.setVisibility(View.GONE);
                    }
                    $Fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 4)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case 19:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    if (mSelectMode == 1) {
                        mRlSelectView.setVisibility(View.GONE);
                    }
                    $Fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 6)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case 20:
                // Same setup as type 1: mode 1 with the strip hidden, matching the immediate
                // confirm in onContactSelected.
                $Fragment = Bundler.addressBookFragment(1)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                mRlSelectView.setVisibility(View.GONE);
                break;
            case 21:
                // Type 21 uses the external-user tab fragment in mode 1 and passes the worksheet
                // and app IDs; its picks also confirm at once.
                $Fragment = Bundler.externalUserSelectTabFragment(1)
                        .mSelectType(mSelectType)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mWorkSheetId(mWorkSheetId)
                        .mAppId(mAppId)
                        .create();
                break;
            case 23:
                $Fragment = Bundler.addressBookFragment(2)
                        .mSelectType(mSelectType)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mWorkSheetControl(mWorkSheetControl)
                        .mProjectId(mProjectId)
                        .mWorkSheetId(mWorkSheetId)
                        .create();
                break;
            case 24:
                $Fragment = Bundler.addressBookFragment(mSelectMode)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                break;
            case 25:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    $Fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                mRlSelectView.setVisibility(View.GONE);
                break;
            case 26:
                $Fragment = Bundler.addressBookFragment(2)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                break;
            case 27:
                // Types 27 and 30 differ only in the mode: 27 passes mSelectMode, while 30 always
                // passes 2.
                $Fragment = Bundler.selectExternalPortalUserFragment(mSelectMode, mAppId)
                        .mSelectType(mSelectType)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mWorkSheetControl(mWorkSheetControl)
                        .mProjectId(mProjectId)
                        .mWorkSheetId(mWorkSheetId)
                        .create();
                break;
            case 28:
                $Fragment = Bundler.externalUserSelectTabFragment(mSelectMode)
                        .mSelectType(mSelectType)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mWorkSheetId(mWorkSheetId)
                        .mAppId(mAppId)
                        .create();
                break;
            case 30:
                $Fragment = Bundler.selectExternalPortalUserFragment(2, mAppId)
                        .mSelectType(mSelectType)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mWorkSheetControl(mWorkSheetControl)
                        .mProjectId(mProjectId)
                        .mWorkSheetId(mWorkSheetId)
                        .create();
                break;
            default:
                break;
        }
        // replace drops any earlier fragment in the container. The search mode then comes from the
        // new fragment, and the menu is redrawn to match.
        if ($Fragment != null) {
            mFragmentManager.beginTransaction().replace(FRAGMENT_CONTAINER_ID, $Fragment).commit();
            mIsSearchMode = (($Fragment instanceof BaseAddressBookFragment) && ($Fragment.setSearchStatus()));
            invalidateOptionsMenu();
        }
    }

    @Override
    public void setToolBarTitle() {
        // Types with no case, such as 20, 25, 26 and 30, fall back to select_member.
        switch (mSelectType) {
            case 1:
            case 9:
            case 13:
            case 16:
                setTitle(R.string.select_contact);
                break;
            case 2:
                setTitle(R.string.add_group_member);
                break;
            case 3:
                setTitle(R.string.add_joiner);
                break;
            case 4:
                setTitle(R.string.view_colleague_schedule);
                break;
            case 5:
                setTitle(R.string.add_task_member);
                break;
            case 6:
                setTitle(R.string.add_project_member);
                break;
            case 7:
                setTitle(R.string.add_member);
                break;
            case 8:
                setTitle(R.string.add_schedule_member);
                break;
            case 10:
            case 15:
                setTitle(R.string.select_group);
                break;
            case 11:
                setTitle(R.string.invite_colleague);
                break;
            case 12:
            case 17:
            case 18:
            case 19:
            case 23:
                setTitle(R.string.select_member);
                break;
            case 14:
                setTitle(R.string.select_chat_member);
                break;
            case 21:
                setTitle(R.string.select_work_sheet_row_owner);
                break;
            case 24:
            case 27:
            case 28:
                setTitle(R.string.select_filter_value);
                break;
            default:
                setTitle(R.string.select_member);
                break;
        }
    }

    @Override
    public void confirmSelect() {
        // The keyboard is hidden first because the activity finishes right after the event is
        // posted.
        KeyBoardUtils.hideKeyboard(mBtnConfirm);
        if (mSelectType == 10
                || mSelectType == 15) {
            MDEventBus.getBus().post(new GroupSelectResultEvent(mClass, mSourceId, mSelectedGroupList));
        } else {
            // A contact whose contactId matches the current user gets the user's fullName from the
            // presenter. The catch means an exception here, such as a contact with a null
            // contactId, still lets the result be posted.
            try {
                if (mSelectedContactList != null) {
                    CurUser user = mPresenter.getCurUser();
                    if (user != null) {
                        for (Contact contact : mSelectedContactList) {
                            if (contact.contactId.equals(user.contactId)) {
                                contact.fullName = mPresenter.getCurUser().fullName;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // mIsLeader travels on the event, so the receiver gets the flag along with the list.
            ContactSelectResultEvent resultEvent = new ContactSelectResultEvent(mClass, mSourceId, mSelectedContactList);
            resultEvent.mIsLeader = mIsLeader;
            MDEventBus.getBus().post(resultEvent);
        }
        // Set before finish so that the event posted in onDestroy reports a successful selection.
        mSelectSuccess = true;
        finish();
    }


    @Override
    protected void initData() {
        // A null shield list just leaves the set empty, and then no row is flagged as shielded.
        if (mShieldContactList != null) {
            for (Contact contact : mShieldContactList) {
                mShieldContactSets.add(contact.contactId);
            }
        }
        // Registers mSearchCallback so that search events reach the fragment in the container.
        addSearchCallback(mSearchCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_normal, menu);
        // Inflates the search menu on every redraw; the calls to invalidateOptionsMenu elsewhere
        // trigger those redraws.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean isSearched() {
        // Returns true whenever setSearchMenuItemVisible(false) has hidden the search item,
        // whatever the base class returns.
        return super.isSearched() || !isShowSearchMenuItem;
    }

    @Override
    public void hideSearch() {
        super.hideSearch();
        // Only fragments that search in place (jumpWhenSearch false) are told to reset; fragments
        // that jump use their own search fragment on the back stack.
        Fragment $Fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        if (($Fragment instanceof BaseAddressBookFragment) && (!((BaseAddressBookFragment) $Fragment).jumpWhenSearch())) {
            ((BaseAddressBookFragment) $Fragment).onSearchClearOrClose();
        }
    }

    @Override
    public void setSearchMenuItemVisible(boolean visible) {
        isShowSearchMenuItem = visible;
        invalidateOptionsMenu();
    }

    /**
     * Reads the search mode from the top fragment. Glide's SupportRequestManagerFragment can sit
     * at the end of the list, and then the fragment below it is used instead. With no fragments,
     * search mode is off.
     */
    private void checkIsAddressBookHomePage() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if ((list != null) && (list.size() > 0)) {
            if (list.get(list.size() - 1) instanceof SupportRequestManagerFragment) {
                mIsSearchMode = ((BaseAddressBookFragment) list.get(list.size() - 2)).setSearchStatus();
            } else {
                mIsSearchMode = ((BaseAddressBookFragment) list.get(list.size() - 1)).setSearchStatus();
            }
        } else {
            mIsSearchMode = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void gotoNextFragment(BaseAddressBookFragment nextFragment) {
        // Unlike setView, this adds to the back stack and keeps the current fragment underneath,
        // so back returns to it. The search mode and menu follow the new fragment before it is
        // committed.
        mIsSearchMode = nextFragment.setSearchStatus();
        invalidateOptionsMenu();
        getSupportFragmentManager()
                .beginTransaction()
                .add(FRAGMENT_CONTAINER_ID, nextFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void checkContactList(List<Contact> contactList) {
        // Both flags on each row are set from the activity's sets, so rows loaded later in any
        // fragment match the picks made so far.
        for (Contact contact : contactList) {
            contact.isShield = mShieldContactSets.contains(contact.contactId);
            contact.isSelected = mSelectedContactMaps.containsKey(contact.contactId);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes a visible search view, and also resets when an AddressBookSearchFragment is on
        // top, so hideSearch can run twice for one back press.
        if (isSearchViewVisiable()) {
            hideSearch();
        }

        List<Fragment> list = getSupportFragmentManager().getFragments();
        if ((list != null) && (list.size() > 0) && (list.get(list.size() - 1) instanceof AddressBookSearchFragment)) {
            hideSearch();
        }

        // popBackStackImmediate returns false when nothing is stacked, and only then does back
        // leave the activity. Afterwards the search mode and menu are refreshed from whichever
        // fragment is now on top.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
        checkIsAddressBookHomePage();
        invalidateOptionsMenu();
    }

    private boolean isSearchViewVisiable() {
        // The search view counts as visible when the base class's mActionMenuView exists and is
        // VISIBLE.
        return mActionMenuView != null && (mActionMenuView.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onContactSelected(Contact contact, String fragmentClassName) {
        hideSoftKeyboard();
        // At the limit, the pick is rejected and the item's flag is reset. A limit of 0 or less
        // means no limit. The check uses >=, so a list that is already over the limit is also
        // caught.
        if (mMaxSelectableCount > 0 && mSelectedContactList.size() >= mMaxSelectableCount) {
            if (TextUtils.isEmpty(mOverSelectableCountTips)) {
                // A tip supplied by the caller is kept. Otherwise the default text is formatted
                // once with the limit (for example 5) and reused for later rejections.
                mOverSelectableCountTips = getString(R.string.over_selectable_contacts_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();
            handleConfirmButton(null);
            contact.isSelected = false;
            return;
        }

        // The list and the map change together so that lookups and the strip agree. The strip then
        // scrolls to the new last item.
        mSelectedContactList.add(contact);
        mSelectedContactMaps.put(contact.contactId, contact);
        mSelectedContactAdapter.notifyDataSetChanged();
        mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);

        // single-selection modes confirm immediately
        if (mSelectType == 1
                || mSelectType == 17
                || mSelectMode == 1
                || mSelectType == 20
                || mSelectType == 21
                || mSelectType == 25) {
            confirmSelect();
        } else if (mSelectType == 13) {
            MDEventBus.getBus().post(new KnowledgeAdminSelectResultEvent(mClass, mSourceId, contact));
            finish();
        } else {
            handleConfirmButton(fragmentClassName);
        }
    }

    @Override
    public void onContactCancelSelected(Contact contact, String fragmentClassName) {
        // Removes the first entry with the same contactId. The break ends the for-each right after
        // the removal, so the loop never steps on over the changed list.
        for (Contact temp : mSelectedContactList) {
            if (temp.contactId.equals(contact.contactId)) {
                mSelectedContactList.remove(temp);
                mSelectedContactMaps.remove(temp.contactId);
                break;
            }
        }
        mSelectedContactAdapter.notifyDataSetChanged();
        handleConfirmButton(fragmentClassName);
    }

    @Override
    public void handleConfirmButton(String fragmentClassName) {
        // The count comes from the groups for types 10 and 15 and from the contacts otherwise. A
        // select event carrying fragmentClassName is posted either way.
        int $SelectedCount = 0;
        if (mSelectType == 10
                || mSelectType == 15) {
            $SelectedCount = mSelectedGroupList.size();
            MDEventBus.getBus().post(new SelectGroupEvent(fragmentClassName));
        } else {
            $SelectedCount = mSelectedContactList.size();
            MDEventBus.getBus().post(new SelectContactEvent(fragmentClassName));
        }
        // The button is enabled in both branches. With zero picks it shows plain confirm text;
        // with 3 picks it shows the selected format filled with 3.
        if ($SelectedCount == 0) {
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setText(getString(R.string.confirm));
        } else {
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setText(getString(R.string.confirm_format_selected, $SelectedCount));
        }
    }

    @Override
    public void onGroupSelected(Group group, String fragmentClassName) {
        hideSoftKeyboard();
        // The same >= limit rule as for contacts, but with no selected flag to reset on the group.
        if (mMaxSelectableCount > 0 && mSelectedGroupList.size() >= mMaxSelectableCount) {
            // The group limit shares mOverSelectableCountTips with contacts but uses the groups
            // format.
            if (TextUtils.isEmpty(mOverSelectableCountTips)) {
                mOverSelectableCountTips = getString(R.string.over_selectable_groups_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();
            handleConfirmButton(null);
            return;
        }

        // Same list-and-map update as for contacts, keyed by groupId, with no immediate confirm
        // for groups.
        mSelectedGroupList.add(group);
        mSelectedGroupMaps.put(group.groupId, group);
        mSelectedGroupAdapter.notifyDataSetChanged();
        mRvSelected.smoothScrollToPosition(mSelectedGroupList.size() - 1);
        handleConfirmButton(fragmentClassName);
    }

    @Override
    public void onGroupCancelSelected(Group group, String fragmentClassName) {
        // Removes the first group with the same groupId and stops, as the contact removal does.
        for (Group temp : mSelectedGroupList) {
            if (temp.groupId.equals(group.groupId)) {
                mSelectedGroupList.remove(temp);
                mSelectedGroupMaps.remove(temp.groupId);
                break;
            }
        }
        mSelectedGroupAdapter.notifyDataSetChanged();
        handleConfirmButton(fragmentClassName);
    }

    @Override
    public void showOverSelectableCountDialog() {
        // Shows mOverSelectableCountTips, which each caller fills in before calling.
        new MaterialDialog.Builder(this)
                .title(R.string.tips)
                .content(mOverSelectableCountTips)
                .positiveText(R.string.confirm)
                .build()
                .show();
    }

    @Override
    public void checkGroupList(List<Group> groupList) {
        // Flags each row selected when its groupId is in the map, so rows reflect picks made in
        // any fragment.
        for (Group group : groupList) {
            group.isSelected = mSelectedGroupMaps.containsKey(group.groupId);
        }
    }

    @Override
    public void onContactAllSelected(List<Contact> contactList, boolean checked) {
        // When checked, only rows already flagged isSelected and not yet in the map are added, so
        // repeats are skipped. When unchecked, each row's stored contact is taken from the map, so
        // the list removal finds the same object that was added.
        if (checked) {
            for (Contact contact : contactList) {
                if (contact.isSelected && !mSelectedContactMaps.containsKey(contact.contactId)) {
                    mSelectedContactMaps.put(contact.contactId, contact);
                    mSelectedContactList.add(contact);
                }
            }
        } else {
            for (Contact contact : contactList) {
                Contact selectedContact = mSelectedContactMaps.get(contact.contactId);
                if (selectedContact != null) {
                    mSelectedContactList.remove(selectedContact);
                    mSelectedContactMaps.remove(selectedContact.contactId);
                }
            }
        }
        mSelectedContactAdapter.notifyDataSetChanged();
        // Scrolls only when something is left, because an empty list would give position -1.
        if (mSelectedContactList.size() > 0) {
            mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);
        }
        handleConfirmButton(null);
    }

    @Override
    public void showSelectedBottomView(boolean isShow) {
        if (isShow) {
            mRlSelectView.setVisibility(View.VISIBLE);
        } else {
            mRlSelectView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRoleSelected(Contact contact, String fragmentClassName) {
        // Same limit rule as onContactSelected, but the contact's selected flag is not reset here.
        if (mMaxSelectableCount > 0 && mSelectedContactList.size() >= mMaxSelectableCount) {
            if (TextUtils.isEmpty(mOverSelectableCountTips)) {
                mOverSelectableCountTips = getString(R.string.over_selectable_contacts_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();
            handleConfirmButton(null);
            return;
        }

        mSelectedContactList.add(contact);
        // Roles go into the shared contact map keyed by roleId, not contactId, which is why
        // onRoleCancelSelected removes by roleId. Only types 1 and 21 confirm at once here;
        // mSelectMode is not checked.
        mSelectedContactMaps.put(contact.roleId, contact);
        mSelectedContactAdapter.notifyDataSetChanged();
        mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);

        if(mSelectType == 1 ||
                mSelectType == 21) {
            confirmSelect();
        } else if (mSelectType == 13) {
            MDEventBus.getBus().post(new KnowledgeAdminSelectResultEvent(mClass, mSourceId, contact));
            finish();
        } else {
            handleConfirmButton(fragmentClassName);
        }
    }

    @Override
    public void onRoleCancelSelected(Contact contact, String fragmentClassName) {
        for (Contact temp : mSelectedContactList) {
            // Entries with an empty roleId are skipped, so only role picks are matched and
            // removed.
            if (!TextUtils.isEmpty(temp.roleId) && temp.roleId.equals(contact.roleId)) {
                mSelectedContactList.remove(temp);
                mSelectedContactMaps.remove(temp.roleId);
                break;
            }
        }
        mSelectedContactAdapter.notifyDataSetChanged();
        handleConfirmButton(fragmentClassName);
    }

    /**
     * Routes search events to the fragment in the container. When search opens, fragments whose
     * jumpWhenSearch is true get a separate search fragment pushed on top. For the other
     * fragments, text changes, clear and close are forwarded.
     */
    private SearchCallback mSearchCallback = new SearchCallback() {

        @Override
        public void onShowSearch() {
            Fragment $Fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
            if (($Fragment instanceof BaseAddressBookFragment) && (((BaseAddressBookFragment) $Fragment).jumpWhenSearch())) {
                // Searches external users when the current fragment is the portal-user picker, or
                // when the tab fragment reports that its external tab is active.
                boolean mIsExternalUser = $Fragment instanceof SelectExternalPortalUserFragment;
                if ($Fragment instanceof ExternalUserSelectTabFragment) {
                    mIsExternalUser = ((ExternalUserSelectTabFragment) $Fragment).isExternalFragment();
                }
                gotoNextFragment(Bundler.addressBookSearchFragment(mSelectType)
                        .mWorkSheetControl(mWorkSheetControl)
                        .mProjectId(mProjectId)
                        .mWorkSheetId(mWorkSheetId)
                        .mAppId(mAppId)
                        .mIsExternalUserSearch(mIsExternalUser)
                        .create()
                );
            }
        }

        @Override
        public void onSearchTextChanged(String searchText) {
            super.onSearchTextChanged(searchText);
            Fragment $Fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
            if (($Fragment instanceof BaseAddressBookFragment) && (!((BaseAddressBookFragment) $Fragment).jumpWhenSearch())) {
                ((BaseAddressBookFragment) $Fragment).onSearchTextChanged(searchText);
            }
        }

        @Override
        public void onSearchClear() {
            super.onSearchClear();
            Fragment $Fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
            if (($Fragment instanceof BaseAddressBookFragment) && (!((BaseAddressBookFragment) $Fragment).jumpWhenSearch())) {
                ((BaseAddressBookFragment) $Fragment).onSearchClearOrClose();
            }
        }

        @Override
        public void onSearchClose() {
            super.onSearchClose();
            Fragment $Fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
            if (($Fragment instanceof BaseAddressBookFragment) && (!((BaseAddressBookFragment) $Fragment).jumpWhenSearch())) {
                ((BaseAddressBookFragment) $Fragment).onSearchClearOrClose();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Posted on every destroy, confirmed or not; mSelectSuccess tells the two cases apart.
        super.onDestroy();
        MDEventBus.getBus().post(new InviteWorkmateFinishEvent(mClass, mSourceId, mSelectSuccess));
    }

}
