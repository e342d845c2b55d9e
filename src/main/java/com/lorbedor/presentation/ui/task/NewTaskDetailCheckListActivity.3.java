/*
 * Task detail screen that wires each view's click to navigation or to a presenter call, and keeps
 * the loaded task, its custom controls and its attachment list as shared state. Clicks go through
 * RxViewUtil subscriptions set up in initClick, so every view field must be bound before that
 * runs. Long presses on custom controls open small item dialogs for copying, calling or mailing a
 * value. Relevance controls store a JSON array in their value, which the delete sheet parses and
 * sends back through the presenter. Approval relevances open a React Native page only after the
 * cached company list and the HR app install and version checks pass.
 */
package com.lorbedor.presentation.ui.task;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.rn.CheckMdhrInstallDialog;
import com.lorbedor.presentation.util.rn.CheckMdhrVrersionDialog;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.functions.Action1;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Injected presenter. It supplies the current task and the permission checks (edit
     * attachments, entrust, add sub task) and performs every server update started from this
     * screen.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    DrawableBoundsTextView mTvTitle;
    LinearLayout mLlTaskAttachment;
    View mVEditorCover;
    RecyclerView mRvCustomControl;
    Button mBtnPermissionApply;
    TextView mTvStart;
    RelativeLayout mRlTaskStatus;
    TextView mTvPlanStartTime;
    TextView mTvPlanEndTime;

    TextView mTvFinishTime;

    RelativeLayout mRlComment;
    DrawableBoundsTextView mTvTopicCount;

    RelativeLayout mRlChargeUser;
    FrameLayout mFlMembers;

    LinearLayout mLlSubTask;
    WrapLayout mLlProject;
    LinearLayout mLlTag;
    RelativeLayout mRlSourceType;
    TextView mTvTaskStatusHint;

    RelativeLayout mRlCustomControlDropDown;

    ImageView mIvCustomControlExpend;

    /**
     * Task id passed to every screen started from here; it is also part of the preference key that
     * stores the control-list expand state.
     */
    String mTaskId;
    String mClass;
    private Task mTask;
    /**
     * Custom controls of the task, indexed by the controlPos given to
     * showDelectRelevanceBottomSheet; a relevance control's value holds a JSON array of
     * RelevanceControl.
     */
    private List<TaskCustomControl> mTaskCustomControls;

    /**
     * Toggled by the drop-down row. True hides the control list, so the name reads opposite to the
     * visible state.
     */
    private boolean isControlExpend;

    /**
     * Attachment list handed to the upload screen; renderMoreAttachments replaces it with the full
     * list fetched by the presenter.
     */
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    /**
     * Compared against 4 on the attachment row click to decide whether the cached list is enough
     * or the full list must be fetched first.
     */
    private int mTaskAttachmentCount;
    /**
     * Reset to false on both paths that open the attachment screen for the task's own attachments.
     */
    private boolean mIsControlAttachment;

    /**
     * Record which control and which relevance entry the delete sheet was last opened for.
     */
    private int mUpdateControlPos;
    private int mUpdateRelevancePos;


    /**
     * Item dialog with no buttons. Only index 0 of the copy_action array copies the value and
     * shows a toast; any other item just closes the dialog.
     */
    private void otherControlCopyAction(final String value) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.copy_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Any index other than 0 does nothing.
                        if (which == 0) {
                            AppUtil.copy(value);
                            showMsg(R.string.copy_result);
                        }
                    }
                })
                .show();
    }

    /**
     * Index 0 dials control.value and index 1 copies it. Other indexes fall through the switch
     * without action.
     */
    private void phoneLongClickAction(final TaskCustomControl control) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.phone_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                AppOpenUtil.call(NewTaskDetailCheckListActivity.this, control.value);
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(R.string.copy_result);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Index 0 opens a mail composer with control.value as the only recipient and an empty subject;
     * index 1 copies the address.
     */
    private void emilLongClickAction(final TaskCustomControl control) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.email_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                AppOpenUtil.sendMail(NewTaskDetailCheckListActivity.this, new String[]{control.value}, "");
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(R.string.copy_result);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Subscribes one click handler per view. Each handler only forwards to a method or the
     * presenter, so the behavior lives in those targets.
     */
    private void initClick() {
        RxViewUtil.clicks(mTvTaskStatusHint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                updateActualStartTime();
            }
        });

        RxViewUtil.clicks(mTvStart).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startTaskNow();
            }
        });

        RxViewUtil.clicks(mRlTaskStatus).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChangeTaskStatusDialog();
            }
        });

        RxViewUtil.clicks(mTvPlanStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                choosePlanStartTime();
            }
        });

        RxViewUtil.clicks(mTvPlanEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                choosePlanEndDate();
            }
        });
        RxViewUtil.clicks(mTvTopicCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                scrollToCommentArea();
            }
        });

        RxViewUtil.clicks(mLlTaskAttachment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //跳转到九宫格附件列表
                if (mTaskAttachmentCount < 4) {
                    mIsControlAttachment = false;
                    Bundler.attachmentUploadActivity(true, true)
                            .mUploadedList(mTaskAttachments)
                            .mCanEdit(mPresenter.canEditAttachments())
                            .mTaskId(mTaskId)
                            .mClass(NewTaskDetailCheckListActivity.class)
                            .mType(1)
                            .start(NewTaskDetailCheckListActivity.this);
                } else {
                    // No navigation happens here; the screen opens only when the presenter calls
                    // back with the list.
                    mPresenter.getTaskAttachments();
                }
            }
        });

        RxViewUtil.clicks(mRlSourceType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                taskSourceClick();
            }
        });

        RxViewUtil.clicks(mRlChargeUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChargerUserAction();
            }
        });

        RxViewUtil.clicks(mLlTag).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoAddTaskTagPage();
            }
        });

        RxViewUtil.clicks(mTvTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showTitleInputDialog();
            }
        });

        RxViewUtil.clicks(mVEditorCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoDescriptionEditPage();
            }
        });

        RxViewUtil.clicks(mFlMembers).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoMembersPage();
            }
        });

        RxViewUtil.clicks(mBtnPermissionApply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.apply();
            }
        });

        RxViewUtil.clicks(mRlComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The guard checks mTask, but the id and name are read from the presenter's task,
                // so both must refer to the same task.
                if (mTask != null)
                    Bundler.newSendPostActivity(3, mPresenter.getTask().task_id, null, NewTaskDetailCheckListActivity.class)
                            .mSourceName(mPresenter.getTask().task_name)
                            .mMembers(getTaskAllMembers())
                            .start(NewTaskDetailCheckListActivity.this);
            }
        });

        RxViewUtil.clicks(mLlSubTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Sub-task row and project row open the same structure screen; only the
                // mIsSubTskInto flag differs (true here, false below).
                if (mTask != null)
                    Bundler.taskStructureActivity(mPresenter.getTask())
                            .mCanEdit(mPresenter.canAddSubTask())
                            .mIsSubTskInto(true)
                            .start(NewTaskDetailCheckListActivity.this);
            }
        });

        RxViewUtil.clicks(mLlProject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same check and presenter-supplied task as the sub-task row, opening the
                // structure screen in project mode.
                if (mTask != null)
                    Bundler.taskStructureActivity(mPresenter.getTask())
                            .mCanEdit(mPresenter.canAddSubTask())
                            .mIsSubTskInto(false)
                            .start(NewTaskDetailCheckListActivity.this);
            }
        });


        RxViewUtil.clicks(mTvFinishTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                chooseCompleteTime();
            }
        });

        RxViewUtil.clicks(mRlCustomControlDropDown).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Flip the flag first, because changeControlExpend reads it to set visibility and
                // icon and to persist the new value.
                isControlExpend = !isControlExpend;
                changeControlExpend();
            }
        });
    }

    /**
     * Routes by sourceType: 1 opens a schedule, 2 a post and 3 a worksheet record. Any other value
     * does nothing. mTask is dereferenced without a null check, so it must be loaded before the
     * row is clicked.
     */
    private void taskSourceClick() {
        switch (mTask.sourceType) {
            case 1://日程任务
                // sourceId must contain "_". "sched_recur" splits into two parts. A trailing "_"
                // such as "sched_" splits into one part, because String.split drops trailing empty
                // strings, and opens the schedule without a recurrence time.
                if (!TextUtils.isEmpty(mTask.sourceId) && mTask.sourceId.contains("_")) {
                    if (mTask.sourceId.split("_").length == 2) {
                        String scheduleId = mTask.sourceId.split("_")[0];
                        String recurTime = mTask.sourceId.split("_")[1];
                        // Parses the recurrence part with seven fraction digits and a zone offset,
                        // then reformats it as "yyyy-MM-dd HH:mm:ss" for the schedule screen.
                        SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
                        try {
                            recurTime = DateUtil.getStr(sourceDateFormat.parse(recurTime), "yyyy-MM-dd HH:mm:ss");
                            Bundler.scheduleDetailActivity()
                                    .clazz(NewTaskDetailCheckListActivity.class)
                                    .id(mTaskId)
                                    .scheduleId(scheduleId)
                                    .recurTime(recurTime)
                                    .start(this);
                        } catch (Exception e) {
                            // A parse failure is only printed, and the schedule screen is not
                            // opened.
                            e.printStackTrace();
                        }

                    } else if (mTask.sourceId.split("_").length == 1) {
                        String scheduleId = mTask.sourceId.split("_")[0];
                        Bundler.scheduleDetailActivity()
                                .clazz(NewTaskDetailCheckListActivity.class)
                                .id(mTaskId)
                                .scheduleId(scheduleId)
                                .start(this);
                    }
                }
                break;
            case 2://动态
                // For sourceType 2 the whole sourceId is used as the post id.
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    Bundler.postDetailActivity(mTask.sourceId).start(this);
                }
                break;
            case 3://工作表
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    try {
                        // For worksheet sources, sourceId is JSON holding the sheet, record, app
                        // and view ids. Malformed JSON or a null result is caught and logged, and
                        // nothing opens.
                        Gson gson = new Gson();
                        WorkSheetModularIds module = gson.fromJson(mTask.sourceId, WorkSheetModularIds.class);
                        String sheetId = module.sheetId;
                        String rowId = module.recordId;
                        Bundler.workSheetRecordDetailFragmentActivity(sheetId, 1, 2)
                                .mRowId(rowId)
                                .mAppId(module.appId)
                                .mWorkSheetView(new WorkSheetView(module.viewId))
                                .start(this);
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
                break;
        }
    }

    /**
     * Builds the contact list handed to the comment page: the charge user first, then the official
     * members. Entries whose contactId is empty or equals the undefined-user id are skipped. No
     * de-duplication is done, so a charge user who is also a member appears twice. Returns an
     * empty list when mTask is null.
     */
    private ArrayList<Contact> getTaskAllMembers() {
        ArrayList<Contact> members = new ArrayList<>();
        if (mTask != null) {
            //获取负责人
            if (!mTask.charge_user.contactId.equals(getString(R.string.user_undefined_id)) && !TextUtils.isEmpty(mTask.charge_user.contactId)) {
                members.add(mTask.getTaskChargeMmeber());
            }

            //获取成员
            List<TaskMember> tmembers = mTask.getOfficialMembers();
            for (Contact contact : tmembers) {
                if (!contact.contactId.equals(getString(R.string.user_undefined_id)) && !TextUtils.isEmpty(contact.contactId)) {
                    members.add(contact);
                }
            }
        }
        return members;
    }

    /**
     * true gives GONE plus the drop_down2 icon, false gives VISIBLE plus the plain icon. The value
     * is saved under "task_control_expend" + mTaskId, so each task keeps its own state.
     */
    private void changeControlExpend() {
        mRvCustomControl.setVisibility(isControlExpend ? View.GONE : View.VISIBLE);
        mIvCustomControlExpend.setImageResource(isControlExpend ? R.drawable.btn_task_detail_drop_down2 : R.drawable.btn_task_detail_drop_down);
        util().preferenceManager().uPut("task_control_expend" + mTaskId, isControlExpend);
    }

    /**
     * The sheet is shown only if at least one option applies: entrust when the presenter allows
     * it, and view profile when the charge user's account id is non-empty and not
     * "user-undefined". Otherwise the click does nothing.
     */
    private void showChargerUserAction() {
        if (mPresenter.canEntrust() || (!mTask.charge_user_account_id.equals("user-undefined") && !TextUtils.isEmpty(mTask.charge_user_account_id))) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            if (mPresenter.canEntrust()) {
                // The string resource id doubles as the sheet item id, so the listener below
                // switches on the same R.string values.
                builder.sheet(R.string.menu_task_detail_entrust, R.string.menu_task_detail_entrust);
            }

            if (!mTask.charge_user_account_id.equals("user-undefined") && !TextUtils.isEmpty(mTask.charge_user_account_id)) {
                builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
            }

            builder.listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case R.string.menu_task_detail_entrust:
                            gotoCharUserSelectPage();
                            break;
                        case R.string.look_personal_detail:
                            Bundler.contactDetailActivity(mTask.charge_user_account_id)
                                    .start(NewTaskDetailCheckListActivity.this);
                            break;
                    }
                }
            });
            builder.show();
        }
    }

    private void startApprovalDetailActivity(RelevanceControl relevanceControl) {
        // Reads the cached company list as a JSON array; the null and size check below keeps an
        // absent or empty cache from reaching the loop.
        JSONArray projectArray = JSONArray.parseArray(util().preferenceManager().uGet("company_without_my_friends",""));
        String projectId = relevanceControl.projectId;
        // With no projectId on the relevance, falls back to the company stored as current, read
        // through CompanyVM.
        if(TextUtils.isEmpty(projectId)){
            String companyJson = util().preferenceManager().uGet("company_current","");
            if(!TextUtils.isEmpty(companyJson)){
                Company company = (Company) new Gson().fromJson(companyJson,CompanyVM.class).getData();
                projectId = company.companyId;
            }
        }
        JSONObject projetJsonObject = null;
        if(projectArray != null && projectArray.size() != 0){
            for (int i = 0 ; i < projectArray.size() ; i ++){
                JSONObject jsonObject = projectArray.getJSONObject(i);
                // Matches by substring over the whole JSON text of each entry, so the id can sit
                // in any field. The loop does not break, so when several entries match, the last
                // one wins.
                boolean isContain = jsonObject.toString().contains(projectId);
                if(isContain){
                    projetJsonObject = jsonObject;
                }
            }
        }
        // No matching company means the user cannot open this approval; a message is shown and
        // nothing is launched.
        if(projetJsonObject == null) {
            showMsg(R.string.not_permisson_to_look_examine_message);
            return;
        }
        // Builds {"props":{"id":sid,"date":ext2?},"path":"Approval/FormDetail"}. date is added
        // only when ext2 is not blank.
        JSONObject propsJsonObject = new JSONObject();
        propsJsonObject.put("id", relevanceControl.sid);
        if (!StringUtil.isBlank(relevanceControl.ext2)) {
            propsJsonObject.put("date", relevanceControl.ext2);
        }
        JSONObject initialPropsJsonObject = new JSONObject();
        initialPropsJsonObject.put("props", propsJsonObject);
        initialPropsJsonObject.put("path", "Approval/FormDetail");
        // Three outcomes: the HR app is not known, so the install dialog appears with empty
        // listeners; it is installed but below the version check, so the version dialog appears;
        // otherwise the React Native page opens. When it is known but not installed, no branch
        // runs.
        if (!LorbedorApp.getInstance().isHRAppKnown()) {
            new CheckMdhrInstallDialog(NewTaskDetailCheckListActivity.this, new CheckMdhrInstallDialog.MDHRActionListener() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegativeClick() {

                }
            });
        } else if (util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
            if (util().app().checkHrVersionBelow1200()) {
                new CheckMdhrVrersionDialog(context());
            } else {
                RNIntentUtil.newJumpToRN(context(),util(),projectId,projetJsonObject,initialPropsJsonObject);
            }
        }
    }

    /**
     * Saves both positions in the fields, parses the control's JSON value into RelevanceControl
     * entries and picks the one at relevancePos. The deleted entry's name is shown as the title
     * only while it is not already marked deleted.
     */
    private void showDelectRelevanceBottomSheet(int controlPos, int relevancePos) {
        mUpdateControlPos = controlPos;
        mUpdateRelevancePos = relevancePos;
        final TaskCustomControl taskCustomControl = mTaskCustomControls.get(controlPos);
        ArrayList<RelevanceControl> relevanceControls = new ArrayList<>();
        Gson gson = new Gson();
        relevanceControls = gson.fromJson(taskCustomControl.value, new TypeToken<java.util.List<RelevanceControl>>() {
        }.getType());

        final RelevanceControl relevanceControl = relevanceControls.get(relevancePos);
        BottomSheet.Builder builder = new BottomSheet.Builder(NewTaskDetailCheckListActivity.this);
        if (!(relevanceControl.isDeleted())) {
            builder.title(relevanceControl.name);
        }
        builder.sheet(R.string.delete_relevance, R.string.delete_relevance);
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.string.delete_relevance) {
                    // The delete request carries the entry's type, sid and sidext with isd set to
                    // true. It is serialized to JSON and sent with the whole control, and the
                    // trailing true is passed on to the presenter.
                    DeleteRelevanceData relevanceValue = new DeleteRelevanceData();
                    relevanceValue.type = relevanceControl.type;
                    relevanceValue.sid = relevanceControl.sid;
                    relevanceValue.isd = true;
                    relevanceValue.sidext = relevanceControl.sidext;
                    mPresenter.updateRelevanceControlValue(mTaskId, taskCustomControl, new Gson().toJson(relevanceValue), true);
                }
            }
        });
        builder.show();
    }

    /**
     * Maps each menu item to the type code passed to goToAssociatedControls: approval 5, project
     * 2, schedule 3, task 1. Unknown items are ignored.
     */
    private void showRelevanceBottomSheet() {
        new BottomSheet.Builder(this).title(R.string.select_relevance_type).sheet(R.menu.menu_select_relevance).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_approval:
                        goToAssociatedControls(5);
                        break;
                    case R.id.menu_project:
                        goToAssociatedControls(2);
                        break;
                    case R.id.menu_schedule:
                        goToAssociatedControls(3);
                        break;
                    case R.id.menu_task:
                        goToAssociatedControls(1);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the menu click unconsumed by this listener.
                return false;
            }
        })
                .show();
    }

    /**
     * Presenter callback after getTaskAttachments. The preview models are converted through
     * RnModelUtil and replace the cached list, then the attachment screen opens with the same
     * arguments as the direct path in initClick.
     */
    @Override
    public void renderMoreAttachments(ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> previewImageList) {
        mTaskAttachments = RnModelUtil.rn2JavaData(previewImageList);
        mIsControlAttachment = false;
        Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(mTaskAttachments)
                .mCanEdit(mPresenter.canEditAttachments())
                .mTaskId(mTaskId)
                .mClass(NewTaskDetailCheckListActivity.class)
                .mType(1)
                .start(NewTaskDetailCheckListActivity.this);
    }

    @Override
    public void previewNode(Node node) {
        // Previews the node with source type 3, the task id and the task name. mTask is
        // dereferenced directly, so it must be loaded when the presenter calls this.
        PreviewUtil.previewNodeFrom(this, node, 3, mTaskId, mTask.task_name);
    }
}
