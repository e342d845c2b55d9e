/*
 * Shows the members of one schedule in a list and lets the user add, remove or re-invite them.
 * initInjector fills the presenter and the schedule argument, setView builds the adapter over the
 * shared mList, and initData hands the schedule to the presenter; the list stays empty until
 * showData refills mList. Row actions open a bottom sheet, pass the permission and bounds checks
 * in askDeleteMember or askReinviteMember, and may first go through the single-or-all choice
 * dialog before the presenter is called. Every handler resolves a row position against mList, so
 * mList must match what the adapter shows.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.app.common.Callback;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleThirdUser;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleMemberAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleMemberView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 已选/已邀请联系人
 * 新建/编辑日程 -> 已选联系人, 就是已邀请联系人
 * 已存在 -> 已邀请联系人
 */
@RequireBundler
public class ScheduleMemberFragment extends BaseFragmentV2 implements IScheduleMemberView {

    /**
     * Filled from the fragment arguments by Bundler.inject; initData passes it to the presenter,
     * and showData reads the title counts from it.
     */
    @Arg
    ScheduleDetailVM mScheduleDetailVM;

    @BindView(R.id.rv_fragment_schedule_member)
    RecyclerView mRecyclerView;

    /**
     * Set by the Dagger component in initInjector; setView already calls getCurUser on it, so
     * injection must come first.
     */
    @Inject
    IScheduleMemberPresenter mScheduleMemberPresenter;

    /**
     * The same instance is given to the adapter and refilled in place by showData, so positions
     * reported by the adapter index straight into it.
     */
    private List<IScheduleUser> mList = new ArrayList<>();

    private ScheduleMemberAdapter mScheduleMemberAdapter;

    /**
     * Holds only the most recent choice dialog; showRepeatSelectDialog overwrites it on each call,
     * and onSelection cancels it through this field.
     */
    private MaterialDialog mDialog;

    @Override
    protected void initInjector() {
        // Injects the presenter through the schedule component, then Bundler copies the fragment
        // arguments into the @Arg field.
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mScheduleMemberPresenter;
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        // The adapter gets the shared list plus the current user's contact id.
        mScheduleMemberAdapter = new ScheduleMemberAdapter(getActivity(),
                mList,
                mScheduleMemberPresenter.getCurUser().contactId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mScheduleMemberAdapter.setOnItemLongClickListener(mItemLongClickListener);
        mScheduleMemberAdapter.setOnItemClickListener(mItemClickListener);
        // The row's more-action button opens the remove/re-invite sheet for that row's position.
        mScheduleMemberAdapter.setOnMoreActionClickListener(new ScheduleMemberAdapter.OnMoreActionClickListener() {
            @Override
            public void onMoreActionClick(int position) {
                showDeleteMemberDialog(position);
            }
        });
        mRecyclerView.setAdapter(mScheduleMemberAdapter);
    }

    /**
     * Builds a bottom sheet for one member: its label and visible actions depend on the member's
     * type and on whether it is the current user or the creator.
     */
    private void showDeleteMemberDialog(final int position) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_schedule_member, null);
        TextView tvName = ButterKnife.findById(view, R.id.tv_name);
        TextView tvDeleteContent = ButterKnife.findById(view, R.id.tv_delete_content);
        TextView tvReInvite = ButterKnife.findById(view, R.id.tv_re_invite);
        IScheduleUser member = mList.get(position);
        tvName.setText(member.getName());
        if (member instanceof ScheduleUser) {
            ScheduleUser user = (ScheduleUser) member;
            // Comparing against the current user's contact id picks the label: exit the schedule
            // for yourself, remove from the schedule for anyone else.
            if (user.contactId.equals(mScheduleMemberPresenter.getCurUser().contactId)) {
                tvDeleteContent.setText(res().getString(R.string.menu_schedule_detail_exit));
            } else {
                tvDeleteContent.setText(res().getString(R.string.remove_from_schedule));
            }

            //只在不是创建者才显示重新邀请的操作
            if (!mScheduleMemberPresenter.isCreator(user.contactId)) {
                // A confirmStatus of 0 or 1 hides re-invite; any other value, for example 2, shows
                // both re-invite and delete.
                if (user.confirmStatus == 1 || user.confirmStatus == 0) {
                    tvReInvite.setVisibility(View.GONE);
                    tvDeleteContent.setVisibility(View.VISIBLE);
                } else {
                    tvReInvite.setVisibility(View.VISIBLE);
                    tvDeleteContent.setVisibility(View.VISIBLE);
                }
            } else {
                // The creator's row returns before show, so no sheet appears for the creator.
                return;
            }
        } else if (member instanceof ScheduleEmailUser) {
            tvReInvite.setVisibility(View.GONE);
            tvDeleteContent.setVisibility(View.VISIBLE);
        } else if (member instanceof ScheduleThirdUser) {
            tvReInvite.setVisibility(View.GONE);
            tvDeleteContent.setVisibility(View.VISIBLE);
        }

