/*
 * Screen listing a worksheet's admins. Its fields are filled from the launch extras, the presenter
 * loads the role's members into mDataList, and the presenter's callbacks edit mDataList and
 * mAllMembers before posting admin events. The screen is registered on MDEventBus from
 * initInjector until onDestroy, so contact picks and owner transfers reach it while it lives.
 * mAllMembers is also the exclusion list for the contact picker, so every add and remove keeps it
 * in step with the admin list.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetMembersAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetAdmins;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetAdminsView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the admins of a worksheet. With permission type 1 (charger) or 2 (admin) the user adds
 * admins, moves one to the normal or notify role, hands over the charge or removes one; anyone can
 * step down or leave. Each change is posted as EventUpdateWorksheetAdmins with the codes the
 * detail screen reads: 0 add, 1 remove, 2 charger, 3 to normal members, 4 to notify members.
 */
public class WorkSheetAdminsActivity extends BaseActivityV2 implements IWorkSheetAdminsView {
    /**
     * Injected in initInjector, which has to run before setView and initData use it.
     */
    @Inject
    IWorkSheetAdminsPresenter mPresenter;

    /**
     * Worksheet admins shown and editable; launch extras may replace it, and renderMembers
     * replaces its contents.
     */
    ArrayList<Contact> mDataList = new ArrayList<>();
    /**
     * Admins that come from the app; they are shown in the title count but cannot be edited here.
     */
    ArrayList<Contact> mAdminsFromApk;
    String mWorkSheetId;
    SummaryRole mRole;
    /**
     * Permission codes 1 and 2 enable the edit actions; any other value only allows acting on
     * oneself.
     */
    int mPermissionType;
    SummaryRole mMemberRole;
    SummaryRole mNoticeRole;
    /**
     * Exclusion list for the contact picker; it may be null, in which case adds and removes skip
     * it.
     */
    ArrayList<Contact> mAllMembers;
    Contact mCharger;
    ApkEntity mApkEntity;
    String mEntityName;

    RecyclerView mRecyclerView;
    private WorkSheetMembersAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the fields above from the launch extras; fields without an extra keep their
        // defaults.
        Bundler.inject(this);
        // Must stay paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void setView() {
        // An extra can replace the list, so it is made non-null before the adapter and the title
        // use it.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // The entity name goes to the presenter before any request is made.
        mPresenter.setEntityName(mEntityName);
        refreshTitle();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The worksheet's own admins, then those of the app (shown, not edited here).
        mAdapter = new WorkSheetMembersAdapter(mPresenter.getCurUser().contactId, mDataList, 0, mPermissionType,
                mAdminsFromApk != null ? mAdminsFromApk : new ArrayList<Contact>());
        mAdapter.setOnRecyclerItemClickListener(new WorkSheetNormalViewHolder.OnMemberItemClickListener() {
            @Override
            public void onMemberItemClick(Contact contact) {
                // Contacts without an id open nothing.
                if (!TextUtils.isEmpty(contact.contactId)) {
                    Bundler.contactDetailActivity(contact.contactId).start(WorkSheetAdminsActivity.this);
                }
            }
        });
        mAdapter.setOnWorkSheetMemberMoreAction(new WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction() {
            @Override
            public void onMemberMoreActionClick(Contact contact) {
                showMoreDialog(contact);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The result comes back through renderMembers.
        mPresenter.getUserIds(mWorkSheetId, mRole);
    }

    private void refreshTitle() {
        // App admins count too. For example, 3 worksheet admins and 2 app admins give the admin
        // label followed by " (5)"; a count of 0 shows the label alone.
        int count = mDataList.size() + (mAdminsFromApk != null ? mAdminsFromApk.size() : 0);
        setTitle(res().getString(R.string.admin) + (count > 0 ? " (" + count + ")" : ""));
    }

    private void showMoreDialog(final Contact contact) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        boolean isSelf = TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId);
        // Each item uses its string id as its id, which is what the switch below matches on.
        if (mPermissionType == 1 && !isSelf) {
            builder.sheet(R.string.project_member_set_as_charge_user, R.string.project_member_set_as_charge_user);
        }
        // For a user with type 2 looking at someone else, this gives member, notice and remove. A
        // type 0 user looking at someone else gets a sheet with only the title.
        if (mPermissionType == 1 || mPermissionType == 2 || isSelf) {
            builder.sheet(R.string.set_as_member, R.string.set_as_member);
            builder.sheet(R.string.set_as_notice_member, R.string.set_as_notice_member);
        }
        if (isSelf) {
            builder.sheet(R.string.quit, R.string.quit);
        } else if (mPermissionType == 1 || mPermissionType == 2) {
            builder.sheet(R.string.remove, R.string.remove);
        }
        builder.title(contact.fullName).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.string.set_as_member:
                        mPresenter.editUserRoleStatus(IWorkSheetAdminsPresenter.ChangeRoleStatusEvent.TO_MEMBER, mWorkSheetId, mMemberRole, contact);
                        break;
                    case R.string.set_as_notice_member:
                        mPresenter.editUserRoleStatus(IWorkSheetAdminsPresenter.ChangeRoleStatusEvent.TO_NOTICE, mWorkSheetId, mNoticeRole, contact);
                        break;
                    case R.string.remove:
                    case R.string.quit:
                        // Remove and quit both start with the contact's owned-row count for the
                        // admin role instead of removing at once.
                        mPresenter.getUserOwnRowCount(mWorkSheetId, contact, mRole);
                        break;
                    case R.string.project_member_set_as_charge_user:
                        mPresenter.changeToCharger(mWorkSheetId, contact);
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    @Override
    public void renderMembers(SummaryRole role, WorkSheetMember member) {
        // A null result leaves the current list untouched.
        if (member != null && member.members != null) {
            mDataList.clear();
            mDataList.addAll(member.members);
            mAdapter.notifyDataSetChanged();
            refreshTitle();
        }
    }

    private void moveOut(Contact contact, int event) {
        // Nothing is posted or refreshed unless the contact was in the list; List.remove uses
        // Contact's equals.
        if (mDataList.remove(contact)) {
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetAdmins(null, contact, event));
            refreshTitle();
        }
    }

