/*
 * Shows a project's member list and lets the current user manage members according to their role
 * in the project. Once the presenter delivers the project detail to loadData, the activity works
 * out whether the current user is the charge user or an admin, then builds the adapter. Row taps
 * open contact details, show a bottom sheet of role actions, or pass applicant agree and reject
 * calls to the presenter. The presenter reports results through the refresh methods, which change
 * the shared mProjectDetail in place and redraw the adapter. Member changes are posted on the
 * event bus and contact picker results come back through it, so the activity registers in setView
 * and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectMemberAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberApplyViewHolder;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMemberView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ProjectMemberActivity extends BaseActivityV2 implements IProjectMemberView {

    /**
     * Filled by the task component in initInjector; it does all network work and calls back into
     * the IProjectMemberView methods below.
     */
    @Inject
    IProjectMemberPresenter mPresenter;

    /**
     * Read from the launch intent's project_id extra by Bundler.inject, which sets it only when
     * the key is present, so it can stay null.
     */
    String projectId;

    /**
     * These three views are assigned by ProjectMemberActivity$$ViewBinder from the layout ids
     * recycler_view, refresh_layout and empty_view.
     */
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    RelativeLayout emptyView;

    private ProjectDetail mProjectDetail;
    private ProjectMemberAdapter mAdapter;
    /**
     * The role flags set in loadData and refreshCharger decide which bottom sheet entries a member
     * row offers.
     */
    private boolean meIsCharger = false;
    private boolean meIsAdmin = false;
    private String meContactId;
    private String companyId;
    private String chargeUserId;

    @Override
    protected void initInjector() {
        // The presenter must be injected before Bundler fills projectId, because initData then
        // uses both.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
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
        setTitle(R.string.task_project_members);
        // Registration here must be paired with the unregister in onDestroy, or the bus keeps a
        // reference to the finished activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
        // The result arrives asynchronously in loadData; until then mProjectDetail is null and the
        // add menu item stays hidden.
        mPresenter.getProjectDetailById(projectId);
    }

    @Override
    public void loadData(ProjectDetail projectDetail) {
        mProjectDetail = projectDetail;
        // Reruns onCreateOptionsMenu now that the detail exists, so the add item's visibility
        // follows hasAddMemberPermission.
        invalidateOptionsMenu();
        // companyId is taken from project_id here and passed along with every later presenter
        // call.
        companyId = mProjectDetail.project_id;
        if (mProjectDetail.members == null || mProjectDetail.members.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        meContactId = mPresenter.getCurUser().contactId;
        if (mProjectDetail.charge_user != null && mProjectDetail.charge_user.contactId != null) {
            chargeUserId = mProjectDetail.charge_user.contactId;
            // meIsCharger changes only when the detail names a charge user with a contact id;
            // otherwise it keeps its previous value.
            meIsCharger = chargeUserId.equals(meContactId);
        }

        if (mProjectDetail != null && mProjectDetail.members != null && mProjectDetail.members.size() > 0) {
            for (ProjectMember projectMember : mProjectDetail.members) {
                // The loop stops at the first entry that matches the current user and is flagged
                // is_admin.
                if (projectMember.contactId.equals(meContactId) && projectMember.is_admin) {
                    meIsAdmin = true;
                    break;
                }
            }
        }
        // The pull-to-refresh gesture is turned off; the list is refreshed only through the
        // presenter callbacks.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));

        // The adapter gets the detail object itself, so the refresh methods that change
        // mProjectDetail.members only need to notify it.
        mAdapter = new ProjectMemberAdapter(mProjectDetail, meIsCharger, meIsAdmin);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnProjectMemberItemAction(new ProjectMemberViewHolder.OnProjectMemberItemAction() {
            @Override
            public void onClickItem(int position) {
                Bundler.contactDetailActivity(mAdapter.getItem(position).contactId).start(ProjectMemberActivity.this);
            }

            @Override
            public void onClickAction(int position) {
                ProjectMember projectMember = mAdapter.getItem(position);
                final String contactId = projectMember.contactId;
                BottomSheet.Builder builder = new BottomSheet.Builder(ProjectMemberActivity.this)
                        .title(projectMember.fullName);
                MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // The item ids are the first argument to builder.sheet below: 0 set admin,
                        // 1 hand over charge, 2 remove after confirmation, 3 remove admin.
                        switch (menuItem.getItemId()) {
                            case 0: //Set as admin
                                addOrRemoveProjectAdmin(position, contactId, true);
                                break;
                            case 1://Set as charge user
                                mPresenter.setProjectCharger(projectMember, projectId, companyId);
                                break;
                            case 2://remove
                                showRemoveMemberDialog(projectMember);
                                break;
                            case 3://Remove admin
                                addOrRemoveProjectAdmin(position, contactId, false);
                                break;
                        }
                        return false;
                    }
                };

                // Example for the charge user: tapping an admin gives remove admin and remove,
                // tapping a non-admin gives set admin, set charge user and remove, and tapping
                // their own row adds nothing.
                if (meIsCharger) {
                    if (projectMember.is_admin && !projectMember.contactId.equals(chargeUserId)) {
                        builder.sheet(3, R.string.project_member_remove_admin);
                        builder.sheet(2, R.string.remove);
                    } else if (!projectMember.contactId.equals(chargeUserId)) {
                        builder.sheet(0, R.string.project_member_set_as_admin);
                        builder.sheet(1, R.string.project_member_set_as_charge_user);
                        builder.sheet(2, R.string.remove);
                    }

                }
                // Example for an admin who is not the charge user: tapping another admin gives
                // remove admin and remove, tapping the charge user returns before any sheet is
                // shown, and anyone else gives set admin and remove, with no hand-over option.
                if (meIsAdmin && !meIsCharger) {
                    if (projectMember.is_admin) {
                        builder.sheet(3, R.string.project_member_remove_admin);
                        builder.sheet(2, R.string.remove);
                    } else if (projectMember.contactId.equals(chargeUserId)) {
                        return;
                    } else {
                        builder.sheet(0, R.string.project_member_set_as_admin);
                        builder.sheet(2, R.string.remove);
                    }
                }
                // For a user who is neither charge user nor admin, no entries are added, and the
                // sheet is shown with only the member's name as title.
                builder.listener(listener).show();
            }
        });
        mAdapter.setOnProjectMemberApplyItemAction(new TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction() {
            @Override
            public void onClickItem(int position) {
                Bundler.contactDetailActivity(mAdapter.getItem(position).contactId).start(ProjectMemberActivity.this);
            }

            @Override
            public void onClickAgree(int position) {
                // The apply handlers pass the same project id and companyId as the member actions;
                // reject uses deleteMember with true, while removing a confirmed member passes
                // false.
                mPresenter.agreeSingleMember(mAdapter.getItem(position), projectId, companyId);
            }

            @Override
            public void onClickReject(int position) {
                mPresenter.deleteMember(mAdapter.getItem(position), projectId, true, companyId);
            }

            @Override
            public void onClickInviter(int position) {

            }
        });
    }

    private void addOrRemoveProjectAdmin(int position, String contactId, boolean isAdd) {
        mPresenter.addProjectAdmin(position, contactId, projectId, isAdd, companyId);
    }

    @Override
    public void onBackPressed() {
        // While a progress dialog is showing, the first back press only closes the dialog and the
        // activity stays open.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showRemoveMemberDialog(final ProjectMember projectMember) {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.make_sure_remove_member))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Removal happens only after the user confirms; the presenter later
                        // reports the new state through one of the refresh methods.
                        mPresenter.deleteMember(projectMember, projectId, false, companyId);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public void refreshMembers(List<ProjectMember> addList) {
        // A null list adds nothing and only redraws the list and updates the empty state.
        if (addList != null) {
            if (mProjectDetail.members == null) {
                mProjectDetail.members = new ArrayList<>();
            }
            mProjectDetail.members.addAll(addList);
        }
        mAdapter.notifyDataSetChanged();
        // Unlike loadData, this switches both ways, so the list comes back after being empty, and
        // the empty view goes away once members exist.
        if (mProjectDetail.members.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        EventProjectMemberChanged mEventProjectMemberChanged = new EventProjectMemberChanged();
        mEventProjectMemberChanged.mProjectDetail = mProjectDetail;
        // Listeners receive this same mProjectDetail object, not a copy made here.
        MDEventBus.getBus().post(mEventProjectMemberChanged);
    }

    @Override
    public void refreshMemberForSingleAdd() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAdminNoPos() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshCharger(Contact contact) {
        // The hand-over option is offered only to the charge user, so afterwards the current user
        // is treated as an admin who no longer holds the charge role.
        chargeUserId = contact.contactId;
        meIsCharger = false;
        meIsAdmin = true;
        // charge_user must be non-null here; its contact id is updated before the redraw and the
        // whole object is replaced by the new contact afterwards.
        mProjectDetail.charge_user.contactId = contact.contactId;
        mAdapter.notifyDataSetChanged();
        mProjectDetail.charge_user = contact;
        EventProjectEdit mEvent = new EventProjectEdit();
        mEvent.mProject = mProjectDetail;
        MDEventBus.getBus().post(mEvent);
    }

    @Override
    public void refreshAdmin(int postion, boolean isAdd) {
        // Only the flag on the adapter's item changes, and only that row is rebound.
        mAdapter.getItem(postion).is_admin = isAdd;
        mAdapter.notifyItemChanged(postion);
    }

    @Subscribe
    public void onSelectPersonEvent(ContactSelectResultEvent event) {
        // Only picker results sent for this class and this folder_id, the pair passed in
        // onOptionsItemSelected, are handled; other screens' results are ignored.
        if (!event.check(getClass(), mProjectDetail.folder_id))
            return;
        if (event.mSelectedContactList.size() == 0) {
            return;
        }
        // The presenter is given folder_id as the target, not projectId, and reports back through
        // refreshMembers.
        mPresenter.addMember(event.mSelectedContactList, mProjectDetail.folder_id, companyId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        MenuItem shareItem = menu.findItem(R.id.menu_members_add);
        // mProjectDetail is null before loadData, so the item is hidden until
        // invalidateOptionsMenu runs after loading.
        shareItem.setVisible(mProjectDetail != null && mProjectDetail.hasAddMemberPermission());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_members_add) {
            // folder_id and this class travel with the picker request and come back in
            // ContactSelectResultEvent for the check in onSelectPersonEvent, and current members
            // are passed as the shield contact list.
            Bundler.addressBookSelectActivity(
                    6,
                    getClass(),
                    mProjectDetail.folder_id
            ).mSourceName(mProjectDetail.folder_name)
                    .mShieldContactList(mProjectDetail.members)
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Subscribe
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent contactSingleSelectResultEvent) {
        // Unlike onSelectPersonEvent, this handler checks nothing about where the event came from
        // and does not call the presenter; it only appends the contact locally and redraws.
        ProjectMember mProjectMember = new ProjectMember(contactSingleSelectResultEvent.mSelectContact);
        mProjectMember.member_type = 1;
        mProjectDetail.members.add(mProjectMember);
        mAdapter.notifyDataSetChanged();

        EventProjectMemberChanged mEventProjectMemberChanged = new EventProjectMemberChanged();
        mEventProjectMemberChanged.mProjectDetail = mProjectDetail;
        MDEventBus.getBus().post(mEventProjectMemberChanged);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_member;
    }
}
