/*
 * Shared presenter logic for worksheet role screens: adding, removing and re-roling members and
 * changing the worksheet's charge account. Server calls go through WorksheetViewData and are
 * wrapped as Observables with async schedulers, dialog or error handling and destroy binding.
 * Subclasses reuse these by subscribing. Removing a member first checks how many rows that member
 * owns. If the count is above zero, a dialog offers to transfer those rows through the row-owner
 * picker or to remove the member anyway. mEntityName must be set through setEntityName before
 * those dialogs are shown for their texts to include a name.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRoleBasePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRoleView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class WorksheetRoleBasePresenter<T extends IWorksheetRoleView> extends BasePresenter<T> implements IWorksheetRoleBasePresenter {

    /**
     * Public so subclasses and callers share the same data source set by the constructor.
     */
    public WorksheetViewData mWorkSheetViewData;
    /**
     * Stays null until setEntityName is called and is substituted into the transfer dialog texts.
     */
    private String mEntityName;

    public WorksheetRoleBasePresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }


    /**
     * Decides between removal and transfer. For example, a count of 3 shows the transfer dialog,
     * while 0 removes the member immediately.
     */
    @Override
    public void getUserOwnRowCount(final String worksheetId, final Contact contact, final SummaryRole summaryRole) {
        getUserOwnRowCount(worksheetId, contact.contactId)
                .subscribe(
                        new SimpleSubscriber<Integer>() {
                            @Override
                            public void onNext(Integer count) {
                                if (count > 0) {
                                    showTransferDialog(worksheetId, summaryRole, count, contact);
                                } else {
                                    removeUser(worksheetId, contact, summaryRole);
                                }
                            }
                        }
                );
    }

    @Override
    public void setEntityName(String entityName) {
        mEntityName = entityName;
    }

    /**
     * Returns a cold Observable, so nothing is requested until the caller subscribes. The loading
     * dialog and error handling apply to that subscription.
     */
    public Observable<Integer> getUserOwnRowCount(String worksheetId, String accountId) {
        return mWorkSheetViewData.getOwnRowCount(worksheetId, accountId)
                .compose(this.<Integer>bindToDestroyEvent())
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .compose(RxUtil.<Integer>loadingDialog(mView))
                .compose(RxUtil.<Integer>error(mView));
    }

    /**
     * Chooses its texts by whether the contact is the signed-in user; contact.contactId must be
     * non-null for the comparison. Both branches offer transfer through the row-owner picker or
     * removal without transfer.
     */
    private void showTransferDialog(final String worksheetId, final SummaryRole summaryRole,
                                    final int count, final Contact contact) {
        if (contact.contactId.equals(getCurUserAccountId())) {
            new DialogBuilder(mView.context())
                    .title(mView.res().getString(R.string.exit_worksheet_confirm))
                    .content(mView.res().getString(R.string.exit_worksheet_confirm_tips, count, mEntityName, mEntityName))
                    .positiveText(R.string.associate)
                    .negativeText(R.string.exit_directly)
                    .positiveColor(mView.res().getColor(R.color.blue_lorbedor))
                    .negativeColor(mView.res().getColor(R.color.blue_lorbedor))
                    .cancelable(true)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // For the current user, the picker is started for getCurUser() rather
                            // than the contact, with WorkSheetRecordHistoryListActivity as the
                            // activity class passed along.
                            Bundler.selectWorkSheetRowOwnerActivity(getCurUser(), worksheetId, null, true, WorkSheetRecordHistoryListActivity.class, "", "")
                                    .mWaitRemoveContact(getCurUser())
                                    .start(mView.context());
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            removeUser(worksheetId, contact, summaryRole);
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            new DialogBuilder(mView.context())
                    .title(mView.res().getString(R.string.ask_associate_row_owner, contact.fullName, mEntityName))
                    .content(mView.res().getString(R.string.ask_associate_row_owner_tips, count))
                    .positiveText(R.string.associate)
                    .negativeText(R.string.remove_directly)
                    .positiveColor(mView.res().getColor(R.color.blue_lorbedor))
                    .negativeColor(mView.res().getColor(R.color.blue_lorbedor))
                    .cancelable(true)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // For another member, the picker is started for that contact with the
                            // current view's class passed along.
                            Bundler.selectWorkSheetRowOwnerActivity(contact, worksheetId, null, true, mView.getClass(), "", "")
                                    .mWaitRemoveContact(contact)
                                    .start(mView.context());
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            removeUser(worksheetId, contact, summaryRole);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Removes the contact from the role and tells the view which contact was removed once the call
     * emits.
     */
    @Override
    public void removeUser(String worksheetId, final Contact contact, SummaryRole summaryRole) {
        removeUser(worksheetId, contact.contactId, summaryRole.roleId)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.removeSuccess(contact);
                    }
                });
    }


    @Override
    public void addUsers(String worksheetId, SummaryRole summaryRole, final List<Contact> selectedContactList) {
        // Collects the ids in selection order. An empty selection yields an empty accountIds
        // string, which is still sent.
        ArrayList<String> selectedContactIds = new ArrayList<>(selectedContactList.size());
        for (Contact contact : selectedContactList) {
            selectedContactIds.add(contact.contactId);
        }
        // Turns the list's toString form into a comma-joined string. For example, [a1, b2] becomes
        // "[a1, b2]" and then "a1,b2". Any brackets or spaces inside an id are stripped as well.
        String accountIds = selectedContactIds.toString().replace("[", "").replace("]", "").replace(" ", "");
        addUserToEntityRoleBatch(worksheetId, summaryRole.roleId, accountIds)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showAddSuccess(selectedContactList);
                    }
                });
    }

    /**
     * The view is notified only when the server result is true; a false result produces no
     * callback.
     */
    @Override
    public void changeToCharger(String worksheetId, final Contact contact) {
        mWorkSheetViewData.editWorksheetChargeAccount(worksheetId, contact.contactId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean changeToNormalResult) {
                        if (changeToNormalResult) {
                            mView.changeToChargerSuccess(contact);
                        }
                    }
                });
    }

    /**
     * The request itself does not use event; event only selects the view callback after a true
     * result. 1 means admin, 2 normal and 3 notice, and any other value produces no callback.
     */
    @Override
    public void editUserRoleStatus(final int event, String worksheetId, SummaryRole summaryRole, final Contact contact) {
        mWorkSheetViewData.editUserRoleStatus(worksheetId, contact.contactId, summaryRole.roleId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            switch (event) {
                                case 1:
                                    mView.changeToAdminSuccess(contact);
                                    break;
                                case 2:
                                    mView.changeToNormalSuccess(contact);
                                    break;
                                case 3:
                                    mView.changeToNoticeSuccess(contact);
                                    break;
                            }
                        }
                    }
                });
    }


    /**
     * accountIds may hold one id or a comma-joined list. The numeric literals are passed
     * unchanged, and the caller must subscribe for the request to run.
     */
    public Observable<Boolean> addUserToEntityRoleBatch(String worksheetId, String roleId, final String accountIds) {
        return mWorkSheetViewData.addUserToEntityRoleBatch(roleId, worksheetId, 3, 1, accountIds, 0)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent());
    }

    /**
     * Parameters are reordered for the data layer, which takes worksheetId, roleId, then
     * accountId. The caller must subscribe for the removal to happen.
     */
    public Observable<Boolean> removeUser(String worksheetId, final String accountId, final String roleId) {
        return mWorkSheetViewData.removeUserRoleFromEntity(worksheetId, roleId, accountId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent());
    }
}
