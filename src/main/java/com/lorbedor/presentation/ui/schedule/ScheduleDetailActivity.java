/*
 * Shows one schedule and forwards each user action to the injected detail presenter, which calls
 * back through the IScheduleDetailView methods to fill the views. The extras filled by
 * Bundler.inject are given to the presenter in bindPresenter, and loading starts in initData. The
 * comments list is a ScheduleCommentsFragment that is added once, on the first updatePageShow. The
 * page listens on the event bus for the comment count and for category picks. A category pick
 * counts only while a pick started from this page is pending.
 */
package com.lorbedor.presentation.ui.schedule;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.common.Callback;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentCount;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDetailView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * One schedule: time, address, description, category, members, reminder and attachments, the
 * invitation to accept or refuse, and its comments below. Its creator may edit, share, make it
 * private or delete it; a member may leave it.
 */
public class ScheduleDetailActivity extends BaseActivityV2 implements IScheduleDetailView {

    /**
     * These fields are filled by Bundler.inject and handed to the presenter's init in
     * bindPresenter; scheduleId also keys the files page.
     */
    ScheduleDetailVM scheduleDetailVM;
    String scheduleId;
    String recurTime;
    Class clazz;
    String id;

    @Inject
    IScheduleDetailPresenter mScheduleDetailPresenter;

    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvAddress;
    private TextView mTvDescription;
    private TextView mTvCategory;
    private TextView mTvMembers;
    private TextView mTvRemind;
    private TextView mTvFiles;
    private TextView mTvCommentCount;
    private View mLlInvitation;
    private TextView mTvAccept;
    private TextView mTvRefuse;
    private CheckBox mCbPrivate;
    private CheckBox mCbVoiceRemind;
    /**
     * Guards the fragment transaction, so later calls to updatePageShow do not replace the
     * comments fragment with a new one.
     */
    private boolean mCommentsAdded;
    /** Set while the category picker opened from this page is showing. */
    private boolean mPickingCategory;

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The presenter receives its ids here, at bind time, rather than in initInjector.
        mScheduleDetailPresenter.init(scheduleDetailVM, scheduleId, recurTime, clazz, id);
        return mScheduleDetailPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_detail;
    }

    @Override
    protected void setView() {
        setTitle(R.string.schedule_detail);
        mTvName = (TextView) findViewById(R.id.tv_schedule_name);
        mTvTime = (TextView) findViewById(R.id.tv_schedule_time);
        mTvAddress = (TextView) findViewById(R.id.tv_schedule_address);
        mTvDescription = (TextView) findViewById(R.id.tv_schedule_description);
        mTvCategory = (TextView) findViewById(R.id.tv_schedule_category);
        mTvMembers = (TextView) findViewById(R.id.tv_schedule_members);
        mTvRemind = (TextView) findViewById(R.id.tv_schedule_remind);
        mTvFiles = (TextView) findViewById(R.id.tv_schedule_files);
        mTvCommentCount = (TextView) findViewById(R.id.tv_schedule_comment_count);
        mLlInvitation = findViewById(R.id.ll_schedule_invitation);
        mTvAccept = (TextView) findViewById(R.id.tv_schedule_accept);
        mTvRefuse = (TextView) findViewById(R.id.tv_schedule_refuse);
        mCbPrivate = (CheckBox) findViewById(R.id.cb_schedule_private);
        mCbVoiceRemind = (CheckBox) findViewById(R.id.cb_schedule_voice_remind);

        mTvMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleDetailPresenter.gotoScheduleMembersPage();
            }
        });
        mTvFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleDetailPresenter.gotoScheduleFilesPage();
            }
        });
        mTvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is raised before the picker starts, so onCategorySelected accepts the
                // result that comes back.
                mPickingCategory = true;
                Bundler.scheduleCategorySelectActivity().selectedCategory(mScheduleDetailPresenter.getScheduleCategory())
                        .start(ScheduleDetailActivity.this);
            }
        });
        mTvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemindDialog();
            }
        });
        mTvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count label also opens commenting through the fragment in the comments
                // container. Nothing happens until that fragment has been added.
                Fragment comments = getSupportFragmentManager().findFragmentById(R.id.fl_schedule_comments);
                if (comments instanceof ScheduleCommentsFragment) {
                    ((ScheduleCommentsFragment) comments).comment();
                }
            }
        });
        mTvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleDetailPresenter.acceptInvitation();
            }
        });
        mTvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askRefuseReason();
            }
        });
    }

    @Override
    protected void initData() {
        mScheduleDetailPresenter.loadData();
    }

    private void askRefuseReason() {
        new MaterialDialog.Builder(this)
                .title(R.string.schedule_refuse_reason)
                .input(getString(R.string.schedule_refuse_reason), "", true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The dialog accepts empty input (the third argument is true), and a null
                        // input is sent as an empty reason.
                        mScheduleDetailPresenter.rejectInvitation(input == null ? "" : input.toString());
                    }
                })
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Edit and share are shown to an owner or a member, delete only to the owner, and exit
        // only to a member who is not the owner. This runs again each time updateMenuShow
        // invalidates the menu.
        boolean owner = mScheduleDetailPresenter.isOwnerOfTheSchedule();
        boolean member = mScheduleDetailPresenter.isMemberOfTheSchedule();
        menu.findItem(R.id.menu_schedule_detail_edit).setVisible(owner || member);
        menu.findItem(R.id.menu_schedule_detail_delete).setVisible(owner);
        menu.findItem(R.id.menu_schedule_detail_exit).setVisible(member && !owner);
        menu.findItem(R.id.menu_schedule_detail_share).setVisible(owner || member);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_schedule_detail_edit) {
            mScheduleDetailPresenter.gotoScheduleEditPage();
            return true;
        } else if (itemId == R.id.menu_schedule_detail_delete) {
            mScheduleDetailPresenter.confirmDeleteSchedule();
            return true;
        } else if (itemId == R.id.menu_schedule_detail_exit) {
            mScheduleDetailPresenter.confirmExitSchedule();
            return true;
        } else if (itemId == R.id.menu_schedule_detail_share) {
            mScheduleDetailPresenter.startShare();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updatePageShow(ScheduleDetailVM vm) {
        mTvName.setText(vm.getTitle());
        mTvTime.setText(ScheduleBiz.getTimeDisplayText(vm.getStartTime(), vm.getEndTime(), vm.isAllDay()));
        mTvAddress.setText(vm.getAddress());
        mTvAddress.setVisibility(TextUtils.isEmpty(vm.getAddress()) ? View.GONE : View.VISIBLE);
        mTvDescription.setText(vm.getDes());
        // vm.getData() is read without a null check here, so the presenter must pass a view model
        // whose data is set.
        mTvCategory.setText(vm.getData().categoryName);
        mTvRemind.setText(mScheduleDetailPresenter.getRemindText());
        mTvFiles.setText(getString(R.string.schedule_file_count, mScheduleDetailPresenter.getAttachmentCount()));
        // The accept and refuse row is visible only while the invitation is unconfirmed.
        mLlInvitation.setVisibility(vm.isUnconfirmed() ? View.VISIBLE : View.GONE);
        updatePageEnabled(mScheduleDetailPresenter.isOwnerOfTheSchedule() || mScheduleDetailPresenter.isMemberOfTheSchedule());
        // The joined members go to the fragment only when the creator account is known; otherwise
        // it gets an empty list. commitAllowingStateLoss lets the transaction run even after the
        // state has been saved.
        if (!mCommentsAdded) {
            mCommentsAdded = true;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_schedule_comments, Bundler.scheduleCommentsFragment(vm.getId(), vm.getRecurTime(), vm,
                            vm.getData().createAccount == null ? new ArrayList<Contact>()
                                    : vm.getJoinMembersToTask(mScheduleDetailPresenter.getCurUser())).create())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void updatePageEnabled(boolean isEnabled) {
        // Only category, reminder and voice reminder are disabled; members, files and comments
        // stay usable.
        mTvCategory.setEnabled(isEnabled);
        mTvRemind.setEnabled(isEnabled);
        mCbVoiceRemind.setEnabled(isEnabled);
    }

    @Override
    public void gotoScheduleEditPage(ScheduleDetailVM vm) {
        // Type 1 opens the form in edit mode, tagged with this class and the schedule id.
        Bundler.scheduleCreateOrEditActivity(1, ScheduleDetailActivity.class, vm.getId()).mScheduleDetail(vm).start(this);
    }

    @Override
    public void share(String title, String desc, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, desc + "\n" + content);
        startActivity(Intent.createChooser(intent, title));
    }

    @Override
    public void showScheduleNotExist() {
        showMsg(R.string.schedule_not_exist);
        finish();
    }

    @Override
    public void showOtherPrivatePage() {
        showMsg(R.string.schedule_not_visible_when_private);
        finish();
    }

    @Override
    public void renderCount(ScheduleCommentCount result) {
        // A null result shows a count of 0.
        mTvCommentCount.setText(getString(R.string.schedule_comment_count, result == null ? 0 : result.count));
    }

    @Override
    public void gotoScheduleFiles(ArrayList<ScheduleFile> result) {
        // The files page gets the title as it is currently shown.
        Bundler.scheduleFileActivity(result, scheduleId, mTvName.getText().toString()).start(this);
    }

    @Override
    public void updateParticipantPeopleCount(ScheduleDetailVM vm) {
        mTvMembers.setText(getString(R.string.schedule_member_count, vm.getJoinMemberCount()));
    }

    @Override
    public void updatePrivateShow(boolean isOwner, boolean isPrivate, boolean isShowShare) {
        // The listener is removed before setChecked, so restoring the stored value does not call
        // updatePrivate. It is attached again afterwards.
        mCbPrivate.setOnCheckedChangeListener(null);
        mCbPrivate.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        mCbPrivate.setChecked(isPrivate);
        mCbPrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mScheduleDetailPresenter.updatePrivate(isChecked);
            }
        });
    }

    /**
     * The callback runs after the choice between this occurrence and the whole series was given
     * to the presenter.
     */
    @Override
    public void showRepeatSelectDialog(final Callback callback) {
        new MaterialDialog.Builder(this)
                .title(R.string.schedule_member_select_title)
                .items(getString(R.string.schedule_member_select_one_title), getString(R.string.schedule_member_select_multiple_title))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Row 0 means this occurrence only and row 1 the whole series. The mode is
                        // set before the callback runs, so the callback already sees it.
                        mScheduleDetailPresenter.selectRepeatMode(which == 0 ? ScheduleDetailPresenter.REPEAT_THIS : ScheduleDetailPresenter.REPEAT_ALL);
                        callback.execute();
                    }
                }).show();
    }

    @Override
    public void gotoScheduleMembersPage(ScheduleDetailVM vm) {
        Bundler.scheduleMemberActivity(vm).start(this);
    }

    @Override
    public void exit(String id) {
        // Closes the page; the id is not read.
        finish();
    }

    @Override
    public void delete(String id) {
        finish();
    }

    @Override
    public void updateMenuShow() {
        invalidateOptionsMenu();
    }

    @Override
    public void openVoiceRemind() {
        // Turning on the voice reminder first goes through the presenter's phone check.
        mScheduleDetailPresenter.checkUserPhone();
    }

    @Override
    public void updateMobileRemindShow() {
        ScheduleDetailVM vm = mScheduleDetailPresenter.getScheduleDetailVM();
        // The same detach-and-reattach pattern as the privacy box. The box is checked only when
        // the data exists and its voiceRemind is true.
        mCbVoiceRemind.setOnCheckedChangeListener(null);
        mCbVoiceRemind.setChecked(vm != null && vm.getData() != null && vm.getData().voiceRemind);
        mCbVoiceRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mScheduleDetailPresenter.updateMobileRemind(isChecked);
            }
        });
    }

    @Override
    public void showNoPhoneDialog() {
        showMsg(R.string.schedule_no_phone);
    }

    @Override
    public void updateTitleBarColor(int color) {
        if (mToolbar != null) {
            // mToolbar may be null. The schedule colour and the default schedule colour from
            // resources both go to ScheduleBiz.getColor.
            mToolbar.setBackgroundColor(ScheduleBiz.getColor(color, getResources().getColor(R.color.cooperation_schedule)));
        }
    }

    @Override
    public void setCategoryShow(boolean show) {
        mTvCategory.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showShareClosedOfCreatorDialog(String title, String url, String customId) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(R.string.schedule_share_closed_open)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        // Only the positive button switches sharing; cancel just closes the
                        // dialog.
                        mScheduleDetailPresenter.updateShareSwitch();
                    }
                }).show();
    }

    /**
     * Reminders: none, 15 minutes, 1 hour or 1 day before; the choice is saved at once.
     */
    @Override
    public void showRemindDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.schedule_remind_setting)
                .items(R.array.schedule_remind_choices)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Uses the form page's REMIND_CHOICES, so both pages read the same rows of
                        // schedule_remind_choices. The time is passed before the type.
                        int[] choice = ScheduleCreateOrEditActivity.REMIND_CHOICES[which];
                        mScheduleDetailPresenter.updateScheduleRemindRemote(choice[1], choice[0]);
                    }
                }).show();
    }

    @Override
    public void showShareClosedOfMemberDialog(String title, String content) {
        new MaterialDialog.Builder(this).title(title).content(content).positiveText(R.string.confirm).show();
    }

    @Subscribe
    public void onCommentCount(EventScheduleCommentCount event) {
        // The count comes straight from the event and overwrites whatever renderCount showed.
        mTvCommentCount.setText(getString(R.string.schedule_comment_count, event.count));
    }

    @Subscribe
    public void onCategorySelected(ScheduleSelectCategoryEvent event) {
        // A pick must be pending from this page, so category events meant for another page are
        // ignored. The flag is cleared once the pick is used, so a second event is ignored too.
        if (mPickingCategory && event != null && event.mScheduleCategoryVM != null) {
            mPickingCategory = false;
            mScheduleDetailPresenter.updateScheduleCategoryRemote(event.mScheduleCategoryVM.getData().categoryId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this page clears any pending pick, so a category event that arrives later
        // no longer counts.
        mPickingCategory = false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super so the bus drops this activity as it is destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