    @Override
    public void changeToChargerSuccess(Contact contact) {
        // After handing over the charge, the user drops to type 2, so later dialogs no longer
        // offer the charger item.
        mPermissionType = 2;
        mCharger = contact;
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateWorksheetAdmins(null, contact, 2));
    }

    @Override
    public void changeToNormalSuccess(Contact contact) {
        moveOut(contact, 3);
    }

    @Override
    public void changeToNoticeSuccess(Contact contact) {
        moveOut(contact, 4);
    }

    @Override
    public void changeToAdminSuccess(Contact contact) {
    }

    @Override
    public void showAddSuccess(List<Contact> contacts) {
        mDataList.addAll(contacts);
        // Added to the exclusion list as well, so the next picker hides them.
        if (mAllMembers != null) {
            mAllMembers.addAll(contacts);
        }
        mAdapter.notifyDataSetChanged();
        // The event gets its own copy of the added contacts.
        MDEventBus.getBus().post(new EventUpdateWorksheetAdmins(new ArrayList<>(contacts), null, 0));
        refreshTitle();
    }

    @Override
    public void removeSuccess(Contact contact) {
        // Removing oneself posts the exit event and closes the screen; the lists are not updated.
        if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
            MDEventBus.getBus().post(new EventExitWorksheet(mWorkSheetId));
            finish();
            return;
        }
        if (mAllMembers != null) {
            // Removes every entry with the same contact id. Removing through the iterator avoids a
            // ConcurrentModificationException during the loop.
            Iterator<Contact> iterator = mAllMembers.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().contactId, contact.contactId)) {
                    iterator.remove();
                }
            }
        }
        moveOut(contact, 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add menu appears only for permission types 1 and 2.
        if (mPermissionType == 1 || mPermissionType == 2) {
            getMenuInflater().inflate(R.menu.menu_task_members, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_members_add) {
            // The picker is tagged with this class and the worksheet id, which
            // onContactSelectResultEvent checks before adding anyone.
            Bundler.addressBookSelectActivity(12, WorkSheetAdminsActivity.class, mWorkSheetId)
                    .mShieldContactList(mAllMembers)
                    .start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Ignores results meant for other screens or worksheets, and empty selections.
        if (event.check(WorkSheetAdminsActivity.class, mWorkSheetId)
                && event.mSelectedContactList != null && !event.mSelectedContactList.isEmpty()) {
            mPresenter.addUsers(mWorkSheetId, mRole, event.mSelectedContactList);
        }
    }

    @Subscribe
    public void eventTransfer(EventUpdateRowOwner event) {
        // Only owner-transfer events tagged with this class trigger the removal of the previous
        // owner.
        if (event.check(getClass(), null)) {
            mPresenter.removeUser(mWorkSheetId, event.mOldContact, mRole);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
