/*
 * Keeps mDataList in step with the presenter's callbacks; mDataList is the list handed to the
 * adapter and edited here before each notify. Launch extras fill the fields, setView builds the
 * adapter and its listeners, initData loads pending applications, and each success callback edits
 * mDataList (and mAllMembers where members join or leave), notifies the adapter, posts an event
 * and refreshes the title. The activity listens on MDEventBus from initInjector until onDestroy,
 * which is how address book picks and row owner events reach it. mApplyList tracks which head rows
 * of mDataList are applications.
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
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetMembersAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateNormalMember;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetMembersView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetApplyMemberViewholder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the normal members of a worksheet, with pending applications on top. With permission type
 * 1 (charger) or 2 (admin) the user adds members, approves or refuses applications, moves a member
 * to the admin or notify role, hands over the charge or removes one; anyone can leave. Each change
 * is posted as EventUpdateNormalMember with the codes the detail screen reads: 0 add, 1 remove,
 * 2 to admins, 3 charger, 4 to notify members, 5 application approved, 6 application refused.
 */
public class WorkSheetMembersActivity extends BaseActivityV2 implements IWorkSheetMembersView {
    @Inject
    IWorkSheetMembersPresenter mPresenter;

    /**
     * Replaced by the launch extras when they carry M_DATA_LIST; applications are added at its
     * head and members at its end.
     */
    ArrayList<Contact> mDataList = new ArrayList<>();
    /**
     * Members that come from the app; the adapter shows them after the worksheet's own members.
     */
    ArrayList<Contact> mApkMembersDataList;
    /**
     * Worksheet all presenter calls and posted EventExitWorksheet events refer to.
     */
    String mWorkSheetId;
    /**
     * Role of this page's members, used when adding, approving, removing or letting a member
     * leave.
     */
    SummaryRole mRole;
    /**
     * Only 1 or 2 unlock the add menu, the application load and the management options;
     * changeToChargerSuccess lowers 1 to 2.
     */
    int mPermissionType;
    /**
     * Target role for the set-as-admin option.
     */
    SummaryRole mAdminRole;
    /**
     * Target role for the set-as-notify option.
     */
    SummaryRole mNoticeRole;
    /**
     * Passed to the address book as the list to shield from picking; additions and removals here
     * keep it current so the next pick excludes exactly the current members.
     */
    ArrayList<Contact> mAllMembers;
    ApkEntity mApkEntity;
    String mEntityName;

    /**
     * Status of the members still waiting for approval, as getPageUserDetailNormal filters them.
     */
    private static final int STATUS_APPLYING = 2;

