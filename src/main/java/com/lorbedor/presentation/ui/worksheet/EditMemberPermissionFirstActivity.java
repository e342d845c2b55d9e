/*
 * Shows a role's worksheet member permissions as one joined line of text, and lets the user open a
 * second screen to edit them. Once the window is ready, the presenter is asked for the worksheet's
 * member permissions. The view methods loadSummaryRole and loadRolePermissions receive the role
 * and the granted permission ids. loadRolePermissions marks the matching sub-permissions and
 * renders the summary. mSummaryRole is the shared state: the edit button, result handling and
 * rendering all depend on it being set, and an edited role returned from the second screen
 * replaces it.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetMemberPermissionView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class EditMemberPermissionFirstActivity extends BaseActivityV2 implements
        IWorksheetMemberPermissionView {
    /**
     * These argument fields come from the intent:
     * EditMemberPermissionFirstActivityBundler.Parser.into writes mClass, mId and mWorksheetId
     * only when their keys are present.
     */
    String mId;
    Class mClass;
    String mWorksheetId;
    @Inject
    IWorksheetMemberPermissionPresenter mPresenter;

    /**
     * Request code for the second edit screen; onActivityResult matches on it to recognise that
     * screen's result.
     */
    private final int RESULT_EDIT_PERMISSION = 0;
    /**
     * Extra key under which onActivityResult reads back the edited SummaryRole.
     */
    public static String RESULT_EDIT_PERMISSION_KEY = "summaryRole";

    private SummaryRole mSummaryRole;

    TextView mTvTipsOfMemberPermission;
    TextView mTvEditPermission;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the intent-argument fields, alongside the Dagger injection above that sets
        // mPresenter.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mTvEditPermission.setVisibility(View.VISIBLE);
        // Clicks do nothing until mSummaryRole is set, because the second screen is given the role
        // to edit. The worksheet id and the role go into its intent, and its result returns under
        // request code 0.
        RxViewUtil.clicks(mTvEditPermission)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mSummaryRole != null) {
                            Intent intent = Bundler.editMemberPermissionSecondActivity(EditMemberPermissionFirstActivity.class, null, mWorksheetId, mSummaryRole).intent(EditMemberPermissionFirstActivity.this);
                            startActivityForResult(intent, RESULT_EDIT_PERMISSION);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_ws_permission_first;
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.edit_role_permissions));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the edit request replaces the role and re-renders the
        // summary; any other result keeps the current role.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_EDIT_PERMISSION) {
                mSummaryRole = data.getParcelableExtra(RESULT_EDIT_PERMISSION_KEY);
                updatePermission();
            }
        }
    }

    @Override
    public void loadSummaryRole(SummaryRole SummaryRole) {
        // Stores the role; loadRolePermissions ignores its input unless this has already run.
        mSummaryRole = SummaryRole;
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();

        // Asks the presenter for the member permissions of the worksheet given in the intent.
        mPresenter.getMemberPermission(mWorksheetId);
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> permissions) {
        // Pass one marks every sub-permission whose id is in permissions as granted and makes it
        // its type's chosen permission. If two ids of one type match, the later sub-permission in
        // the list wins. Example: permissions [303101] marks that sub-permission and sets
        // typePermissionId 303101 on its type.
        if (mSummaryRole != null) {
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                for (SubPermission subPermission : permissionType.subPermissions) {
                    if (permissions.contains(subPermission.permissionId)) {
                        subPermission.hasPermission = true;
                        permissionType.typePermissionId = subPermission.permissionId;
                        permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                    }
                }
            }

            // Types without any granted permission fall back to a default sub-permission
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                // Only types still at id 0 after pass one get a default. For typeId 302, 303 and
                // 304, the default is the sub-permission whose id is the typeId followed by 102
                // (302 gives 302102), and the inner break stops at the first match. Types with any
                // other id stay at 0.
                if (permissionType.typePermissionId == 0) {
                    switch (permissionType.typeId) {
                        case 302:
                            for (SubPermission subPermission : permissionType.subPermissions) {
                                if (subPermission.permissionId == 302102) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                        case 303:
                            for (SubPermission subPermission : permissionType.subPermissions) {
                                if (subPermission.permissionId == 303102) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                        case 304:
                            for (SubPermission subPermission : permissionType.subPermissions) {
                                if (subPermission.permissionId == 304102) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                    }
                }
            }

            updatePermission();
        }
    }

    private void updatePermission() {
        // Joins the name of each type's chosen permission id, each followed by the 、 separator.
        // subSequence then drops the final separator, so two types A and B give "A、B".
        StringBuilder sb = new StringBuilder();
        for (PermissionType permissionType : mSummaryRole.permissionTypes) {
            sb.append(PermissionType.getPermissionNameFromId(this, permissionType.typePermissionId)).append("、");
        }
        mTvTipsOfMemberPermission.setText(sb.subSequence(0, sb.length() - 1));
    }

    @Deprecated
    @Override
    public void showActionResult(Boolean aBoolean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the role reference when the activity is destroyed.
        mSummaryRole = null;
    }
}
