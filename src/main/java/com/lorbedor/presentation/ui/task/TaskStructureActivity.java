/*
 * Shows where one task sits in its hierarchy (project, folder, board stage, the chain of ancestor
 * tasks, the task itself and its sub tasks). Users with edit rights can switch into an edit mode
 * to link a folder or parent, change the stage, and add or delete sub tasks. Data comes through
 * the injected presenter: initData asks for the task, the presenter answers through refreshView,
 * and refreshView stores the Task in mTask and then runs renderData followed by toggleEditStatus.
 * Event-bus messages for refreshes, stage changes and missing permission arrive between the
 * registration in initInjector and the unregistration in onDestroy. The flags mIsEditing and
 * mIsAddSubTask are shared by every click handler, the options menu and toggleEditStatus.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskStructureParentTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskStructureSubTaskAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventProjectDetailNoPermission;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;
import com.lorbedor.presentation.ui.task.view.FullLinearLayoutManager;
import com.lorbedor.presentation.ui.task.view.ITaskStructureView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class TaskStructureActivity extends BaseActivityV2 implements ITaskStructureView {
    /**
     * Filled by the Dagger component in initInjector and handed to the base class through
     * bindPresenter; all loading, adding and deleting go through it.
     */
    @Inject
    ITaskStructurePresenter mPresenter;
    /**
     * initData passes this to the presenter before any response arrives, so it must already hold a
     * task at that point. Afterwards refreshView replaces it whole, while removeSubTask and
     * onModifyStage change it in place.
     */
    Task mTask;
    /**
     * When false, onCreateOptionsMenu inflates no menu, so edit mode can never be entered, and the
     * add-sub-task row stays hidden.
     */
    boolean mCanEdit;
    /**
     * When true, the screen scrolls the sub-task section to the top, both at the end of setView
     * and whenever the presenter calls renderIsSubtaskInto.
     */
    boolean mIsSubTskInto;

    /**
     * The view fields from here to mLlContent are assigned by TaskStructureActivity$$ViewBinder
     * during ButterKnife.bind in onCreate, and its unbinder sets them back to null.
     */
    View mIvEmpty0;
    View mIvDivider0;
    View mIvEmpty1;
    TextView mTvProjectName;
    TextView mTvProjectModify;
    LinearLayout mRlProjectRight;
    View mIvEmpty2;
    View mIvDivider1;
    View mIvDivider2;
    View mIvEmpty3;
    TextView mTvCurrentTaskName;
    RoundedImageView mIvCurrentTaskCharger;
    TextView mTvCurrentTaskModify;
    LinearLayout mRlCurrentTaskRight;
    View mIvDivider3;
    LinearLayout mLlAddChildTask;
    RecyclerView mRecyclerViewSubTask;
    TextView mTvFolderName;
    TextView mTvStage;
    LinearLayout mLlParentTask;
    TextView mTvLinkParentTask;
    LinearLayout mLlSubTask;
    TextView mTvSubTaskCount;
    RecyclerView mRecyclerViewParentTask;
    LinearLayout mLlStage;
    ImageView mIvBelongTo;
    ImageView mIvFolder;
    ImageView mIvParentTask;
    ImageView mIvCurrentTask;
    TextView mTvModifyStage;
    ScrollView mRootView;
    TextView mTvAddSubTask;
    EditText mEtSubTaskName;
    FrameLayout mTabShadow;
    LinearLayout mTopView;
    View mVDivider;
    LinearLayout mLlContent;

    /**
     * While true, taps on list rows open nothing, the folder label links a folder instead of
     * opening one, and the menu shows only a confirm icon.
     */
    private boolean mIsEditing;

    private TaskStructureSubTaskAdapter mSubTaskAdapter;
    private TaskStructureParentTaskAdapter mParentTaskAdapter;
    /**
     * Index into mTask.sub_tasks of the sub task whose deletion was requested. removeSubTask reads
     * it once the presenter reports success, so the list must not change in between.
     */
    private int mDeletePos;
    /**
     * Set after a sub-task name is submitted, so that the toggleEditStatus run by the following
     * refreshView keeps the name field open with the keyboard for the next entry. Both menu
     * actions clear it.
     */
    private boolean mIsAddSubTask;
    /**
     * Spacer that scrollSubTaskTop appends to mLlContent when the content is too short to scroll.
     */
    private LinearLayout view;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_structure;
    }

    @Override
    protected void initInjector() {
        // The order matters: the presenter is injected first, then the Bundler fields, and only
        // then is the activity registered on the bus, so events never reach a half-injected
        // instance.
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(res().getString(R.string.task_structure));

        FullLinearLayoutManager parentTaskLayoutManager = new FullLinearLayoutManager(this);
        // Both lists sit inside the ScrollView mRootView. Auto-measure is turned off and sizes are
        // not fixed, which leaves their height to FullLinearLayoutManager.
        parentTaskLayoutManager.setAutoMeasureEnabled(false);
        mRecyclerViewParentTask.setHasFixedSize(false);
        mRecyclerViewParentTask.setLayoutManager(parentTaskLayoutManager);
        mParentTaskAdapter = new TaskStructureParentTaskAdapter();
        mRecyclerViewParentTask.setAdapter(mParentTaskAdapter);
        mParentTaskAdapter.setOnTaskStructureParentTaskActionListener(new TaskStructureParentTaskAdapter.OnTaskStructureParentTaskActionListener() {
            @Override
            public void onLinkParentTask() {
                linkParentTask();
            }

            @Override
            public void onItemClick(int position) {
                // Outside edit mode, a row tap opens that ancestor's detail. The position indexes
                // mTask.ancestors, which is the same list renderData and toggleEditStatus give the
                // adapter.
                if (mIsEditing) {
                    return;
                }
                if (mTask.ancestors != null) {
                    Bundler.newTaskDetailCheckListActivity(mTask.ancestors.get(position).task_id).start(TaskStructureActivity.this);
                }
            }
        });

        FullLinearLayoutManager subTaskLayoutManager = new FullLinearLayoutManager(this);
        subTaskLayoutManager.setAutoMeasureEnabled(false);
        mRecyclerViewSubTask.setHasFixedSize(false);
        mRecyclerViewSubTask.setLayoutManager(subTaskLayoutManager);
        mSubTaskAdapter = new TaskStructureSubTaskAdapter();
        mRecyclerViewSubTask.setAdapter(mSubTaskAdapter);
        mSubTaskAdapter.setOnTaskStructuresSubTaskActionListener(new TaskStructureSubTaskAdapter.OnTaskStructureSubTaskActionListener() {
            @Override
            public void onItemClick(int position) {
                if (mIsEditing) {
                    return;
                }
                // The position indexes mTask.sub_tasks, the list renderData hands to
                // mSubTaskAdapter, so rows and entries line up.
                if (mTask.sub_tasks != null) {
                    Bundler.newTaskDetailCheckListActivity(mTask.sub_tasks.get(position).task_id).start(TaskStructureActivity.this);
                }
            }

            @Override
            public void onItemDelete(int position) {
                // The delete goes through a bottom sheet; nothing is removed until its delete
                // button is tapped.
                showDeleteTaskBottomDialog(position);
            }
        });

        RxViewUtil.clicks(mTvFolderName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // In edit mode the label only links a folder when none is set (an existing folder
                // is changed through mTvProjectModify), and the current-folder id then always
                // resolves to "". Outside edit mode it opens the linked folder's task list, or
                // does nothing if there is none.
                if (mIsEditing) {
                    if (mTask.folder == null) {
                        Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, mTask.task_id, mTask.project_id)
                                .mCurrentFolderId(mTask.folder != null ? mTask.folder.folder_id : "")
                                .start(TaskStructureActivity.this);
                    }
                } else {
                    if (mTask.folder != null) {
                        Bundler.projectTaskListActivity(mTask.folder.folder_id).start(TaskStructureActivity.this);
                    }
                }
            }
        });

        RxViewUtil.clicks(mTvLinkParentTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                linkParentTask();
            }
        });

        RxViewUtil.clicks(mTvProjectModify).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mTvProjectModify is made visible only by toggleEditStatus, in edit mode, when
                // mTask.folder is set; this handler reads folder_id on that basis.
                Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, mTask.task_id, mTask.project_id).mCurrentFolderId(mTask.folder.folder_id).start(TaskStructureActivity.this);
            }
        });
        RxViewUtil.clicks(mTvModifyStage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The chosen stage comes back as an EventModifyStage, which onModifyStage applies.
                Bundler.modifyStageActivity(mTask).start(TaskStructureActivity.this);
            }
        });

        RxViewUtil.clicks(mTvAddSubTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Swaps the add label for an empty name field and opens the keyboard on it.
                mEtSubTaskName.setVisibility(View.VISIBLE);
                mTvAddSubTask.setVisibility(View.GONE);
                mEtSubTaskName.requestFocus();
                mEtSubTaskName.setText("");
                KeyBoardUtils.showKeyboard(mEtSubTaskName);
            }
        });

        mEtSubTaskName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME Done action or a hardware Enter key. For IME actions the event
                // can be null, which is why it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // Input that is empty after trimming closes the field without a request. Any
                    // other input is sent untrimmed: "  " only closes the field, while " a " is
                    // sent as " a ". The field is then cleared for the next name.
                    if (TextUtils.isEmpty(mEtSubTaskName.getText().toString().trim())) {
                        mTvAddSubTask.setVisibility(View.VISIBLE);
                        mEtSubTaskName.setVisibility(View.GONE);
                    } else {
                        mPresenter.addSubTask(mEtSubTaskName.getText().toString(), mTask);
                        mIsAddSubTask = true;
                        mEtSubTaskName.setText("");
                    }
                    // Returning true consumes the action so the editor's default handling does not
                    // run as well.
                    return true;
                }
                return false;
            }
        });
        mEtSubTaskName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Each time the name field gains focus, the sub-task section is scrolled to
                    // the top again.
                    scrollSubTaskTop();
                }
            }
        });

        // Covers the first display when the screen was opened for sub tasks; renderIsSubtaskInto
        // repeats this once data is loaded.
        if (mIsSubTskInto) {
            scrollSubTaskTop();
        }
    }

    /**
     * Waits 300 ms so the views have been measured. It then works out how tall mLlContent must be
     * for the ScrollView to scroll by mTopView's height, adds a spacer if the content is shorter,
     * and after another 300 ms scrolls smoothly to y equal to that height. This puts what follows
     * mTopView right under the toolbar.
     */
    @Override
    public void scrollSubTaskTop() {
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int mAppBarHeight = mToolbar.getMeasuredHeight();

                int statusBar = DisplayUtil.getStatusBarHeight(TaskStructureActivity.this);
                int screenHeight = DisplayUtil.getScreenHeightPixel();
                int shadow = DisplayUtil.dp2Px(2.0F);
                int scrollHeight = mTopView.getMeasuredHeight();
                // The visible height below the status bar, toolbar and a 2 dp shadow, plus the
                // distance to scroll. For example, with a 1920 px screen, a 600 px top view, a 168
                // px toolbar, a 72 px status bar and a 6 px shadow: 1920 + 600 − 168 − 72 − 6 =
                // 2274.
                int eachScrollHeight = screenHeight + scrollHeight - mAppBarHeight - statusBar - shadow;
                int contentHeight = mLlContent.getMeasuredHeight();
                DisplayUtil.dp2Px(56.0F);

                // Pad the content so the sub task section can be scrolled up to the top
                if (contentHeight < eachScrollHeight) {
                    view = new LinearLayout(TaskStructureActivity.this);
                    // The spacer covers exactly the shortfall: with 1500 px of content against
                    // 2274 px needed, it is 774 px tall.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, eachScrollHeight - contentHeight);
                    view.setLayoutParams(layoutParams);
                    if (mLlContent.getChildAt(mLlContent.getChildCount() - 1) != view) {
                        mLlContent.addView(view);
                    }
                }
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // scrollHeight is captured from the outer run, so the scroll target is
                        // mTopView's height as measured 300 ms earlier.
                        mRootView.smoothScrollTo(0, scrollHeight);
                    }
                }, 300);
            }
        }, 300);


    }

    /**
     * The position is captured by the click handler. mDeletePos is set before deleteTask so that
     * removeSubTask later removes that same index.
     */
    private void showDeleteTaskBottomDialog(int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_sub_task, null);
        RxViewUtil.clicks((TextView) view.findViewById(R.id.tv_delete_task))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mDeletePos = position;
                        mPresenter.deleteTask(mTask.sub_tasks.get(position));
                        // The sheet closes right after the request; the list changes only when the
                        // presenter calls removeSubTask.
                        dialog.dismiss();
                    }
                });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * A dialog variant with a red delete button whose positive action records mDeletePos and
     * requests the same deletion as the bottom sheet.
     */
    private void showConfirmDeleteDialog(int position) {
        new DialogBuilder(this)
                .title(R.string.task_delete_confirm)
                .content(R.string.delete_subtask_warn)
                .positiveColor(res().getColor(R.color.red))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        mDeletePos = position;
                        mPresenter.deleteTask(mTask.sub_tasks.get(position));
                    }
                })
                .show();
    }

    /**
     * Starts the parent-task picker for mTask. Both the link label and the parent adapter's link
     * callback come here.
     */
    private void linkParentTask() {
        Bundler.taskParentListActivity(NewTaskDetailCheckListActivity.class, mTask).start(this);
    }

    @Override
    protected void initData() {
        // Passes true here, while bus refreshes pass false; either way the loaded task comes back
        // through refreshView.
        mPresenter.getTaskDetail(mTask, true);
    }

    /**
     * Fills the read-only parts from mTask. An empty project name falls back to a personal-project
     * label, an empty stage_id hides the stage row, an empty parent_task_id hides and clears the
     * parent list, and a sub-task count of zero hides and clears the sub-task section.
     */
    private void renderData() {
        if (!TextUtils.isEmpty(mTask.project_name)) {
            mTvProjectName.setText(mTask.project_name);
        } else {
            mTvProjectName.setText(res().getString(R.string.personal_project_with_friend));
        }
        if (mTask.folder != null) {
            mTvFolderName.setTextColor(res().getColor(R.color.sel_text_color));
            mTvFolderName.setText(mTask.folder.folder_name);
        } else {
            mTvFolderName.setTextColor(res().getColor(R.color.material_grey_600));
            mTvFolderName.setText(res().getString(R.string.task_detail_not_bind_project));
        }
        if (TextUtils.isEmpty(mTask.stage_id)) {
            mLlStage.setVisibility(View.GONE);
        } else {
            mLlStage.setVisibility(View.VISIBLE);
            // Shows the stage name after a fixed label prefix.
            mTvStage.setText("看板：" + mTask.stage_name);
        }
        if (TextUtils.isEmpty(mTask.parent_task_id)) {
            mLlParentTask.setVisibility(View.GONE);
            mParentTaskAdapter.clearData();
        } else {
            mLlParentTask.setVisibility(View.VISIBLE);
            mParentTaskAdapter.setData(mTask.ancestors);
        }
        mTvCurrentTaskName.setText(mTask.task_name);
        // Reads charge_user.avatar directly, so mTask must carry a charge user here.
        ImageLoader.displayAvatar(this, mTask.charge_user.avatar, mIvCurrentTaskCharger);
        if (mTask.getSubTaskCount() == 0) {
            mLlSubTask.setVisibility(View.GONE);
            mSubTaskAdapter.clearData();
        } else {
            mLlSubTask.setVisibility(View.VISIBLE);
            // The format receives the finished count first and the total second, for example (2,
            // 5) for a task with two of five sub tasks finished.
            mTvSubTaskCount.setText(res().getString(R.string.sub_task_count, mTask.getFinishedSubTaskCount(), mTask.getSubTaskCount()));

            mSubTaskAdapter.setData(mTask.sub_tasks);
        }
    }

    /**
     * Applies mIsEditing and mIsAddSubTask to the whole screen. It always runs after renderData,
     * so its folder label and parent-row settings override the ones renderData just made.
     */
    private void toggleEditStatus() {
        mIvDivider0.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        mIvDivider1.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        mIvDivider2.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        mIvDivider3.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        // Visible only when the user may edit and edit mode is off; every other combination hides
        // the row.
        mLlAddChildTask.setVisibility(mCanEdit && !mIsEditing ? View.VISIBLE : View.GONE);
        mTvAddSubTask.setVisibility(View.VISIBLE);
        mEtSubTaskName.setVisibility(View.GONE);
        mIvEmpty0.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvEmpty1.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvEmpty2.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvEmpty3.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvBelongTo.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvFolder.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvParentTask.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvCurrentTask.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        if (mIsEditing) {
            if (mTask.folder != null) {
                mTvFolderName.setTextColor(res().getColor(R.color.sel_text_color));
                mTvFolderName.setText(mTask.folder.folder_name);
                mTvProjectModify.setVisibility(View.VISIBLE);
            } else {
                // In edit mode a missing folder turns into a blue linking prompt, which matches
                // the click handler that links a folder only when none is set.
                mTvFolderName.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTvFolderName.setText(res().getString(R.string.task_linked_project));
                mTvProjectModify.setVisibility(View.GONE);
            }
        } else {
            mTvProjectModify.setVisibility(View.GONE);
            if (mTask.folder != null) {
                mTvFolderName.setTextColor(res().getColor(R.color.sel_text_color));
                mTvFolderName.setText(mTask.folder.folder_name);
            } else {
                mTvFolderName.setTextColor(res().getColor(R.color.material_grey_600));
                mTvFolderName.setText(res().getString(R.string.task_detail_not_bind_project));
            }
        }
        // Without a parent, the parent row and its link label appear only in edit mode. With a
        // parent, the ancestors are always listed and the link label stays hidden.
        if (TextUtils.isEmpty(mTask.parent_task_id)) {
            mLlParentTask.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
            mTvLinkParentTask.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        } else {
            mTvLinkParentTask.setVisibility(View.GONE);
            mLlParentTask.setVisibility(View.VISIBLE);
            mParentTaskAdapter.setData(mTask.ancestors);
        }
        mIvCurrentTaskCharger.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mTvModifyStage.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        mParentTaskAdapter.setEditing(mIsEditing);
        mSubTaskAdapter.setEditing(mIsEditing);
        mTabShadow.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        // Decides the final state of the add label and the name field, overriding the reset made
        // earlier in this method.
        if (mIsAddSubTask) {
            mTvAddSubTask.setVisibility(View.GONE);
            mEtSubTaskName.setVisibility(View.VISIBLE);
            KeyBoardUtils.showKeyboard(mEtSubTaskName);
        } else {
            mTvAddSubTask.setVisibility(View.VISIBLE);
            mEtSubTaskName.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields through TaskStructureActivity$$ViewBinder once the base activity
        // has been created.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without edit rights no menu is inflated. Otherwise it shows a confirm icon while editing
        // and an edit entry the rest of the time; supportInvalidateOptionsMenu makes this method
        // run again.
        if (mCanEdit) {
            if (mIsEditing) {
                getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_task_structure_edit, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The flags are set before supportInvalidateOptionsMenu and toggleEditStatus, so both
            // read the new state.
            case R.id.edit:
                mIsEditing = true;
                mIsAddSubTask = false;
                supportInvalidateOptionsMenu();
                toggleEditStatus();
                KeyBoardUtils.hideKeyboard(mEtSubTaskName);
                break;
            // Only leaves edit mode; no request is sent from here.
            case R.id.action_confirm:
                mIsEditing = false;
                mIsAddSubTask = false;
                supportInvalidateOptionsMenu();
                toggleEditStatus();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and only closes the screen when edit mode is already off.
        if (mIsEditing) {
            mIsEditing = false;
            supportInvalidateOptionsMenu();
            toggleEditStatus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onRefreshTask(EventRefreshTaskStructure event) {
        // A refresh event without an error reloads the task with the flag false; one with an error
        // only shows that error.
        if (event.e == null) {
            mPresenter.getTaskDetail(mTask, false);
        } else {
            showError(event.e);
        }
    }

    @Override
    public void refreshView(Task task) {
        // Makes the root visible once a task arrives, and keeps the rendering order of renderData
        // first, then toggleEditStatus.
        mRootView.setVisibility(View.VISIBLE);
        mTask = task;
        renderData();
        toggleEditStatus();
    }

    @Override
    public void renderIsSubtaskInto() {
        if (mIsSubTskInto) {
            scrollSubTaskTop();
        }
    }

    /**
     * Updates the local copy after the presenter reports a deletion. The status is read before the
     * entry is removed: with 5 sub tasks and completed_num 2, deleting a status-1 entry leaves 4
     * sub tasks and completed_num 1. Afterwards it redraws and posts EventTaskDeleted on the bus.
     */
    @Override
    public void removeSubTask() {
        if (mTask.sub_tasks.get(mDeletePos).task_status == 1) {
            mTask.completed_num--;
        }
        mTask.sub_tasks.remove(mDeletePos);
        mTask.sub_count--;

        mSubTaskAdapter.notifyItemRemoved(mDeletePos);
        refreshView(mTask);
        MDEventBus.getBus().post(new EventTaskDeleted(mTask));
    }

    /**
     * Copies the chosen board's stage id and name into mTask. The charge user and account id
     * change only when the board supplies them, and the screen is then redrawn.
     */
    @Subscribe
    public void onModifyStage(EventModifyStage event) {
        mTask.stage_id = event.mProjectBoardVM.getData().stage_id;
        mTask.stage_name = event.mProjectBoardVM.getData().stage_name;
        if (event.mProjectBoardVM.getData().chargerUser != null) {
            mTask.charge_user = event.mProjectBoardVM.getData().chargerUser;
        }
        if (!TextUtils.isEmpty(event.mProjectBoardVM.getData().chargeUserAccountId)) {
            mTask.charge_user_account_id = event.mProjectBoardVM.getData().chargeUserAccountId;
        }
        renderData();
        toggleEditStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyBoardUtils.hideKeyboard(mEtSubTaskName);
    }

    @Subscribe
    public void onFinishEvent(EventProjectDetailNoPermission event) {
        // Only shows the message; the screen stays open.
        showMsg(R.string.error_code_30002);
    }

    @Override
    public void showToast() {
        // A toast confirming that a sub task was added.
        Toastor.showToast(this, R.string.add_success);
    }
}