    RecyclerView mRecyclerView;
    private WorkSheetMembersAdapter mAdapter;
    /**
     * Applications at the head of mDataList.
     */
    private final ArrayList<Contact> mApplyList = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Injection must come before Bundler.inject and registration, so the presenter exists
        // before any bus event can call it.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the launch extras into the fields, so they are set by the time setView and
        // initData run.
        Bundler.inject(this);
        // Paired with the unregister in onDestroy; without it onContactSelectResultEvent and
        // eventTransfer never fire.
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
        // Guards against the extras having left mDataList null, since refreshTitle and the adapter
        // read it right away.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // The presenter needs the entity name before any call is made through it.
        mPresenter.setEntityName(mEntityName);
        refreshTitle();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The current user's id lets the adapter tell the user's own row apart;
        // mApkMembersDataList may be null if the extras lacked it.
        mAdapter = new WorkSheetMembersAdapter(mPresenter.getCurUser().contactId, mDataList, 0, mPermissionType, mApkMembersDataList);
        mAdapter.setOnApprovalMemberActionListener(new WorkSheetApplyMemberViewholder.OnApprovalMemberActionListener() {
            @Override
            public void agreeApproval(Contact contact) {
                mPresenter.agreeMemberToNormal(mWorkSheetId, mRole, contact);
            }

            @Override
            public void refuseApproval(Contact contact) {
                mPresenter.refuseJoinWorksheet(mWorkSheetId, contact);
            }
        });
        mAdapter.setOnRecyclerItemClickListener(new WorkSheetNormalViewHolder.OnMemberItemClickListener() {
            @Override
            public void onMemberItemClick(Contact contact) {
                // Rows without a contact id open nothing.
                if (!TextUtils.isEmpty(contact.contactId)) {
                    Bundler.contactDetailActivity(contact.contactId).start(WorkSheetMembersActivity.this);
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
        // Users without a managing permission load no applications, so mApplyList stays empty for
        // them.
        if (mPermissionType == 1 || mPermissionType == 2) {
            mPresenter.getPageUserDetailNormal(mWorkSheetId, mRole, STATUS_APPLYING);
        }
    }

    private void refreshTitle() {
        // Applications are in mDataList but are not members: 5 rows with 2 applications gives the
        // title suffix " (3)"; a count of 0 shows the bare title.
        int count = mDataList.size() - mApplyList.size();
        setTitle(res().getString(R.string.normal_member) + (count > 0 ? " (" + count + ")" : ""));
    }

    private void showMoreDialog(final Contact contact) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        // Compared by contact id, so a null id on both sides also counts as self.
        boolean isSelf = TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId);
        // Handing over the charge is offered only to the charger (type 1) and never for the
        // charger's own row.
        if (mPermissionType == 1 && !isSelf) {
            builder.sheet(R.string.project_member_set_as_charge_user, R.string.project_member_set_as_charge_user);
        }
        if (mPermissionType == 1 || mPermissionType == 2) {
            builder.sheet(R.string.set_as_admin, R.string.set_as_admin);
            builder.sheet(R.string.set_as_notice_member, R.string.set_as_notice_member);
        }
        // The user's own row gets quit instead of remove, whatever the permission; others see
        // remove only with type 1 or 2.
        if (isSelf) {
            builder.sheet(R.string.quit, R.string.quit);
        } else if (mPermissionType == 1 || mPermissionType == 2) {
            builder.sheet(R.string.remove, R.string.remove);
        }
        // Each sheet item's id is its string resource id, so the switch below can match on which.
        builder.title(contact.fullName).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.string.set_as_admin:
                        mPresenter.editUserRoleStatus(IWorkSheetMembersPresenter.ChangeRoleStatusEvent.TO_ADMIN, mWorkSheetId, mAdminRole, contact);
                        break;
                    case R.string.set_as_notice_member:
                        mPresenter.editUserRoleStatus(IWorkSheetMembersPresenter.ChangeRoleStatusEvent.TO_NOTICE, mWorkSheetId, mNoticeRole, contact);
                        break;
                    case R.string.remove:
                        // Removal starts with getUserOwnRowCount rather than removeUser.
                        mPresenter.getUserOwnRowCount(mWorkSheetId, contact, mRole);
                        break;
                    case R.string.quit:
                        mPresenter.exitWorksheet(mWorkSheetId, contact, mRole);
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
    public void renderAllApprovalMembers(ArrayList<Contact> allApprovalMembers) {
        // Taking the previous applications out first keeps repeated loads from stacking
        // duplicates; removeAll matches by Contact.equals.
        mDataList.removeAll(mApplyList);
        mApplyList.clear();
        // A null result is treated as no applications.
        if (allApprovalMembers != null) {
            mApplyList.addAll(allApprovalMembers);
        }
        // Applications go to index 0 so they sit at the head of mDataList, and setApprovalSize
        // tells the adapter how many head rows they are.
        mDataList.addAll(0, mApplyList);
        mAdapter.setApprovalSize(mApplyList.size());
        mAdapter.notifyDataSetChanged();
        refreshTitle();
    }

    /**
     * An approved application leaves the application rows; as a member it stays in the list.
     */
    private void removeApplication(Contact contact) {
        // The adapter's approval size changes only if the contact really was an application.
        if (mApplyList.remove(contact)) {
            mAdapter.setApprovalSize(mApplyList.size());
        }
    }

    @Override
    public void agreeMemberSuceess(Contact summaryMember) {
        // The contact stays in mDataList, so the member count rises by one: 5 rows with 2
        // applications becomes 5 rows with 1, and the title goes from (3) to (4).
        removeApplication(summaryMember);
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateNormalMember(null, summaryMember, 5));
        refreshTitle();
    }

    @Override
    public void agreeMemberAdminSuceess(Contact summaryMember) {
        removeApplication(summaryMember);
        // Approved straight into the admin role, so the contact also leaves this member list.
        mDataList.remove(summaryMember);
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateNormalMember(null, summaryMember, 2));
        refreshTitle();
    }