        // Both click handlers use the position captured when the sheet opened; askDeleteMember and
        // askReinviteMember recheck it against mList before use.
        RxViewUtil.clicks(tvDeleteContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                askDeleteMember(position);
                dialog.dismiss();
            }
        });

        RxViewUtil.clicks(tvReInvite).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                askReinviteMember(position);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Proceeds only when the user is creating the schedule, owns it or is a member of it, the same
     * test that decides whether the add menu is shown.
     */
    private void askDeleteMember(int position) {
        if (!mScheduleMemberPresenter.isCreatingSchedule()
                && !mScheduleMemberPresenter.isOwnerOfSchedule()
                && !mScheduleMemberPresenter.isMemberOfTheSchedule()) {
            return;
        }

        if (position < 0 || position >= mList.size()) {
            return;
        }

        // Exactly one of the three ids passed to deleteMember is non-null: contactId for app
        // users, email for email users, id for third-party users.
        IScheduleUser member = mList.get(position);

        if (member instanceof ScheduleUser) {
            ScheduleUser user = (ScheduleUser) member;
            // The creator can never be removed through this path.
            if (mScheduleMemberPresenter.isCreator(user.contactId)) {
                return;
            } else {
                deleteMember(user.contactId, null, null);
            }
        } else if (member instanceof ScheduleEmailUser) {
            ScheduleEmailUser user = (ScheduleEmailUser) member;
            deleteMember(null, user.email, null);
        } else if (member instanceof ScheduleThirdUser) {
            ScheduleThirdUser user = (ScheduleThirdUser) member;
            deleteMember(null, null, user.id);
        }
    }

    /**
     * Same permission and bounds checks as askDeleteMember; only ScheduleUser members other than
     * the creator reach reInviteMember, and other types fall through doing nothing.
     */
    private void askReinviteMember(int position) {
        if (!mScheduleMemberPresenter.isCreatingSchedule()
                && !mScheduleMemberPresenter.isOwnerOfSchedule()
                && !mScheduleMemberPresenter.isMemberOfTheSchedule()) {
            return;
        }

        if (position < 0 || position >= mList.size()) {
            return;
        }

        IScheduleUser member = mList.get(position);

        if (member instanceof ScheduleUser) {
            ScheduleUser user = (ScheduleUser) member;
            if (mScheduleMemberPresenter.isCreator(user.contactId)) {
                return;
            } else {
                reInviteMember(user.contactId);
            }
        }
    }

    @Override
    public void initData() {
        mScheduleMemberPresenter.init(mScheduleDetailVM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_member_recyclerview;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Without one of the three permissions no menu is inflated, so the add action cannot be
        // reached.
        if (mScheduleMemberPresenter.isCreatingSchedule()
                || mScheduleMemberPresenter.isOwnerOfSchedule()
                || mScheduleMemberPresenter.isMemberOfTheSchedule()) {
            inflater.inflate(R.menu.menu_schedule_invited_people, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_calendar_invited_people_add:
                // When the presenter asks for the repeat choice, opening the add-contacts page
                // waits until the user picks single or all; cancelling the dialog drops the
                // action.
                if (mScheduleMemberPresenter.isNeedShowRepeatDialog()) {
                    showRepeatSelectDialog(new Callback() {
                        @Override
                        public Object execute() {
                            sendInvitationToAddMembers();
                            return null;
                        }
                    });
                } else {
                    sendInvitationToAddMembers();
                }
                break;
        }
        // The super result is returned even for the handled add item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showRepeatSelectDialog(final Callback callback) {
        List<String> listTitle = new ArrayList<>();
        listTitle.add(getString(R.string.schedule_member_select_one_title));
        listTitle.add(getString(R.string.schedule_member_select_multiple_title));
        List<String> listContent = new ArrayList<>();
        listContent.add(getString(R.string.schedule_member_select_one_tip));
        listContent.add(getString(R.string.schedule_member_select_multiple_tip));
        mDialog = DialogUtil.showSingleChoiceDialog(getActivity(),
                getString(R.string.schedule_member_select_title),
                null,
                listTitle,
                listContent,
                0,
                new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Only which 0 clears the flag; any other index, here just 1, sets it.
                        if (which == 0) { //单次日程
                            mScheduleMemberPresenter.setIsAllCalendar(false);
                        } else { //所有日程
                            mScheduleMemberPresenter.setIsAllCalendar(true);
                        }
                        // The flag is set before the callback runs, so the presenter call made
                        // inside the callback sees the user's choice.
                        callback.execute();
                        mDialog.cancel();
                    }
                },
                new MaterialDialog.ButtonCallback() {
                     // 点击取消，不执行任何动作
                });
    }

    //------------------------------------------------------------------------------------------------
    /**
     * 为这个日程添加成员
     */
    private void sendInvitationToAddMembers() {
        mScheduleMemberPresenter.gotoAddContactsPage();
    }

    /**
     * 删除自己，或者是为这个日程删除成员
     */
    private void deleteMember(final String userId, final String emailUserId, final String thirdUserId) {
        // Deletes at once, or after the single-or-all choice when the presenter needs it; the
        // presenter decides which of the three ids to use.
        if (mScheduleMemberPresenter.isNeedShowRepeatDialog()) {
            showRepeatSelectDialog(new Callback() {
                @Override
                public Object execute() {
                    mDialog.cancel();
                    mScheduleMemberPresenter.deleteMember(userId, emailUserId, thirdUserId);
                    return null;
                }
            });
        } else {
            mScheduleMemberPresenter.deleteMember(userId, emailUserId, thirdUserId);
        }
    }


    /**
     * 给这个日程中没有回复通知的成员重新把通知发送个
     */
    private void reInviteMember(final String userId) {
        // A confirmation comes first, and only its positive button goes on, through the repeat
        // choice if needed, to the presenter.
        DialogUtil.showSimpleDialog(getActivity(), getString(R.string.schedule_member_re_invite_again), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                if (mScheduleMemberPresenter.isNeedShowRepeatDialog()) {
                    showRepeatSelectDialog(new Callback() {
                        @Override
                        public Object execute() {
                            mScheduleMemberPresenter.reInviteMember(userId);
                            return null;
                        }
                    });
                } else {
                    mScheduleMemberPresenter.reInviteMember(userId);
                }
            }
        });
    }
