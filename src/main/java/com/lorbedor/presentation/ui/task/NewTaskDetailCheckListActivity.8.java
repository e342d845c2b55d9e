/*
 * Shows one task's detail screen, with its sub-task checklist and custom controls, and keeps that
 * screen in sync with edits, deletions and attachment picks that arrive as EventBus events. The
 * injected presenter owns the task and performs every server action; the activity renders what the
 * presenter reports through the view callbacks and opens menus, bottom sheets and dialogs that
 * call back into the presenter. The custom-control list, the positions mUpdateControlPos and
 * mUpdateRelevancePos, and mAddRelevanceControl are shared state: renderControls must have stored
 * the list, and the positions must point at the control being edited, before update callbacks or
 * attachment results arrive. Attachment results from any picker all go through setChooseResult,
 * which hands them to the attachment upload screen.
 */
package com.lorbedor.presentation.ui.task;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Supplies the current task, user and permission checks, and performs status, star, notify,
     * lock and checklist changes.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    /**
     * Used to match task-specific selection events, to key the stored expand state of the
     * controls, and to build the share link.
     */
    String mTaskId;
    String mClass;

    /**
     * Anchor view for every Snackbar this screen shows.
     */
    StickyNavLayout mSnl;
    /**
     * Shown only when at least one custom control exists.
     */
    FrameLayout mTabShadow1;
    RelativeLayout mRlCustomControlDropDown;

    private SubTaskAdapter mSubTaskAdapter;
    private TaskControlAdapter mControlAdapter;
    /**
     * Item list handed to TitleBottomSheet; showBottomSheet sets each item's visibility, text and
     * icon by numeric id.
     */
    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();

    private boolean isToFinish = false;
    /**
     * Cleared at the end of finishTaskClick.
     */
    private boolean mIsNotHand;
    /**
     * Entry that updateRelevanceDateValue appends when it is not deleting.
     */
    private RelevanceControl mAddRelevanceControl;
    /**
     * Task read by the finish flow for its status, sub-tasks, permission and actual start time;
     * replaced by updateActualStartTime.
     */
    private Task mTask;
    /**
     * Null until renderControls runs; the same list is given to mControlAdapter, so in-place value
     * edits show after notifyDataSetChanged.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Index of the relevance entry removed when updateRelevanceDateValue deletes.
     */
    private int mUpdateRelevancePos;
    /**
     * Picker dialog that setChooseResult dismisses once a result comes back.
     */
    private SelectFileV4Fragment selectFragment;
    /**
     * Index into mTaskCustomControls of the control whose value is rewritten by the update
     * callbacks and setChooseResult.
     */
    private int mUpdateControlPos;
    /**
     * Loaded per task from preferences in renderControls.
     */
    private boolean isControlExpend;

    /**
     * Does two independent things: refreshes the sub-task count and list when the event's task is
     * the one shown here, then clears the display data of relevance entries pointing at the
     * deleted task id.
     */
    @Override
    @Subscribe
    public void onEventTaskDeleted(EventTaskDeleted eventTaskDeleted) {
        // Only the event's task id is compared, and the rendering uses the event's task rather
        // than the presenter's.
        if (eventTaskDeleted.mTask != null && mPresenter.getTask().task_id.equals(eventTaskDeleted.mTask.task_id)) {
            //刷新任务和子任务列表
            renderSubTaskNum(eventTaskDeleted.mTask);
            renderSubTasks(eventTaskDeleted.mTask);
        }

        // Relevance cleanup iterates mTaskCustomControls, so nothing is done before the controls
        // have been rendered.
        if (null == mTaskCustomControls) return;
        //更新关联记录
        updateTaskRelevance(eventTaskDeleted.taskId);
    }

    /**
     * Controls of type 21 keep a JSON array of RelevanceControl in value; each entry whose sid
     * equals taskId keeps its sid but has its name, avatar, account and ext fields set to empty
     * strings. For example, with two entries where only the second matches, both stay in the array
     * and only the second is blanked. An empty taskId returns at once.
     */
    private void updateTaskRelevance(String taskId) {
        if (TextUtils.isEmpty(taskId)) return;
        for (TaskCustomControl bean : mTaskCustomControls) {
            if (bean.type == 21) {
                List<RelevanceControl> linkResults = new ArrayList<>();
                linkResults = new Gson().fromJson(bean.value, new TypeToken<List<RelevanceControl>>() {
                }.getType());
                for (RelevanceControl relevanceControl : linkResults) {
                    if (relevanceControl.sid.equals(taskId)) {
                        relevanceControl.sidext = "";
                        relevanceControl.accountId = "";
                        relevanceControl.fullname = "";
                        relevanceControl.avatar = "";
                        relevanceControl.name = "";
                        relevanceControl.ext1 = "";
                        relevanceControl.ext2 = "";
                        // The whole list is written back on each match, so several matches in one
                        // control all end up in the final JSON.
                        bean.value = new Gson().toJson(linkResults);
                        mControlAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // Unlike the other picker handlers, this one also requires the event to carry mTaskId.
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            setChooseResult(event.imageSelectResultEvent, null,
                    event.nodeSelectResultEvent, null, null);
        }
    }

    /**
     * An event with a fileId makes the presenter reload all data; otherwise an event aimed at this
     * class is forwarded as a link attachment.
     */
    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        if (!TextUtils.isEmpty(event.fileId)) {
            mPresenter.getData();
        } else if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, null, null, null, event);
        }
    }

    @Override
    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(event, null, null, null, null);
        }
    }

    @Override
    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, null, event, null, null);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        // Video recordings become the video entry of the selected-image list in setChooseResult.
        if (!event.check(NewTaskDetailCheckListActivity.class, null)) return;
        setChooseResult(null, null, null, event, null);
    }

    @Override
    @Subscribe
    public void onSelectLocalFileResult(FileSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, event, null, null, null);
        }
    }

    /**
     * Callers pass exactly one non-null event. The control at mUpdateControlPos must hold a JSON
     * array of TaskpreviewImagesModel, its already uploaded attachments, which are sent together
     * with the new selection to the attachment upload screen.
     */
    private void setChooseResult(ImageSelectResultEvent imageSelectResultEvent,
                                 FileSelectResultEvent fileSelectResultEvent,
                                 NodeSelectResultEvent nodeSelectResultEvent,
                                 EventVideoRecordEnd videoRecordEvent,
                                 LinkFileEvent linkFileEvent) {
        // Dismisses the picker only while its dialog is actually showing.
        if (null != selectFragment && null != selectFragment.getDialog()
                && selectFragment.getDialog().isShowing())
            selectFragment.dismiss();
        List<TaskpreviewImagesModel> previewImagesModels = new ArrayList<>();
        previewImagesModels = new Gson().fromJson(mTaskCustomControls.get(mUpdateControlPos).value,
                new TypeToken<List<TaskpreviewImagesModel>>() {
                }.getType());
        ArrayList<ImageFile> selectImage = null;
        // selectImage stays null unless images or a video were picked. With two images and a
        // recorded video it holds three entries, the video last and built with true as its third
        // argument.
        if (null != imageSelectResultEvent || null != videoRecordEvent) {
            selectImage = new ArrayList<>();
            if (null != imageSelectResultEvent)
                selectImage.addAll(imageSelectResultEvent.getSelectedImages());
            if (null != videoRecordEvent) {
                ImageFile videoInfo = new ImageFile(videoRecordEvent.filePath
                        , videoRecordEvent.duration, true);
                selectImage.add(videoInfo);
            }

        }

        // Passes this class and mTaskId, the same values the event checks above compare against,
        // along with the control id of the edited control.
        Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(RnModelUtil.rn2Java(previewImagesModels))
                .mControlId(mTaskCustomControls.get(mUpdateControlPos).controlId)
                .mTaskId(mTaskId)
                .mClass(NewTaskDetailCheckListActivity.class)
                .selectImageFiles(selectImage)
                .selectNodeList(nodeSelectResultEvent != null ? (ArrayList) nodeSelectResultEvent.mSelectedNodeList : null)
                .localPath(fileSelectResultEvent != null ? fileSelectResultEvent.getSelectedFilePath() : null)
                .linkFileTitle(linkFileEvent != null ? linkFileEvent.title : null)
                .linkFileLinkUrl(linkFileEvent != null ? linkFileEvent.linkUrl : null)
                .start(this);
    }

    /**
     * Sticky subscription, so a share result posted before this screen registered is still
     * delivered; only mType 1 opens the success dialog.
     */
    @Subscribe(sticky = true)
    @Override
    public void onShareSuccess(ShareSuccessEvent shareSuccessEvent) {
        if (shareSuccessEvent.mType == 1) {
            ShareSuccessDialog.show(shareSuccessEvent, this);
        }
    }

    @Override
    public void showCompleteMsg(int resId) {
        Snackbar.make(mSnl, resId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMsg(Throwable throwable, int resId) {
        // Shows the resource message and the throwable's message on two lines.
        Snackbar.make(mSnl, getString(resId) + "\n" + throwable.getMessage(), Snackbar
                .LENGTH_LONG).show();
    }

    @Override
    public void renderControls(List<TaskCustomControl> taskCustomControls) {
        mRlCustomControlDropDown.setVisibility(View.VISIBLE);
        isControlExpend = util().preferenceManager().uGet("task_control_expend" + mTaskId, false);
        changeControlExpend();
        Collections.sort(taskCustomControls);
        // The shadow is visible only for a non-empty list; the stored list becomes the one the
        // update callbacks index into.
        if (taskCustomControls != null) {
            if (taskCustomControls.size() != 0) {
                mTabShadow1.setVisibility(View.VISIBLE);
            } else {
                mTabShadow1.setVisibility(View.GONE);
            }
            mTaskCustomControls = taskCustomControls;
            mControlAdapter.setDataList(taskCustomControls);
            mControlAdapter.notifyDataSetChanged();
        } else {
            mTabShadow1.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateDateValue(String value) {
        mTaskCustomControls.get(mUpdateControlPos).value = value;
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateRelevanceDateValue(String value, boolean isDelete) {
        TaskCustomControl control = this.mTaskCustomControls.get(mUpdateControlPos);
        List<RelevanceControl> linkResults = new ArrayList<>();
        linkResults = new Gson().fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
        }.getType());
        if (isDelete) {
            linkResults.remove(mUpdateRelevancePos);
        } else {
            linkResults.add(mAddRelevanceControl);
        }
        mTaskCustomControls.get(mUpdateControlPos).value = new Gson().toJson(linkResults);
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateActualStartTime(Task task) {
        mTask = task;
        if (!TextUtils.isEmpty(mTask.actualStartTime) && mTask.task_status != 1) {
            mTask.task_status = 0;
        }
        updateStatus(mTask);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without a loaded task or permission no menu is inflated.
        if (mPresenter == null || mPresenter.getTask() == null || !mPresenter.hasPermission()) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.menu_new_task_detail_check_list, menu);
        menu.findItem(R.id.menu_task_finish).setVisible(mPresenter.canEditStatus());
        // Status 1 switches the finish item to the unfinish text and the finished icon.
        menu.findItem(R.id.menu_task_finish).setTitle(mPresenter.getTask().task_status == 1 ? R.string.task_dialog_unfinish : R.string.task_dialog_finish);
        menu.findItem(R.id.menu_task_finish).setIcon(mPresenter.getTask().task_status == 1 ? R.drawable.ic_task_finished_v2 : R.drawable.ic_task_finished_gray);
        // The add-checklist item is always hidden here; the same action is reachable from
        // bottom-sheet item 0.
        menu.findItem(R.id.menu_add_check_list).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case still falls through to the superclass handler.
        switch (item.getItemId()) {
            case R.id.menu_task_finish:
                finishTaskClick();
                break;
            case R.id.menu_add_check_list:
                mSubTaskAdapter.setAddSuccess(true);
                mSubTaskAdapter.notifyDataSetChanged();
                scrollInputSubTask();
                break;
            case R.id.menu_more_action:
                showBottomSheet();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves inline sub-task input mode first. A task with status 1 gets an unfinish sheet, with
     * an extra unfinish-with-sub-tasks choice when it has sub-tasks and permission 1; the sheet
     * item ids are the string resource ids, which the listener switches on.
     */
    private void finishTaskClick() {
        mSubTaskAdapter.setAddSuccess(false);
        if (mTask.task_status == 1) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this)
                    .title(R.string.task_finish_to_unfinsh_info)
                    .sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
            if (mTask.sub_tasks.size() > 0 && mTask.permission == 1) {
                builder.sheet(R.string.task_dialog_unfinish_with_sub, R.string.task_dialog_unfinish_with_sub);
            }

            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.task_dialog_unfinish:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.task_dialog_unfinish_with_sub:
                            mPresenter.toggleStatusWithSub();
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            // The current time is truncated to the minute and formatted like the actual start time
            // so the two strings compare at the same precision.
            Calendar nowcal = Calendar.getInstance();
            nowcal.set(Calendar.SECOND, 0);
            nowcal.set(Calendar.MILLISECOND, 0);
            String timeNow = DateUtil.getStr(nowcal.getTime(), "yyyy-MM-dd HH:mm");
            // When compareTime returns a positive value for the actual start time against the
            // current minute, the user must confirm before the finish flow continues; otherwise it
            // continues at once.
            if (!TextUtils.isEmpty(mTask.actualStartTime) &&
                    DateUtil.compareTime(mTask.actualStartTime, timeNow, "yyyy-MM-dd HH:mm") > 0) {
                new DialogBuilder(this)
                        .title(R.string.finished_task_when_unstart_hint_title)
                        .content(R.string.finished_task_when_unstart_hint)
                        .positiveText(R.string.finish_task)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .negativeColor(res().getColor(R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finishTaskHasSubTaks();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();
            } else {
                finishTaskHasSubTaks();
            }
        }
        // Runs as soon as the sheet or dialog is shown, not after the user has chosen.
        mIsNotHand = false;
    }

    /**
     * With sub-tasks the user chooses between finishing only this task and, when permission is 1,
     * finishing it with all sub-tasks; without sub-tasks the status is toggled directly.
     */
    private void finishTaskHasSubTaks() {
        if (mTask.sub_tasks.size() > 0) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this)
                    .sheet(R.string.finish_task, R.string.finish_task);
            if (mTask.permission == 1) {
                builder.sheet(R.string.finish_task_with_all_sub_task, R.string.finish_task_with_all_sub_task);
            }

            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.finish_task:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.finish_task_with_all_sub_task:
                            mPresenter.toggleStatusWithSub();
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            mPresenter.toggleStatus();
        }
    }

    /**
     * Works out which of the numbered items to show. isCharge is permission 1; isAdd decides item
     * 7. With permission 1 it is set only for a user who is not the charge user but is a member of
     * type 0 or 1; with permission 2 it is always true; otherwise it is set for a member of type 0
     * or 1.
     */
    private void showBottomSheet() {
        final Task task = mPresenter.getTask();
        final boolean isCharge = task.permission == 1;
        boolean isAdd = false;
        if (task.permission == 1) {
            // the person in charge of the task cannot exit it
            if (!TextUtils.equals(task.charge_user_account_id, mPresenter.getCurUser().contactId)) {
                for (TaskMember member : task.members) {
                    if (TextUtils.equals(member.contactId, mPresenter.getCurUser().contactId)
                            && (member.member_type == 0 || member.member_type == 1)) {
                        isAdd = true;
                        break;
                    }
                }
            }
        } else if (task.permission == 2) {
            // isAdd is already true here, so the loop below cannot change the result.
            isAdd = true;
            for (TaskMember member : task.members) {
                if (TextUtils.equals(member.contactId, mPresenter.getCurUser().contactId)
                        && (member.member_type == 0 || member.member_type == 1)) {
                    isAdd = true;
                    break;
                }
            }
        } else {
            for (TaskMember member : task.members) {
                if (TextUtils.equals(member.contactId, mPresenter.getCurUser().contactId)
                        && (member.member_type == 0 || member.member_type == 1)) {
                    isAdd = true;
                    break;
                }
            }
        }
        // Item ids here match the click switch below. Items 0 and 1 appear for permission 1, or
        // for permission 2 on an unlocked task, since && binds tighter than ||; item -2 appears
        // when either item 7 or 8 does.
        new TitleBottomSheet.Builder(NewTaskDetailCheckListActivity.this)
                .setSheetTitle(task.task_name)
                .setEntityList(mBottomSheetEntities)
                .setBottomSheetItemStatus(3, task.is_favorite ? R.string.menu_task_project_favorite_remove : R.string.menu_task_project_favorite_add,
                        task.is_favorite ? R.drawable.btn_star_border_yellow : R.drawable.task_detail_menu_star, true)
                .setBottomSheetItemStatus(4, task.is_notice ? R.string.menu_task_detail_notice_close : R.string.menu_task_detail_notice_open,
                        task.is_notice ? R.drawable.task_detail_menu_remind : R.drawable.ic_message_notifications_off_small, task.permission == 1 || task.permission == 2)
                .setBottomSheetItemStatus(6, task.is_lock ? R.string.task_unlock : R.string.task_lock, task.is_lock ? R.drawable.ic_task_openness2 : R.drawable.task_detail_menu_locking, task.permission == 1)
                .setBottomSheetItemStatus(5, task.permission != 0)
                .setBottomSheetItemStatus(0, task.permission == 1 || !task.is_lock && task.permission == 2)
                .setBottomSheetItemStatus(1, task.permission == 1 || !task.is_lock && task.permission == 2)
                .setBottomSheetItemStatus(8, isCharge)
                .setBottomSheetItemStatus(7, isAdd)
                .setBottomSheetItemStatus(-2, isCharge || isAdd)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int id, BottomSheetDialog dialog) {
                        // 0 opens inline sub-task input, 1 the add-checklist dialog, 2 tags, 3 to
                        // 6 star, notify, copy and lock, 7 exit, 8 delete, and 9 a QR preview of
                        // the share link built from the host, the share path and mTaskId.
                        switch (id) {
                            case 0:
                                mSubTaskAdapter.setAddSuccess(true);
                                mSubTaskAdapter.notifyDataSetChanged();
                                scrollInputSubTask();
                                break;
                            case 1:
                                showAddCheckListDialog();
                                break;
                            case 2:
                                gotoAddTaskTagPage();
                                break;
                            case 3:
                                mPresenter.toggleStar();
                                break;
                            case 4:
                                mPresenter.toggleNotify();
                                break;
                            case 5:
                                showTaskCopyDialog();
                                break;
                            case 6:
                                mPresenter.toggleLock();
                                break;
                            case 7:
                                showExitDialog();
                                break;
                            case 8:
                                showNewDeleteDialog();
                                break;
                            case 9:
                                Bundler.qRPreviewActivity(NetConstant.HOST + NetConstant.TASK_SHARE_URL + mTaskId, task.task_name, 1)
                                        .enterAnimRes(R.anim.page_scale_in).exitAnimRes(R.anim.page_scale_out)
                                        .start(NewTaskDetailCheckListActivity.this);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    private void showAddCheckListDialog() {
        // Users without checklist edit rights only get an error message.
        if (!mPresenter.canEditCheckDetailList()) {
            showMsg(R.string.error_code_30001);
            return;
        }
        new DialogBuilder(this)
                .title(R.string.add_check_list).input(R.string.add_check_list_hint,
                R.string.detail_list, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Whitespace-only input is rejected; otherwise the untrimmed text goes to
                        // the presenter with null and -1, and the list scrolls to the top.
                        if (input.toString().trim().length() == 0) {
                            showMsg(R.string.add_check_detail_warn);
                        } else {
                            mPresenter.addCheckDetail(input.toString(), null, -1);
                            addCheckDetailScrollTop();
                        }
                    }
                })
                .inputRange(0, 100)
                .show();
    }

    @Override
    public void finish() {
        // The modified-task event is posted before the activity closes, carrying the presenter's
        // current task.
        isToFinish = true;
        if (mPresenter != null && mPresenter.getTask() != null) {
            MDEventBus.getBus().post(new EventTaskModified(mPresenter.getTask()));
        }
        super.finish();
    }
}