    @Override
    public void refuseJoinWorksheetResult(boolean isContinue, Contact summaryMember) {
        // Both lists lose the contact, so the title count is unchanged: 5 rows with 2 applications
        // becomes 4 with 1, still (3); no refreshTitle is needed.
        removeApplication(summaryMember);
        mDataList.remove(summaryMember);
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateNormalMember(null, summaryMember, 6));
    }

    @Override
    public void exitWorksheetSuccess() {
        // Posted before finish so other screens on the bus learn the user left this worksheet.
        MDEventBus.getBus().post(new EventExitWorksheet(mWorkSheetId));
        finish();
    }

    @Override
    public void loadSummaryRole(SummaryRole summaryRole) {
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> permissions) {
    }

    private void moveOut(Contact contact, int event) {
        // Posts and refreshes only when the contact was listed, so a repeated callback for the
        // same contact posts no second event.
        if (mDataList.remove(contact)) {
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, event));
            refreshTitle();
        }
    }

    @Override
    public void changeToChargerSuccess(Contact contact) {
        // The user handed over the charge and is now an admin; set before moveOut so later dialogs
        // no longer offer the charger option.
        mPermissionType = 2;
        moveOut(contact, 3);
    }

    @Override
    public void changeToNormalSuccess(Contact contact) {
    }

    @Override
    public void changeToNoticeSuccess(Contact contact) {
        moveOut(contact, 4);
    }

    @Override
    public void changeToAdminSuccess(Contact contact) {
        moveOut(contact, 2);
    }

    @Override
    public void showAddSuccess(List<Contact> contacts) {
        // New members go after the existing rows, never into the application block.
        mDataList.addAll(contacts);
        if (mAllMembers != null) {
            mAllMembers.addAll(contacts);
        }
        mAdapter.notifyDataSetChanged();
        // The event gets its own copy of the list, so later changes to contacts do not reach
        // subscribers.
        MDEventBus.getBus().post(new EventUpdateNormalMember(new ArrayList<>(contacts), null, 0));
        refreshTitle();
    }

    @Override
    public void removeSuccess(Contact contact) {
        // Removing oneself is treated like leaving: the exit event is posted and the screen closes
        // without editing the lists.
        if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
            MDEventBus.getBus().post(new EventExitWorksheet(mWorkSheetId));
            finish();
            return;
        }
        if (mAllMembers != null) {
            // Matches by contact id, not equals, and drops every matching entry so the person can
            // be picked again.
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
        if (mPermissionType == 1 || mPermissionType == 2) {
            getMenuInflater().inflate(R.menu.menu_task_members, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_members_add) {
            // The class and worksheet id tag the pick, so onContactSelectResultEvent can accept
            // only results meant for this screen.
            Bundler.addressBookSelectActivity(12, WorkSheetMembersActivity.class, mWorkSheetId)
                    .mShieldContactList(mAllMembers)
                    .start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Ignores results for other screens or worksheets and empty selections, so no empty add
        // request is sent.
        if (event.check(WorkSheetMembersActivity.class, mWorkSheetId)
                && event.mSelectedContactList != null && !event.mSelectedContactList.isEmpty()) {
            mPresenter.addUsers(mWorkSheetId, mRole, event.mSelectedContactList);
        }
    }

    @Subscribe
    public void eventTransfer(EventUpdateRowOwner event) {
        // Only events aimed at this class are handled; the old contact they carry is then removed
        // from this role through the presenter.
        if (event.check(getClass(), null)) {
            mPresenter.removeUser(mWorkSheetId, event.mOldContact, mRole);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, the bus would keep calling this finished activity.
        MDEventBus.getBus().unregister(this);
    }
}