//------------------------------------------------------------------------------------------------

    @Override
    public void showData(List<IScheduleUser> list) {
        // Clearing before addAll means that passing mList itself would leave it empty.
        mList.clear();
        mList.addAll(list);
        mScheduleMemberAdapter.setDataList(mList);
        // The title counts come from mScheduleDetailVM, not from the list size; with 3 joined of 5
        // members, the two values 3 and 5 fill the title format.
        getActivity().setTitle(getString(R.string.schedule_member_count_percent_title, mScheduleDetailVM.getJoinMemberCount(), mScheduleDetailVM.getAllMembersCount()));
    }

    @Override
    public void gotoAddressBookSelectPage(String sourceId, String sourceName, ArrayList<Contact> mShieldContacts) {
        // Request code 3 is used while the schedule is being created and 8 otherwise; the other
        // arguments are the same in both branches.
        if (mScheduleMemberPresenter.isCreatingSchedule()) {
            Bundler.addressBookSelectActivity(3, ScheduleMemberFragment.class, "")
                    .mSourceId(sourceId)
                    .mSourceName(sourceName)
                    .mShieldContactList(mShieldContacts)
                    .start(getActivity());
        } else {
            Bundler.addressBookSelectActivity(8, ScheduleMemberFragment.class, "")
                    .mShieldContactList(mShieldContacts)
                    .mSourceId(sourceId)
                    .mSourceName(sourceName)
                    .start(getActivity());
        }

    }

    /**
     * Opens contact details only for ScheduleUser rows within bounds; email and third-party rows
     * ignore clicks.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            //点击个人信息跳转个人详情
            if (position >= 0 && position < mList.size()) {
                IScheduleUser user = mList.get(position);
                if (user instanceof ScheduleUser) {
                    Bundler.contactDetailActivity(((ScheduleUser) user).contactId)
                            .start(getActivity());
                }
            }
        }
    };

    private BaseRecyclerViewAdapter.OnItemLongClickListener mItemLongClickListener = new BaseRecyclerViewAdapter.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(View view, int position) {
        }
    };
}
