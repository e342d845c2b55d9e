/*
 * Shows the members of a worksheet's notify role as a list and lets the current user add members,
 * change a member's role, remove members or leave. Bundler.inject fills the fields from the
 * launching intent. setView builds the adapter, and initData asks the presenter for permissions.
 * The presenter answers through loadSummaryRole, loadRolePermissions and renderMembers. After each
 * success callback, mDataList (and mAllMembers for adds and removals) is edited in place, the
 * adapter and title are refreshed, and an EventUpdateWorksheetNotifys with a change code is
 * posted. The activity is registered on MDEventBus from injection until onDestroy so its
 * @Subscribe handlers receive contact-picker and row-owner events.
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
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetNoticeMembersAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetNotifys;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetNoticeMemberView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetNoticeMembersActivity extends BaseActivityV2 implements IWorkSheetNoticeMemberView {

    @Inject
    IWorkSheetNoticeMemberPresenter mPresenter;

    /**
     * Starts empty and is replaced by the intent's list when one was passed; later changes always
     * mutate it in place and call notifyDataSetChanged.
     */
    ArrayList<Contact> mDataList = new ArrayList<>();
    String mWorkSheetId;
    SummaryRole mAdminRole;
    SummaryRole mNormalRole;
    SummaryRole mNotifyRole;
    /**
     * Values 1 and 2 unlock the add menu and the management options in the member sheet, and only
     * 1 offers "set as charge user".
     */
    int mPermissionType;
    /**
     * Members passed to the contact picker as the shielded list; adds and removals are mirrored
     * here so the picker stays in step.
     */
    ArrayList<Contact> mAllMembers;
    RecyclerView mRecyclerView;

    private WorkSheetNoticeMembersAdapter mAdapter;

    private SummaryRole mSummaryRole;
    private String mPermissionStr;


    @Override
    protected void initInjector() {
        // Order matters: the presenter must be injected and the intent fields filled before
        // setView and initData use them, and registration lets the @Subscribe handlers below
        // receive events.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        refreshTitle();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mPermissionStr is still null here; updatePermission pushes the joined text to the
        // adapter once permissions arrive.
        mAdapter = new WorkSheetNoticeMembersAdapter(mPresenter.getCurUser().contactId, mDataList, mPermissionType, mPermissionStr);
        mAdapter.setOnRecyclerItemClickListener(new WorkSheetNormalViewHolder.OnMemberItemClickListener() {
            @Override
            public void onMemberItemClick(Contact contact) {
                // Contacts without a contactId get no detail screen.
                if (!TextUtils.isEmpty(contact.contactId)) {
                    Bundler.contactDetailActivity(contact.contactId)
                            .start(WorkSheetNoticeMembersActivity.this);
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

    /**
     * Each sheet item uses its string resource as both id and title, so the listener's which is
     * that resource id and the switch matches on it.
     */
    private void showMoreDialog(final Contact contact) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        if (mPermissionType == 1)
            builder.sheet(R.string.project_member_set_as_charge_user, R.string.project_member_set_as_charge_user);

        if (mPermissionType == 1 || mPermissionType == 2) {
            builder.sheet(R.string.set_as_admin, R.string.set_as_admin);
            builder.sheet(R.string.set_as_member, R.string.set_as_member);
            builder.sheet(R.string.remove, R.string.remove);
        }
        // The current user tapping their own row can also demote themselves or quit, whatever the
        // permission type.
        if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
            if (mPermissionType != 1 && mPermissionType != 2)
                builder.sheet(R.string.set_as_member, R.string.set_as_member);
            builder.sheet(R.string.quit, R.string.quit);

        }

        builder.title(contact.fullName).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.string.set_as_admin:
                        mPresenter.editUserRoleStatus(1, mWorkSheetId, mAdminRole, contact);
                        break;
                    case R.string.set_as_member:
                        mPresenter.editUserRoleStatus(2, mWorkSheetId, mNormalRole, contact);
                        break;
                    case R.string.remove:
                    case R.string.quit:
                        // Remove and quit both go through getUserOwnRowCount with the notify role
                        // rather than calling removeUser directly.
                        mPresenter.getUserOwnRowCount(mWorkSheetId, contact, mNotifyRole);
                        break;
                    case R.string.project_member_set_as_charge_user:
                        mPresenter.changeToCharger(mWorkSheetId, contact);

                    default:
                        break;
                }
            }
        }).show();
    }

    private void refreshTitle() {
        // With three members the title reads push_member followed by " (3)"; an empty list shows
        // no count.
        setTitle(res().getString(R.string.push_member) + (mDataList.size() > 0 ? " (" + mDataList.size() + ")" : ""));
    }

    private void removeNoticeMember(Contact contact) {
        mPresenter.removeUser(mWorkSheetId, contact, mNotifyRole);
    }

    @Override
    protected void initData() {
        mPresenter.getPermission(mWorkSheetId);
    }

    @Override
    public void loadSummaryRole(SummaryRole summaryRole) {
        // Kept for loadRolePermissions; if it never arrives, no permissions are marked.
        mSummaryRole = summaryRole;
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> permissions) {
        // First pass: every sub-permission whose id is in the granted list is marked and recorded
        // as its type's choice, so when a type has several granted ids, the last one in
        // subPermissions order wins.
        if (mSummaryRole != null) {
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                for (SubPermission subPermission : permissionType.subPermissions) {
                    if (permissions.contains(subPermission.permissionId)) {
                        subPermission.hasPermission = true;
                        permissionType.typePermissionId = subPermission.permissionId;
                        permissionType.typePermissionName = permissionType.getTypePermissionName(WorkSheetNoticeMembersActivity.this);
                    }
                }
            }
            // Types without any granted permission fall back to their default sub-permission
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                // A typePermissionId of 0 means the first pass granted nothing for this type. For
                // example, type 302 then gets sub-permission 302102 marked if that id is in its
                // list. Unlisted type ids hit continue and stay 0, as does a type whose default id
                // is missing from its subPermissions.
                if (permissionType.typePermissionId == 0) {
                    int defaultPermissionId;
                    switch (permissionType.typeId) {
                        case 301:
                            defaultPermissionId = 301100;
                            break;
                        case 302:
                            defaultPermissionId = 302102;
                            break;
                        case 303:
                            defaultPermissionId = 303102;
                            break;
                        case 304:
                            defaultPermissionId = 304102;
                            break;
                        default:
                            continue;
                    }
                    for (SubPermission subPermission : permissionType.subPermissions) {
                        if (subPermission.permissionId == defaultPermissionId) {
                            subPermission.hasPermission = true;
                            permissionType.typePermissionId = subPermission.permissionId;
                            permissionType.typePermissionName = permissionType.getTypePermissionName(WorkSheetNoticeMembersActivity.this);
                            break;
                        }
                    }
                }
            }
        }
        if (mSummaryRole != null) {
            updatePermission();
        }
    }

    private void updatePermission() {
        // Joins each type's permission name with "、" and trims the trailing separator, so names A
        // and B give "A、B"; with no types, mPermissionStr keeps its previous value.
        StringBuilder sb = new StringBuilder();
        for (PermissionType type : mSummaryRole.permissionTypes) {
            sb.append(PermissionType.getPermissionNameFromId(this, type.typePermissionId));
            sb.append("、");
        }
        if (sb.length() > 0) {
            mPermissionStr = sb.subSequence(0, sb.length() - 1).toString();
        }
        mAdapter.setPermissionStr(mPermissionStr);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void renderMembers(WorkSheetMember workSheetMember) {
        // A null or empty payload is ignored, and members are appended rather than replacing the
        // list, so repeated calls accumulate.
        if (workSheetMember != null && !workSheetMember.members.isEmpty()) {
            mDataList.addAll(workSheetMember.members);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Deprecated
    public void changeToNoticeSuccess(Contact contact) {

    }

    @Override
    public void changeToChargerSuccess(Contact contact) {
        // Only contacts still listed are handled. Posted codes are 2 for charger, 3 for admin, 4
        // for normal, 1 for removal and 0 for additions.
        if (mDataList.contains(contact)) {
            // After becoming charger elsewhere, the current user's type drops to 2, so the charge
            // option is no longer offered.
            mPermissionType = 2;
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, contact, 2));
            refreshTitle();
        }
    }

    @Override
    public void changeToAdminSuccess(Contact contact) {
        if (mDataList.contains(contact)) {
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, contact, 3));
            refreshTitle();
        }
    }

    @Override
    public void changeToNormalSuccess(Contact contact) {
        if (mDataList.contains(contact)) {
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, contact, 4));
            refreshTitle();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mPermissionType == 1 || mPermissionType == 2) {
            // Only users with permission type 1 or 2 get the add-member menu.
            getMenuInflater().inflate(R.menu.menu_task_members, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_members_add:
                // The picker is tagged with this class and the worksheet id so
                // onContactSelectResultEvent accepts only its own result, and existing members are
                // shielded from selection.
                Bundler.addressBookSelectActivity(12, WorkSheetNoticeMembersActivity.class, mWorkSheetId)
                        .mShieldContactList(mAllMembers)
                        .start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events reaching a destroyed screen; the lists and roles are
        // then released.
        MDEventBus.getBus().unregister(this);
        if (mAllMembers != null) {
            mAllMembers.clear();
        }
        if (mDataList != null) {
            mDataList.clear();
        }
        mAdminRole = null;
        mNormalRole = null;
        mNotifyRole = null;
        mSummaryRole = null;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Ignores picker results meant for other screens or worksheets, and empty selections.
        if (event.check(WorkSheetNoticeMembersActivity.class, mWorkSheetId)) {
            if (event.mSelectedContactList != null && !event.mSelectedContactList.isEmpty()) {
                mPresenter.addUsers(mWorkSheetId, mNotifyRole, event.mSelectedContactList);
            }
        }
    }

    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner event) {
        if (!event.check(WorkSheetNoticeMembersActivity.class, mWorkSheetId)) return;

        // When every row's owner changes, the old owner is removed from the notify role.
        removeNoticeMember(event.oldOwner);
    }

    /**
     * Removes the first contact whose id matches. The break right after remove stops iteration
     * over the modified list, which would otherwise throw ConcurrentModificationException.
     */
    private void removeUser(ArrayList<Contact> mUserList, String contactId) {
        for (Contact contact : mUserList) {
            if (TextUtils.equals(contactId, contact.contactId)) {
                mUserList.remove(contact);
                break;
            }
        }
    }

    @Override
    public void showAddSuccess(List<Contact> list) {
        // New contacts go into both the visible list and the shielded list, and the event carries
        // the added list with code 0.
        mDataList.addAll(list);
        mAllMembers.addAll(list);
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateWorksheetNotifys((ArrayList<Contact>) list, null, 0));
        refreshTitle();
    }

    @Override
    public void removeSuccess(Contact contact) {
        if (mDataList.contains(contact)) {
            // When the removed contact is the current user, the screen posts an exit event and
            // closes instead of editing the list.
            if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
                MDEventBus.getBus().post(new EventExitWorksheet(mWorkSheetId));
                finish();
            } else {
                mDataList.remove(contact);
                removeUser(mAllMembers, contact.contactId);
                mAdapter.notifyDataSetChanged();
                MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, contact, 1));
                refreshTitle();
            }
        }
    }

    @Subscribe
    public void eventTransfer(EventUpdateRowOwner event) {
        // Matched on this class alone, with no worksheet id.
        if (event.check(getClass(), null)) {
            mPresenter.removeUser(mWorkSheetId, event.mOldContact, mNotifyRole);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout supplies the R.id.recycler_view that the view binder assigns to
        // mRecyclerView.
        return R.layout.activity_recycler_view;
    }
}
