/*
 * Shows and edits who belongs to one app role: individual users, departments (alone or with their
 * children), jobs and project roles, all held in the AppRole passed in as an argument. Row popup
 * menus and the add bottom sheet open confirm dialogs or picker screens. Picker results come back
 * as event bus events, are checked against what the role already holds, and are handed to the
 * presenter. The presenter reports each server result through the view callbacks. These change
 * mCurrentAppRole in place, then refresh the empty panel, adapter and title, and post a bus event
 * so other screens reload. Bus registration happens in initInjector and is undone in onDestroy.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.ui.app.event.EventAddRoleMembers;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventOwnAdminChanged;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.event.EventRemoveMembers;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMembersListView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.event.EventSlectJobs;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragment;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class AppRoleMembersListActivity extends BaseActivityV2 implements IAppRoleMembersListView {
    /**
     * Request tag for the owner-transfer contact pick. onContactSelectResultEvent checks it to
     * tell that result apart from an add-member pick started by the same class.
     */
    private String CHANGE_OWNER_ID = "CHANGE_OWNER_ID";
    /**
     * Request tag for the add-member contact pick, matched the same way in
     * onContactSelectResultEvent.
     */
    private String ADD_MEMBER = "ADD_MEMBER";


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    IAppRoleMembersListPresenter mPresenter;
    @BindView(R.id.iv_empty_icon)
    ImageView mIvEmptyIcon;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_role_desc)
    TextView mTvRoleDesc;

    /**
     * Filled by Bundler.inject. The adapter is constructed with this same instance and
     * mCurrentAppRole, and the success callbacks below change those objects in place before
     * calling refreshDataList.
     */
    @Arg
    AppDetailData mAppDetailData;
    @Arg
    AppRole mCurrentAppRole;
    /**
     * A second role whose users are also hidden from the add-member picker when the current role
     * type is 100 or 50. It may be null.
     */
    @Arg
    AppRole mOtherAppRole;
    /**
     * Every role of the app. The change-role dialogs list all of them except the current one.
     */
    @Arg
    ArrayList<AppRole> mAllRoleList;

    private SelectDepartmentDialogFragment mSelectDepart;
    private SelectJobDialogFragment mSelectJobFragment;
    private AppRoleMmebersAdapter mAdapter;
    /**
     * Set by renderCompanySetting after the request made in initData. It stays null until then,
     * and while it is null isExpireProject returns false.
     */
    private CompanySetting mCompanySetting;

    @Override
    protected void initInjector() {
        // Bundler.inject runs first so the @Arg fields are set before setView and initData read
        // them. The bus registration made here is matched by the unregister in onDestroy.
        Bundler.inject(this);
        DaggerAPKComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_role_members;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected void setView() {
        hideShadow();
        refreshTitle();
        mTvRoleDesc.setText(mCurrentAppRole.description);
        // The empty-state text includes the role name, so the message names the role being viewed.
        mTvNoPermission.setText(res().getString(R.string.app_role_member_empty, mCurrentAppRole.name));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppRoleMmebersAdapter(mCurrentAppRole, mAppDetailData, mPresenter.getCurUser().curUserId);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after the adapter is attached, so the empty panel matches the role's starting
        // contents before any user action.
        refreshEmpty();
        // Each more-click builds a fresh PopupMenu. Items use string resource ids as their item
        // ids, so the click switch matches them without separate menu ids.
        mAdapter.setOnAppRoleMemberActionListener(new AppRoleMmebersAdapter.OnAppRoleMemberActionListener() {
            @Override
            public void onMoreClick(final AppRole.AppRoleMember member, View ivAction) {
                // Menu items depend on the role type and on the viewer's permissionType. A role
                // type or permission value not handled below leaves the menu empty, but the popup
                // is still shown.
                int permissionType = mAppDetailData.permissionType;
                mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, ivAction);
                String curUserId = mPresenter.getCurUser().curUserId;
                Menu menu = mMorePopMenu.getMenu();
                switch (mCurrentAppRole.roleType) {
                    case 100:
                        // Permission 200 on a role of type 100: the viewer's own row gets only
                        // entrust, and only when the app has a project id. Every other row gets
                        // change and remove.
                        if (permissionType == 200) {
                            if (member.contactId.equals(curUserId)) {
                                //自己
                                if (!TextUtils.isEmpty(mAppDetailData.projectId)) {
                                    menu.add(0, R.string.entrust_app, 0, res().getString(R.string.entrust_app));
                                }
                            } else {
                                menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                                menu.add(0, R.string.remove_app_role, 0, res().getString(R.string.remove_app_role));
                            }
                        } else if (permissionType == 100) {
                            // Permission 100: the viewer's own row may change role or exit. Other
                            // rows may be changed or removed.
                            if (member.contactId.equals(curUserId)) {
                                //自己
                                menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                                menu.add(0, R.string.exit_app_role, 0, res().getString(R.string.exit_app_role));
                            } else {
                                menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                                menu.add(0, R.string.remove_app_role, 0, res().getString(R.string.remove_app_role));
                            }
                        } else if (permissionType == 300) {
                            //当前用户是否为拥有者
                            boolean isOwner = currentUserIsOwner(mPresenter.getCurUser().contactId, (ArrayList<AppRole.AppRoleMember>) mCurrentAppRole.users);
                            // Under permission 300, an owner viewer gets the same layout as
                            // permission 200 and anyone else gets the permission 100 layout.
                            // Ownership is read from the isOwner flag of the viewer's entry in
                            // this role's user list.
                            if (isOwner) {
                                if (member.contactId.equals(curUserId)) {
                                    //自己
                                    if (!TextUtils.isEmpty(mAppDetailData.projectId)) {
                                        menu.add(0, R.string.entrust_app, 0, res().getString(R.string.entrust_app));
                                    }
                                } else {
                                    menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                                    menu.add(0, R.string.remove_app_role, 0, res().getString(R.string.remove_app_role));
                                }
                            } else {
                                if (member.contactId.equals(curUserId)) {
                                    //自己
                                    menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                                    menu.add(0, R.string.exit_app_role, 0, res().getString(R.string.exit_app_role));
                                } else {
                                    menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                                    menu.add(0, R.string.remove_app_role, 0, res().getString(R.string.remove_app_role));
                                }
                            }
                        }
                        break;
                    // Role types 10 and 0 share one rule. Permission 100 or 200 gives change and
                    // remove on every row; any other viewer sees only exit, and only on their own
                    // row.
                    case 10:
                        if (permissionType == 100 || permissionType == 200) {
                            menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                            menu.add(0, R.string.remove_app_role, 0, res().getString(R.string.remove_app_role));
                        } else if (member.contactId.equals(curUserId)) {
                            menu.add(0, R.string.exit_app_role, 0, res().getString(R.string.exit_app_role));
                        }
                        break;
                    // Role type 50 works like type 10, except that a 100 or 200 viewer also gets
                    // exit on their own row, giving three items there.
                    case 50:
                        if (permissionType == 100 || permissionType == 200) {
                            menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                            menu.add(0, R.string.remove_app_role, 0, res().getString(R.string.remove_app_role));
                            if (member.contactId.equals(curUserId)) {
                                menu.add(0, R.string.exit_app_role, 0, res().getString(R.string.exit_app_role));
                            }
                        } else if (member.contactId.equals(curUserId)) {
                            menu.add(0, R.string.exit_app_role, 0, res().getString(R.string.exit_app_role));
                        }
                        break;
                    case 0:
                        if (permissionType == 100 || permissionType == 200) {
                            menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                            menu.add(0, R.string.remove_app_role, 0, res().getString(R.string.remove_app_role));
                        } else if (member.contactId.equals(curUserId)) {
                            menu.add(0, R.string.exit_app_role, 0, res().getString(R.string.exit_app_role));
                        }
                        break;
                }

                mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Each item opens a confirm or choice dialog; nothing is sent to the
                        // server until that dialog is answered.
                        switch (item.getItemId()) {
                            case R.string.change_app_role:
                                //切换角色
                                showChangeRoleMmemerDialog(member);
                                break;
                            case R.string.remove_app_role:
                                //移除成员
                                showRemoveMemberDialog(member);
                                break;
                            case R.string.exit_app_role:
                                //退出应用
                                showExitMemberDialog();
                                break;
                            case R.string.entrust_app:
                                //委托管理者
                                ArrayList<Contact> shieldItemList = new ArrayList<Contact>();
                                shieldItemList.add(mPresenter.getCurUser());
                                // Entrust opens the contact picker in mode 25, tagged
                                // CHANGE_OWNER_ID, with the current user hidden. The pick returns
                                // through onContactSelectResultEvent, which calls updateAppOwner.
                                Bundler.addressBookSelectActivity(25, AppRoleMembersListActivity.class, CHANGE_OWNER_ID)
                                        .mKnowledgeCompanyId(mAppDetailData.projectId)
                                        .mShieldContactList(shieldItemList)
                                        .start(AppRoleMembersListActivity.this);
                                break;
                        }
                        return false;
                    }
                });
                mMorePopMenu.show();
            }

            @Override
            public void onDepartmentMoreClick(final SelectDepartment selectDepartment, View ivAction, boolean isIncludeChildren) {
                mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, ivAction);
                String curUserId = mPresenter.getCurUser().curUserId;
                Menu menu = mMorePopMenu.getMenu();
                menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                menu.add(0, R.string.remove_app_role, 0, res().getString(R.string.remove_app_role));
                mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.change_app_role://切换角色
                                showChangeRoleMmemerDialog(selectDepartment, isIncludeChildren);
                                break;
                            case R.string.remove_app_role://移除成员
                                showRemoveMemberDialog(selectDepartment, isIncludeChildren);
                                break;
                        }
                        return false;
                    }
                });
                mMorePopMenu.show();
            }

            @Override
            public void onJobMoreClick(final CompanyJob companyJob, View ivAction) {
                mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, ivAction);
                String curUserId = mPresenter.getCurUser().curUserId;
                Menu menu = mMorePopMenu.getMenu();
                menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                menu.add(0, R.string.remove_app_role, 0, res().getString(R.string.remove_app_role));
                mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.change_app_role://切换角色
                                showChangeRoleMmemerDialog(companyJob);
                                break;
                            case R.string.remove_app_role://移除成员
                                showRemoveMemberDialog(companyJob);
                                break;
                        }
                        return false;
                    }
                });
                mMorePopMenu.show();
            }

            @Override
            public void onPojectRoleMoreClick(ProjectRole companyJob, View ivAction) {
                mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, ivAction);
                String curUserId = mPresenter.getCurUser().curUserId;
                Menu menu = mMorePopMenu.getMenu();
                menu.add(0, R.string.change_app_role, 0, res().getString(R.string.change_app_role));
                menu.add(0, R.string.remove_app_role, 0, res().getString(R.string.remove_app_role));
                mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.change_app_role://切换角色
                                showChangeRoleMmemerDialog(companyJob);
                                break;
                            case R.string.remove_app_role://移除成员
                                showRemoveMemberDialog(companyJob);
                                break;
                        }
                        return false;
                    }
                });
                mMorePopMenu.show();
            }

        });
    }

    /**
     * Returns the isOwner flag of the first member whose contactId equals value. Returns false
     * when no member matches, and data must not be null.
     */
    private boolean currentUserIsOwner(String value, ArrayList<AppRole.AppRoleMember> data) {
        for (AppRole.AppRoleMember member : data) {

            if (value.equals(member.contactId)) {
                return member.isOwner;
            }

        }
        return false;
    }

    /**
     * Builds two parallel lists, the roles and their names, skipping the current role, so the
     * dialog index which maps straight back to a role. Example: roles A, B and C with B current
     * give [A, C]; picking index 1 moves the member to C.
     */
    private void showChangeRoleMmemerDialog(final AppRole.AppRoleMember member) {
        final ArrayList<AppRole> mCanSelectRoleList = new ArrayList<>();
        ArrayList<String> itemList = new ArrayList<>();
        for (AppRole role : mAllRoleList) {
            if (!role.roleId.equals(mCurrentAppRole.roleId)) {
                mCanSelectRoleList.add(role);
                itemList.add(role.name);
            }
        }
        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(itemList)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        String roleId = mCanSelectRoleList.get(which).roleId;
                        // The member object itself is passed along so changeRoleSuccess can remove
                        // that same instance from users.
                        mPresenter.changeRole(mAppDetailData.appId, mCurrentAppRole.roleId, roleId, member);
                        return false;
                    }
                }).show();
    }

    private void showChangeRoleMmemerDialog(final SelectDepartment member, boolean isIncludeChildren) {
        final ArrayList<AppRole> mCanSelectRoleList = new ArrayList<>();
        ArrayList<String> itemList = new ArrayList<>();
        for (AppRole role : mAllRoleList) {
            // Besides the current role, roles of type 100 and 200 are dropped when the
            // department's id equals the project id. That entry can therefore only be moved to
            // other role types.
            if (!role.roleId.equals(mCurrentAppRole.roleId) && !(member.departmentId.equals(getProjectId()) && (role.roleType == 100 || role.roleType == 200))) {
                mCanSelectRoleList.add(role);
                itemList.add(role.name);
            }
        }
        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(itemList)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        String roleId = mCanSelectRoleList.get(which).roleId;
                        // The project id and include-children flag are forwarded to the presenter
                        // unchanged.
                        mPresenter.changeDepartmentRole(mAppDetailData.appId, mCurrentAppRole.roleId, roleId, member, getProjectId(), isIncludeChildren);
                        return false;
                    }
                }).show();
    }

    /**
     * Returns the app's project id, or an empty string when mAppDetailData is null, so callers
     * avoid dereferencing a null detail.
     */
    private String getProjectId() {
        if (mAppDetailData != null) {
            return mAppDetailData.projectId;
        }
        return "";
    }

    /**
     * Uses the same index-aligned role list as the member version, with no extra filtering.
     */
    private void showChangeRoleMmemerDialog(final CompanyJob companyJob) {
        final ArrayList<AppRole> mCanSelectRoleList = new ArrayList<>();
        ArrayList<String> itemList = new ArrayList<>();
        for (AppRole role : mAllRoleList) {
            if (!role.roleId.equals(mCurrentAppRole.roleId)) {
                mCanSelectRoleList.add(role);
                itemList.add(role.name);
            }
        }
        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(itemList)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        String roleId = mCanSelectRoleList.get(which).roleId;
                        mPresenter.changeJobRole(mAppDetailData.appId, mCurrentAppRole.roleId, roleId, companyJob);
                        return false;
                    }
                }).show();
    }

    /**
     * Uses the same index-aligned role list as the member version, with no extra filtering.
     */
    private void showChangeRoleMmemerDialog(final ProjectRole projectRole) {
        final ArrayList<AppRole> mCanSelectRoleList = new ArrayList<>();
        ArrayList<String> itemList = new ArrayList<>();
        for (AppRole role : mAllRoleList) {
            if (!role.roleId.equals(mCurrentAppRole.roleId)) {
                mCanSelectRoleList.add(role);
                itemList.add(role.name);
            }
        }
        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(itemList)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        String roleId = mCanSelectRoleList.get(which).roleId;
                        mPresenter.changeProjectRolesRole(mAppDetailData.appId, mCurrentAppRole.roleId, roleId, projectRole);
                        return false;
                    }
                }).show();
    }

    @Override
    public void changeRoleSuccess(AppRole.AppRoleMember member) {
        mCurrentAppRole.users.remove(member);
        refreshEmpty();
        mAdapter.refreshDataList();
        refreshTitle();
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppDetailData.appId));
        // A viewer with permission 100 who moved their own row also triggers EventOwnAdminChanged.
        if (mAppDetailData.permissionType == 100 && member.contactId.equals(mPresenter.getCurUser().curUserId)) {
            MDEventBus.getBus().post(new EventOwnAdminChanged(mAppDetailData.appId));
        }
        // Posts a worksheet refresh when the moved member is the viewer.
        checkUpdateIsMy(member.contactId);
    }

    @Override
    public void changeDepartmentRoleSuccess(SelectDepartment selectDepartment, boolean finalIsSelectAll) {
        // A select-all result clears mOrgId, the value addRoleDepartmentsSuccess sets for
        // select-all additions.
        if (finalIsSelectAll) {
            mCurrentAppRole.mOrgId = "";
        }
        // The removal is wrapped so a failure, such as a null department list, still lets the
        // refresh below run.
        try {
            if (mCurrentAppRole.mDepartments == null || !mCurrentAppRole.mDepartments.remove(selectDepartment)) {
                mCurrentAppRole.mDepartmentTrees.remove(selectDepartment);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        refreshEmpty();
        mAdapter.refreshDataList();
        refreshTitle();
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppDetailData.appId));
    }

    @Override
    public void changeJobRoleSuccess(CompanyJob companyJob) {
        mCurrentAppRole.mJobs.remove(companyJob);
        refreshEmpty();
        mAdapter.refreshDataList();
        refreshTitle();
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppDetailData.appId));
    }

    @Override
    public void changeProjectRoleSuccess(ProjectRole projectRole) {
        mCurrentAppRole.mProjectRoles.remove(projectRole);
        refreshEmpty();
        mAdapter.refreshDataList();
        refreshTitle();
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppDetailData.appId));
    }

    @Override
    public void renderCompanySetting(CompanySetting mCompanySetting) {
        this.mCompanySetting = mCompanySetting;
    }

    private void checkUpdateIsMy(String memberId) {
        // Posts EventRefreshAppDetailWorkSheet only when memberId is the current user's id.
        // Changes to other members do not trigger it.
        if (memberId.equals(mPresenter.getCurUser().curUserId)) {
            MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(mAppDetailData.appId));
        }
    }

    private void refreshTitle() {
        // The count adds 1 for the all-organization flag plus the sizes of departments, department
        // trees, users, project roles and jobs, treating null lists as 0. Example: role "X" with
        // the flag on, 2 departments, 1 tree, 3 users, no project roles and 1 job gives "X(8)".
        int deprentCount = (mCurrentAppRole.mDepartments == null ? 0 : mCurrentAppRole.mDepartments.size()) + (mCurrentAppRole.mDepartmentTrees == null ? 0 : mCurrentAppRole.mDepartmentTrees.size());
        String name = mCurrentAppRole.name + "(" + ((mCurrentAppRole.isAllOrgSelected() ? 1 : 0) + deprentCount + (mCurrentAppRole.users == null ? 0 : mCurrentAppRole.users.size()) + (mCurrentAppRole.mProjectRoles == null ? 0 : mCurrentAppRole.mProjectRoles.size()) + (mCurrentAppRole.mJobs == null ? 0 : mCurrentAppRole.mJobs.size())) + ")";
        setTitle(name);
    }

    /**
     * Holds the most recent row popup. Each more-click replaces it.
     */
    private PopupMenu mMorePopMenu;

    private void showExitMemberDialog() {
        new DialogBuilder(this)
                .title(R.string.exit_app_member_title)
                .positiveText(R.string.exit_app_role)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The presenter receives the whole app detail rather than role ids.
                        mPresenter.quitApp(mAppDetailData);
                    }
                }).show();
    }

    private void showRemoveMemberDialog(final AppRole.AppRoleMember member) {
        new DialogBuilder(this)
                .title(R.string.remove_app_member_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(member.contactId);
                        // Sends a JSON array holding the one contact id, such as ["c1"].
                        // removeRoleMembersSuccess parses its argument as the same kind of JSON
                        // string list.
                        mPresenter.removeRoleMembers(mAppDetailData.appId, mCurrentAppRole.roleId, new Gson().toJson(list));
                    }
                }).show();
    }

    private void showRemoveMemberDialog(final SelectDepartment selectDepartment, boolean includeChild) {
        new DialogBuilder(this)
                .title(R.string.remove_app_department_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ArrayList<String> list = new ArrayList<String>();
                        String projectId = "";
                        // An entry whose departmentId equals the app's project id is sent as
                        // projectId with an empty list, []. Any other department is sent as a
                        // one-id list with an empty projectId. Example: project p1 and department
                        // p1 send [] and p1; department d7 sends ["d7"] and "".
                        if (mAppDetailData != null && !TextUtils.isEmpty(mAppDetailData.projectId) && mAppDetailData.projectId.equals(selectDepartment.departmentId)) {
                            projectId = mAppDetailData.projectId;
                        } else {
                            list.add(selectDepartment.departmentId);
                        }
                        mPresenter.removeDepartmentMembers(mAppDetailData.appId, mCurrentAppRole.roleId, new Gson().toJson(list), projectId, includeChild);

                    }
                }).show();
    }

    private void showRemoveMemberDialog(final CompanyJob job) {
        new DialogBuilder(this)
                .title(R.string.remove_app_job_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ArrayList<String> list = new ArrayList<String>();
                        // Jobs are identified by job_id in the JSON list, matching the key
                        // removeRoleJobSuccess compares against.
                        list.add(job.job_id);
                        mPresenter.removeJobMembers(mAppDetailData.appId, mCurrentAppRole.roleId, new Gson().toJson(list));
                    }
                }).show();
    }

    private void showRemoveMemberDialog(final ProjectRole projectRole) {
        new DialogBuilder(this)
                .title(R.string.remove_app_project_role_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ArrayList<String> list = new ArrayList<String>();
                        // Project roles are identified by mOrganizeId, the same key
                        // removeProjectRoleSuccess and onEventSelectProjectRole compare.
                        list.add(projectRole.mOrganizeId);
                        mPresenter.removeProjectRoleMembers(mAppDetailData.appId, mCurrentAppRole.roleId, new Gson().toJson(list));
                    }
                }).show();
    }


    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // event.check is called with this class and a request tag, which routes the owner pick and
        // the add-member pick apart.
        if (event.check(getClass(), CHANGE_OWNER_ID)) {
            Contact contact = event.getSingleSelectedContact();
            // Nothing happens if no contact was picked or if the pick is the current user.
            if (contact == null) {
                return;
            }
            if (!contact.contactId.equals(mPresenter.getCurUser().curUserId)) {
                //不是自己应用管理员
                mPresenter.updateAppOwner(mAppDetailData.appId, contact);
            }
        } else if (event.check(getClass(), ADD_MEMBER)) {
            // The whole selection is submitted. The picker was opened with existing members in its
            // shield list.
            mPresenter.addRoleMembers(mAppDetailData.appId, mCurrentAppRole.roleId, event.mSelectedContactList);
        }

    }

    @Override
    public void addRoleMemberSuccess(List<Contact> list) {
        // The user list is created on first use so addAll below always has a target.
        if (mCurrentAppRole.users == null) {
            mCurrentAppRole.users = new ArrayList<>();
        }
        ArrayList<AppRole.AppRoleMember> appRoleMemberList = new ArrayList<>();
        for (Contact contact : list) {
            AppRole.AppRoleMember appRoleMember = new AppRole.AppRoleMember();
            appRoleMember.contactId = contact.contactId;
            appRoleMember.fullName = contact.fullName;
            appRoleMember.avatar = contact.avatar;
            // New members are never marked owner. The owner flag changes only in
            // updateAppOwnerSuccess.
            appRoleMember.isOwner = false;
            appRoleMemberList.add(appRoleMember);
        }
        mCurrentAppRole.users.addAll(appRoleMemberList);
        refreshEmpty();
        mAdapter.refreshDataList();
        // Other screens learn of the addition through EventAddRoleMembers carrying the updated
        // role.
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppDetailData.appId, mCurrentAppRole));
        refreshTitle();
    }

    @Override
    public void updateAppOwnerSuccess(Contact member) {
        // Sets the viewer's permissionType to 100 and posts EventChangeAppOwner with the updated
        // detail before moving the owner flag in the list.
        mAppDetailData.permissionType = 100;
        MDEventBus.getBus().post(new EventChangeAppOwner(mAppDetailData));

        // Only the first flagged member is cleared, because the loop stops there.
        Iterator<AppRole.AppRoleMember> iterator = mCurrentAppRole.users.iterator();
        while (iterator.hasNext()) {
            AppRole.AppRoleMember m = iterator.next();
            if (m.isOwner) {
                m.isOwner = false;
                break;
            }
        }
        AppRole.AppRoleMember m = new AppRole.AppRoleMember();
        m.isOwner = true;
        m.contactId = member.contactId;
        m.avatar = member.avatar;
        m.fullName = member.fullName;
        boolean isOwnerExist = false;

        // Every row with the picked contactId is flagged. If none exists, the prepared row m is
        // appended as a new owner.
        for (AppRole.AppRoleMember user : mCurrentAppRole.users) {
            if (user.contactId.equals(member.contactId)) {
                user.isOwner = true;
                isOwnerExist = true;
            }
        }
        if (!isOwnerExist) {
            mCurrentAppRole.users.add(m);
        }

        mAdapter.refreshDataList();
        refreshEmpty();
        refreshTitle();

        checkUpdateIsMy(member.contactId);
    }

    @Override
    public void removeRoleMembersSuccess(String userIds) {
        // A null role or user list returns without refreshing anything.
        if (mCurrentAppRole == null || mCurrentAppRole.users == null) {
            return;
        }
        // One iterator spans all ids, so the search for each id continues after the previous match
        // instead of restarting. With a one-id list this is a single scan.
        Iterator<AppRole.AppRoleMember> iterator = mCurrentAppRole.users.iterator();
        ArrayList<String> removeList = new Gson().fromJson(userIds, new TypeToken<List<String>>() {
        }.getType());
        for (String userId : removeList) {
            while (iterator.hasNext()) {
                AppRole.AppRoleMember member = iterator.next();
                if (member.contactId.equals(userId)) {
                    iterator.remove();
                    break;
                }
            }
        }
        MDEventBus.getBus().post(new EventRemoveMembers(mAppDetailData.appId, mCurrentAppRole));
        mAdapter.refreshDataList();
        refreshEmpty();
        refreshTitle();
    }

    @Override
    public void removeRoleDepartmentSuccess(String departmentIds, String selectAllId) {
        // Returns early only when there is neither a department list nor the all-organization
        // flag, so a select-all removal still runs with no departments.
        if (mCurrentAppRole == null || (mCurrentAppRole.mDepartments == null && mCurrentAppRole.mDepartmentTrees == null && !mCurrentAppRole.isAllOrgSelected())) {
            return;
        }
        // A non-empty selectAllId clears mOrgId. Ids are then removed from mDepartments and
        // mDepartmentTrees, each with the same single shared iterator as member removal.
        if (!TextUtils.isEmpty(selectAllId)) {
            mCurrentAppRole.mOrgId = "";
        }
        if (mCurrentAppRole.mDepartments != null) {
            Iterator<SelectDepartment> iterator = mCurrentAppRole.mDepartments.iterator();
            ArrayList<String> removeList = new Gson().fromJson(departmentIds, new TypeToken<List<String>>() {
            }.getType());

            for (String userId : removeList) {
                while (iterator.hasNext()) {
                    SelectDepartment member = iterator.next();
                    if (member.departmentId.equals(userId)) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        if (mCurrentAppRole.mDepartmentTrees != null) {
            Iterator<SelectDepartment> iterator = mCurrentAppRole.mDepartmentTrees.iterator();
            ArrayList<String> removeList = new Gson().fromJson(departmentIds, new TypeToken<List<String>>() {
            }.getType());

            for (String userId : removeList) {
                while (iterator.hasNext()) {
                    SelectDepartment member = iterator.next();
                    if (member.departmentId.equals(userId)) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        MDEventBus.getBus().post(new EventRemoveMembers(mAppDetailData.appId, mCurrentAppRole));
        mAdapter.refreshDataList();
        refreshEmpty();
        refreshTitle();
    }

    @Override
    public void removeRoleJobSuccess(String jobIds) {
        // Removes jobs by job_id, with one iterator shared across all ids, then posts
        // EventRemoveMembers and refreshes.
        if (mCurrentAppRole == null || mCurrentAppRole.mJobs == null) {
            return;
        }
        Iterator<CompanyJob> iterator = mCurrentAppRole.mJobs.iterator();
        ArrayList<String> removeList = new Gson().fromJson(jobIds, new TypeToken<List<String>>() {
        }.getType());
        for (String userId : removeList) {
            while (iterator.hasNext()) {
                CompanyJob job = iterator.next();
                if (job.job_id.equals(userId)) {
                    iterator.remove();
                    break;
                }
            }
        }
        MDEventBus.getBus().post(new EventRemoveMembers(mAppDetailData.appId, mCurrentAppRole));
        mAdapter.refreshDataList();
        refreshEmpty();
        refreshTitle();
    }

    @Override
    public void removeProjectRoleSuccess(String value) {
        // Removes project roles by mOrganizeId, with one iterator shared across all ids, then
        // posts EventRemoveMembers and refreshes.
        if (mCurrentAppRole == null || mCurrentAppRole.mProjectRoles == null) {
            return;
        }
        Iterator<ProjectRole> iterator = mCurrentAppRole.mProjectRoles.iterator();
        ArrayList<String> removeList = new Gson().fromJson(value, new TypeToken<List<String>>() {
        }.getType());
        for (String userId : removeList) {
            while (iterator.hasNext()) {
                ProjectRole job = iterator.next();
                if (job.mOrganizeId.equals(userId)) {
                    iterator.remove();
                    break;
                }
            }
        }
        MDEventBus.getBus().post(new EventRemoveMembers(mAppDetailData.appId, mCurrentAppRole));
        mAdapter.refreshDataList();
        refreshEmpty();
        refreshTitle();
    }


    private void refreshEmpty() {
        // The empty panel replaces the list only when the all-organization flag is off and users,
        // departments, department trees, jobs and project roles are all empty. A single entry
        // anywhere shows the list.
        if (!mCurrentAppRole.isAllOrgSelected() && CollectionUtil.isEmpty(mCurrentAppRole.users) && CollectionUtil.isEmpty(mCurrentAppRole.mDepartments) && CollectionUtil.isEmpty(mCurrentAppRole.mDepartmentTrees) && CollectionUtil.isEmpty(mCurrentAppRole.mJobs) && CollectionUtil.isEmpty(mCurrentAppRole.mProjectRoles)) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Requests the company setting for the app's project. The result arrives in
        // renderCompanySetting.
        mPresenter.getCompanyById(mAppDetailData.projectId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        MenuItem item = menu.findItem(R.id.menu_members_add);
        // The add action is visible only for permissionType 100, 200 or 300.
        if (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200 || mAppDetailData.permissionType == 300) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_members_add) {
            // The call still falls through to super, which may handle other items such as
            // navigation.
            showSelectBottomSheet();
        }
        return super.onOptionsItemSelected(item);
    }


    private void showSelectBottomSheet() {
        // Offers four kinds of addition. Sheet ids reuse string resource ids so the switch matches
        // them directly.
        new BottomSheet.Builder(this)
                .sheet(R.string.add_member, R.string.add_member)
                .sheet(R.string.add_department, R.string.add_department)
                .sheet(R.string.add_job, R.string.add_job)
                .sheet(R.string.add_project_role, R.string.add_project_role)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.add_member:
                                addMember();
                                break;
                            case R.string.add_department:
                                showSelectDepartmentBottomSheet();
                                break;
                            case R.string.add_job:
                                addJob();
                                break;
                            case R.string.add_project_role:
                                addProjectRole();
                                break;
                        }
                        return false;
                    }
                })
                .show();
    }

    private void addProjectRole() {
        // Opens the project-role picker keyed by this class and the app id. Its result comes back
        // as EventSelectProjectRoles.
        Bundler.selectProjectRoleActivity(mAppDetailData.projectId, true, AppRoleMembersListActivity.class, mAppDetailData.appId, null).start(this);

    }

    @Subscribe
    public void onEventSelectProjectRole(EventSelectProjectRoles event) {
        // Ignores events not keyed to this class and app id. It drops picked roles whose
        // mOrganizeId is already in the role, then submits the rest; the presenter is called even
        // if every pick was already present.
        if (!event.check(AppRoleMembersListActivity.class, mAppDetailData.appId)) {
            return;
        }
        //移除已经存在的
        if (event.mDataList != null) {
            Iterator<ProjectRole> iterator = event.mDataList.iterator();
            while (iterator.hasNext()) {
                ProjectRole role = iterator.next();
                if (!CollectionUtil.isEmpty(mCurrentAppRole.mProjectRoles)) {
                    for (ProjectRole currentProjectRole : mCurrentAppRole.mProjectRoles) {
                        if (role.mOrganizeId.equals(currentProjectRole.mOrganizeId)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            //提交
            mPresenter.addProjectRoles(mAppDetailData.appId, mCurrentAppRole.roleId, event.mDataList);
        }
    }

    private void showSelectDepartmentBottomSheet() {
        // The user chooses between adding departments alone or with their children. The choice
        // becomes the picker's tree mode and, later, the list the result is stored in.
        new BottomSheet.Builder(this)
                .title(R.string.select_department)
                .sheet(R.string.select_current_department, R.string.select_current_department)
                .sheet(R.string.select_department_include_children, R.string.select_department_include_children)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.select_current_department:
                                addDepartment(false);
                                break;
                            case R.string.select_department_include_children:
                                addDepartment(true);
                                break;
                        }
                        return false;
                    }
                })
                .show();
    }

    private void addJob() {
        // The job picker gets an empty shield list. Jobs already in the role are removed in
        // onJobSelected instead.
        ArrayList<CompanyJob> mShieldJobs = new ArrayList<>();
        mSelectJobFragment = Bundler.selectJobDialogFragment(mAppDetailData.projectId, AppRoleMembersListActivity.class, mAppDetailData.appId, mShieldJobs).create();
        mSelectJobFragment.show(getSupportFragmentManager(), "");
    }

    private void addDepartment(boolean includeChildren) {
        ArrayList<SelectDepartment> mShieldDepartments = new ArrayList<>();
        if (!CollectionUtil.isEmpty(mCurrentAppRole.mDepartments)) {
            mShieldDepartments.addAll(mCurrentAppRole.mDepartments);
        }
        //添加全组织成员
        SelectDepartment defaultAllGroupDepartment = WorkSheetControlUtils.createDefaultAllGroupDepartment(mAppDetailData.projectId);

        if (mCurrentAppRole.isAllOrgSelected() && !mShieldDepartments.contains(defaultAllGroupDepartment)) {
            mShieldDepartments.add(defaultAllGroupDepartment);
        }
        // Launches the department picker in tree mode when includeChildren is set, with the
        // current-department option hidden. The last flag passed is the negation of
        // isRoleIsAdminOrOwner.
        Bundler.newSelectDepartmentActivity(mAppDetailData.projectId, AppRoleMembersListActivity.class, mAppDetailData.appId, true, null, !isRoleIsAdminOrOwner())
                .mIsTreeSelectMode(includeChildren)
                .mHideSelectCurrentDepartment(true)
                .start(this);
    }

    public boolean isAdminOrOwner() {
        // True only when the app detail exists and permissionType is 100 or 200.
        return mAppDetailData != null && (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200);
    }

    public boolean isRoleIsAdminOrOwner() {
        // When OemTypeEnumBiz.isPrivate() is true, this always returns true. Otherwise it is true
        // only for role types 100 and 200.
        if (OemTypeEnumBiz.isPrivate()) {
            return true;
        }
        return mCurrentAppRole != null && (mCurrentAppRole.roleType == 100 || mCurrentAppRole.roleType == 200);
    }

    @Subscribe
    public void onDepartSelected(EventDepartSelected event) {
        // Picks are checked against the list that matches their mode. Flat picks are compared with
        // mDepartments and include-children picks with mDepartmentTrees, so one department can sit
        // in both lists.
        if (!event.check(getClass(), mAppDetailData.appId)) {
            return;
        }
        //移除已存在的
        if (event.mDepartments != null) {
            Iterator<SelectDepartment> iterator = event.mDepartments.iterator();
            while (iterator.hasNext()) {
                SelectDepartment dep = iterator.next();
                if (!event.mIsIncludeChildren) {
                    if (!CollectionUtil.isEmpty(mCurrentAppRole.mDepartments)) {
                        for (SelectDepartment currentDepartment : mCurrentAppRole.mDepartments) {
                            if (dep.departmentId.equals(currentDepartment.departmentId)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                } else {
                    if (!CollectionUtil.isEmpty(mCurrentAppRole.mDepartmentTrees)) {
                        for (SelectDepartment currentDepartment : mCurrentAppRole.mDepartmentTrees) {
                            if (dep.departmentId.equals(currentDepartment.departmentId)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
            //提交
            mPresenter.addRoleDepartments(mAppDetailData.appId, mCurrentAppRole.roleId, event.mDepartments, mAppDetailData.projectId, event.mIsIncludeChildren);
        }
    }

    @Subscribe
    public void onJobSelected(EventSlectJobs event) {
        // Ignores foreign events, drops jobs whose job_id the role already holds, then submits the
        // rest.
        if (!event.check(getClass(), mAppDetailData.appId)) {
            return;
        }
        //移除已存在的
        if (event.mJobs != null) {
            Iterator<CompanyJob> iterator = event.mJobs.iterator();
            while (iterator.hasNext()) {
                CompanyJob job = iterator.next();
                if (!CollectionUtil.isEmpty(mCurrentAppRole.mJobs)) {
                    for (CompanyJob currentJob : mCurrentAppRole.mJobs) {
                        if (job.job_id.equals(currentJob.job_id)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            //提交
            mPresenter.addJobs(mAppDetailData.appId, mCurrentAppRole.roleId, event.mJobs);
        }
    }

    @Override
    public void addJobsSuccess(ArrayList<CompanyJob> event) {
        // Appends the confirmed jobs, creating the list on first use, then refreshes and posts
        // EventAddRoleMembers.
        if (mCurrentAppRole.mJobs == null) {
            mCurrentAppRole.mJobs = new ArrayList<>();
        }
        mCurrentAppRole.mJobs.addAll(event);
        refreshEmpty();
        mAdapter.refreshDataList();
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppDetailData.appId, mCurrentAppRole));
        refreshTitle();
    }

    @Override
    public void addProjectRoles(ArrayList<ProjectRole> event) {
        // Appends the confirmed project roles, creating the list on first use, then refreshes and
        // posts EventAddRoleMembers.
        if (mCurrentAppRole.mProjectRoles == null) {
            mCurrentAppRole.mProjectRoles = new ArrayList<>();
        }
        mCurrentAppRole.mProjectRoles.addAll(event);
        refreshEmpty();
        mAdapter.refreshDataList();
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppDetailData.appId, mCurrentAppRole));
        refreshTitle();
    }

    @Override
    public void addRoleDepartmentsSuccess(ArrayList<SelectDepartment> event, boolean finalIsSelectAll, boolean includeChildrenDepartment) {
        // Creates both department lists on first use, so either can receive the result.
        if (mCurrentAppRole.mDepartments == null) {
            mCurrentAppRole.mDepartments = new ArrayList<>();
        }
        if (mCurrentAppRole.mDepartmentTrees == null) {
            mCurrentAppRole.mDepartmentTrees = new ArrayList<>();
        }
        // A select-all result sets mOrgId to the project id, the value that
        // changeDepartmentRoleSuccess and removeRoleDepartmentSuccess clear.
        if (finalIsSelectAll) {
            mCurrentAppRole.mOrgId = getProjectId();
        }
        // includeChildrenDepartment selects mDepartmentTrees over mDepartments, mirroring the
        // check in onDepartSelected.
        if (includeChildrenDepartment) {
            mCurrentAppRole.mDepartmentTrees.addAll(event);
        } else {
            mCurrentAppRole.mDepartments.addAll(event);
        }
        refreshEmpty();
        mAdapter.refreshDataList();
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppDetailData.appId, mCurrentAppRole));
        refreshTitle();
    }

    private void addMember() {
        // Opens the contact picker in mode 12, tagged ADD_MEMBER. For role types 100 and 50,
        // members of mOtherAppRole are hidden as well; other types hide only this role's users.
        if (mCurrentAppRole.roleType == 100) {
            ArrayList<Contact> shieldItemList = new ArrayList<Contact>();
            if (mCurrentAppRole.users != null) {
                shieldItemList.addAll(mCurrentAppRole.users);
            }
            if (mOtherAppRole != null && mOtherAppRole.users != null) {
                shieldItemList.addAll(mOtherAppRole.users);
            }
            Bundler.addressBookSelectActivity(12, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(shieldItemList)
                    .mKnowledgeCompanyId(mAppDetailData.projectId)
                    .start(this);
        } else if (mCurrentAppRole.roleType == 50) {
            ArrayList<Contact> shieldItemList = new ArrayList<Contact>();
            if (mCurrentAppRole.users != null) {
                shieldItemList.addAll(mCurrentAppRole.users);
            }
            if (mOtherAppRole != null && mOtherAppRole.users != null) {
                shieldItemList.addAll(mOtherAppRole.users);
            }
            Bundler.addressBookSelectActivity(12, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(shieldItemList)
                    .mKnowledgeCompanyId(mAppDetailData.projectId)
                    .start(this);
        } else {
            ArrayList<Contact> shieldItemList = new ArrayList<Contact>();
            if (mCurrentAppRole.users != null) {
                shieldItemList.addAll(mCurrentAppRole.users);
            }
            Bundler.addressBookSelectActivity(12, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(shieldItemList)
                    .mKnowledgeCompanyId(mAppDetailData.projectId)
                    .start(this);
        }
    }

    public boolean isExpireProject() {
        boolean isExpire = false;
        // True only once the company setting has loaded and its companyStatus is 3 or 1.
        if (mCompanySetting != null && (mCompanySetting.companyStatus == 3 || mCompanySetting.companyStatus == 1)) {
            isExpire = true;
        }
        return isExpire;

    }
}
