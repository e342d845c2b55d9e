/*
 * Drives a worksheet members screen: listing members by status, reading the worksheet's role
 * permissions, accepting or refusing join requests and leaving the worksheet. Most operations
 * reuse the Observable helpers of WorksheetRoleBasePresenter (addUserToEntityRoleBatch,
 * removeUser, getUserOwnRowCount), which already apply async schedulers, dialog or error handling
 * and destroy binding. This class only subscribes to them and routes each result to a view
 * callback. Leaving is two-step: the member's own row count is fetched first, and only a count of
 * zero or less removes them at once; otherwise a dialog lets the user hand the rows over or exit
 * anyway.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetMembersView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class WorkSheetMembersPresenter<T extends IWorkSheetMembersView> extends WorksheetRoleBasePresenter<T> implements IWorkSheetMembersPresenter {

    /**
     * The constructor also passes this instance to super, so this field and the base class's field
     * refer to the same data source.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Stored here, but no method in this class reads it.
     */
    private final TaskViewData mTaskViewData;

    public WorkSheetMembersPresenter(WorksheetViewData workSheetViewData, TaskViewData taskViewData) {
        super(workSheetViewData);
        mWorkSheetViewData = workSheetViewData;
        mTaskViewData = taskViewData;
    }

    /**
     * Fetches the role's contacts filtered by status and hands the whole list to the view in one
     * onNext call. The numeric literals go to getPageUserDetail unchanged.
     */
    @Override
    public void getPageUserDetailNormal(String worksheetId, SummaryRole summaryRole, final int status) {
        mWorkSheetViewData.getPageUserDetail(3, worksheetId, summaryRole.roleId
                , 1000, 1, status, 0, null)
                .compose(RxUtil.<ArrayList<Contact>>applyAsySchedulers())
                .compose(RxUtil.<ArrayList<Contact>>common(mView))
                .compose(this.<ArrayList<Contact>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                    @Override
                    public void onNext(ArrayList<Contact> data) {
                        mView.renderAllApprovalMembers(data);
                    }
                });
    }

    @Override
    public void getPermission(String worksheetId) {
        // A one-element array lets the flatMap function, which can only capture final locals, pass
        // the chosen role to the subscriber. The slot stays null when the summary list has no role
        // of type 3.
        final SummaryRole[] pickedRole = new SummaryRole[1];
        mWorkSheetViewData.getEntitySummaryRole(3, worksheetId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        // These defaults are what getRolePermissions receives when no role of type
                        // 3 is found. The permission request is still made in that case.
                        String roleId = "";
                        String entityId = "";
                        int entityType = 0;
                        // Only the first role of type 3 is used
                        for (SummaryRole summaryRole : summaryRoles) {
                            if (summaryRole.roleType != 3) {
                                continue;
                            }
                            roleId = summaryRole.roleId;
                            entityId = summaryRole.entityId;
                            entityType = summaryRole.entityType;
                            // The role is changed in place before it is stored, so the view gets
                            // the version that includes the default permissions.
                            summaryRole.addDefaultPermission();
                            // The view receives it on the subscriber's thread in onNext.
                            pickedRole[0] = summaryRole;
                            break;
                        }
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, entityType);
                    }
                })
                .compose(RxUtil.<ArrayList<Integer>>applyAsySchedulers())
                .compose(RxUtil.<ArrayList<Integer>>loadingDialog(mView))
                .compose(RxUtil.<ArrayList<Integer>>error(mView))
                .compose(this.<ArrayList<Integer>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> roleIds) {
                        // If no type-3 role matched, only the permissions are delivered and
                        // loadSummaryRole is skipped.
                        if (pickedRole[0] != null) {
                            mView.loadSummaryRole(pickedRole[0]);
                        }
                        mView.loadRolePermissions(roleIds);
                    }
                });
    }

    /**
     * Adds the contact to the given role as a batch of one id. It differs from agreeMemberToAdmin
     * only in the view callback that reports success.
     */
    @Override
    public void agreeMemberToNormal(String worksheetId, SummaryRole summaryRole, final Contact contact) {
        addUserToEntityRoleBatch(worksheetId, summaryRole.roleId, contact.contactId)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.agreeMemberSuceess(contact);
                    }
                });
    }

    @Override
    public void agreeMemberToAdmin(String worksheetId, SummaryRole summaryRole, final Contact contact) {
        addUserToEntityRoleBatch(worksheetId, summaryRole.roleId, contact.contactId)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.agreeMemberAdminSuceess(contact);
                    }
                });
    }

    /**
     * Reports success whenever the call emits, passing true without reading the emitted isSuccess
     * value.
     */
    @Override
    public void refuseJoinWorksheet(String workSheetId, final Contact contact) {
        mWorkSheetViewData.refuseJoinWorksheet(workSheetId, contact.contactId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mView.refuseJoinWorksheetResult(true, contact);
                    }
                });
    }

    /**
     * Checks how many rows the contact owns before leaving. For example, a count of 0 exits
     * straight away, while a count of 4 opens the transfer dialog showing 4.
     */
    @Override
    public void exitWorksheet(final String worksheetId, final Contact contact, final SummaryRole summaryRole) {
        getUserOwnRowCount(worksheetId, contact.contactId)
                .subscribe(
                        new SimpleSubscriber<Integer>() {
                            @Override
                            public void onNext(Integer count) {
                                if (count <= 0) {
                                    exitWorksheet(worksheetId, contact.contactId, summaryRole.roleId);
                                } else {
                                    showExitTransferDialog(worksheetId, contact, summaryRole, count);
                                }
                            }
                        }
                );
    }

    /**
     * Removes the account from the role using the base class's removeUser Observable. The view is
     * told only when that call emits.
     */
    public void exitWorksheet(final String worksheetId, final String contactId, final String roleId) {
        removeUser(worksheetId, contactId, roleId)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.exitWorksheetSuccess();
                    }
                });
    }

    /**
     * Positive opens the row-owner picker for this contact, with the view's class as the activity
     * to return to, so the rows can be reassigned. Negative exits without a transfer. The tips
     * text is formatted with the count and two empty strings.
     */
    private void showExitTransferDialog(final String worksheetId, final Contact contact, final SummaryRole summaryRole, Integer count) {

        new DialogBuilder(mView.context())
                .title(getString(R.string.exit_worksheet_confirm))
                .content(mView.res().getString(R.string.exit_worksheet_confirm_tips, count, "", ""))
                .positiveText(R.string.associate)
                .negativeText(R.string.exit_directly)
                .positiveColor(mView.res().getColor(R.color.blue_lorbedor))
                .negativeColor(mView.res().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Bundler.selectWorkSheetRowOwnerActivity(contact, worksheetId, "", true, mView.getClass(), "", "")
                                .mWaitRemoveContact(contact)
                                .start(mView.context());
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        exitWorksheet(worksheetId, contact.contactId, summaryRole.roleId);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
