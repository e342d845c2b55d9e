/*
 * Shows a loadable list of schedule invitations and lets the user accept or reject each one
 * through IScheduleUnconfirmedPresenter, which Dagger injects and setView initialises with the
 * clazz and id arguments. Accepting an item that has voiceRemind set triggers a contacts
 * permission request; this makes sure a reminder contact exists before the presenter checks the
 * user's phone. Rejecting opens a single-choice dialog of three reasons. After the first load, if
 * the mScheduleId argument is not in the loaded list, the user is sent to the schedule detail
 * screen instead.
 */
package com.lorbedor.presentation.ui.schedule;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleUnconfirmedAdapterItem;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleUnconfirmedView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.DateUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ScheduleUnconfirmedFragment extends BaseLoadMoreFragment<ScheduleDetailVM> implements IScheduleUnconfirmedView {

    @Inject
    IScheduleUnconfirmedPresenter mScheduleUnconfirmedPresenter;
    /**
     * Index into mRefuseItems; it is reset to 0 for each dialog, which preselects item 0 and
     * reports every selection.
     */
    private int mSelectRefuseReasonIndex = 0;
    /**
     * Reason labels shown in the reject dialog; the chosen label text, not its index, is passed to
     * rejectInvitation.
     */
    private List<String> mRefuseItems = new ArrayList<>();
    String mScheduleId;
    Class clazz;
    String id;

    /**
     * Contacts read from the device, later narrowed to only those whose name is the reminder
     * label.
     */
    private List<PhoneContact> mContactList;
    /**
     * Occurrence time derived from a suffixed mScheduleId in onLoadFinish; it stays null for a
     * plain id and is passed to the detail screen.
     */
    private String mRecurTime;
    /**
     * True until the first onLoadFinish, so the jump-to-detail check runs once per fragment
     * instance.
     */
    private boolean misFirst = true;

    @Override
    protected void initInjector() {
        // Dagger supplies the presenter and Bundler fills clazz, id and mScheduleId from the
        // fragment arguments; setView needs both, since it passes clazz and id to the presenter.
        DaggerScheduleComponent.builder().applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mScheduleUnconfirmedPresenter;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void setView() {
        super.setView();
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_conflict));
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_no_need));
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_no_reason));
        mScheduleUnconfirmedPresenter.init(clazz, id);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // Every row uses the same item type, each with a fresh callback whose positions index into
        // mList.
        return new ScheduleUnconfirmedAdapterItem(mUnconfirmedCallback());
    }

    @Override
    protected void onBeforeLoadData() {

    }

    private ScheduleUnconfirmedAdapterItem.ScheduleUnconfirmedHandleCallback mUnconfirmedCallback() {
        return new ScheduleUnconfirmedAdapterItem.ScheduleUnconfirmedHandleCallback() {
            @Override
            public void onConfirm(int position) {
                // Positions outside mList are ignored rather than causing an
                // IndexOutOfBoundsException.
                if (position < 0 || position >= mList.size())
                    return;
                mScheduleUnconfirmedPresenter.acceptInvitation(position, mList.get(position));
                // The permission request comes after the accept call, so acceptance does not wait
                // on the user's permission answer.
                if (mList.get(position).getData().voiceRemind) {
                    requestContactsPermission();
                }
            }

            @Override
            public void onRefuse(int position) {
                if (position < 0 || position >= mList.size())
                    return;
                showSingleChoiceDialog(position);
            }
        };
    }

    private void requestContactsPermission() {
        requestPermission(Manifest.permission.READ_CONTACTS)
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        // Only a granted permission leads to reading contacts; a denial just shows
                        // a message.
                        if (permission.granted) {
                            updatePhoneContact();
                        } else {
                            showMsg(R.string.mobile_remind_permission);
                        }
                    }
                });
    }

    private void updatePhoneContact() {
        mContactList = ContactUtil.getContacts(getActivity());
        // Filters the device contacts down to the ones whose name equals the reminder label and
        // gathers them into one list.
        Observable.from(mContactList)
                .compose(this.<PhoneContact>bindToDestroyEvent())
                .filter(new Func1<PhoneContact, Boolean>() {
                    @Override
                    public Boolean call(PhoneContact phoneContact) {
                        return phoneContact.name.equals(res().getString(R.string.lorbedor_remind));
                    }
                })
                .toList()
                .subscribe(new SimpleSubscriber<List<PhoneContact>>() {
                    @Override
                    public void onNext(List<PhoneContact> phoneContacts) {
                        // mContactList is refilled with only the matching contacts before the
                        // check.
                        mContactList.clear();
                        mContactList.addAll(phoneContacts);
                        // Both branches end in checkUserPhone; when checkRemindPhoneIsExit is
                        // false, a contact with the reminder label and number is saved first.
                        if (ContactUtil.checkRemindPhoneIsExit(mContactList)) {
                            mScheduleUnconfirmedPresenter.checkUserPhone();
                        } else {
                            ContactUtil.saveContact(getActivity(),
                                    res().getString(R.string.lorbedor_remind),
                                    NetConstant.SCHEDULE_REMIND_MOBILE_NUM);
                            mScheduleUnconfirmedPresenter.checkUserPhone();
                        }
                    }
                });
    }

    @Override
    public void showNoPhoneDialog() {
        new DialogBuilder(getActivity()).showPositiveButton(true)
                .showNegativeButton(false)
                .positiveText(R.string.i_know)
                .title(R.string.tips)
                .content(R.string.remind_not_bind_phone)
                .show();
    }

    private void showSingleChoiceDialog(final int position) {
        mSelectRefuseReasonIndex = 0;
        // The item is captured now so that the positive button can confirm the same invitation is
        // still at this position.
        final ScheduleDetailVM item = mList.get(position);
        new DialogBuilder(getActivity())
                .items(mRefuseItems)
                .title(R.string.schedule_invite_reject_reason_title)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        mSelectRefuseReasonIndex = which;
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // If the list changed while the dialog was open and the position no longer
                        // holds the captured item, nothing is rejected.
                        if (position >= mList.size() || !TextUtils.equals(item.getId(), mList.get(position).getId()))
                            return;
                        mScheduleUnconfirmedPresenter.rejectInvitation(position, mList.get(position), mRefuseItems.get(mSelectRefuseReasonIndex));
                    }
                })
                .show();
    }

    @Override
    public void updateItemViewShow(int position) {
        // Refreshes only the given row after the presenter reports a change to it.
        mAdapter.notifyHFItemChanged(position);
    }

    @Override
    public void onLoadFinish() {
        super.onLoadFinish();
        // Runs only on the first load, and only when a schedule id was passed in.
        if (misFirst && !TextUtils.isEmpty(mScheduleId)) {
            // a recurring schedule id carries its occurrence time after "_"
            if (mScheduleId.contains("_")) {
                // Example: "abc_xyz" leaves mScheduleId as "abc" and hands "xyz" to
                // DateUtil.getScheduleRcurTime; any parts after a second underscore are ignored.
                String[] scheduleIdParts = mScheduleId.split("_");
                mScheduleId = scheduleIdParts[0];
                String scheduleTime = scheduleIdParts[1];
                mRecurTime = DateUtil.getScheduleRcurTime(scheduleTime);
            }
            // An empty list and a list without the id both open the detail screen.
            if (mList.size() != 0) {
                boolean isData = false;
                for (ScheduleDetailVM scheduleDetailVM : mList) {
                    if (scheduleDetailVM.getId().equals(mScheduleId)) {
                        isData = true;
                        break;
                    }
                }
                if (!isData) {
                    intoScheduleDetailActivity();
                }
            } else {
                intoScheduleDetailActivity();
            }

        }
        // Cleared even when the check is skipped, so later reloads never navigate.
        misFirst = false;
    }

    private void intoScheduleDetailActivity() {
        // Skips navigation when the fragment has no Context, such as when it is not attached.
        if (getContext() != null) {
            Bundler.scheduleDetailActivity().scheduleId(mScheduleId)
                    .recurTime(mRecurTime).clazz(clazz).id(id).start(getContext());
        }
    }
}
