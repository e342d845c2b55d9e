/*
 * Shows a project's stages as pages of a draggable pager, with each page holding that stage's
 * tasks. A presenter loads the boards, and its callbacks write into the single mProjectBoards list
 * that the pager controller reads. Drags are recorded as first-old and last-new indices while they
 * happen and sent when the drag ends. Failures put the pages or items back, and successes adjust
 * counts and chargers. A right-hand drawer hosts a filter fragment, and the filter is saved as
 * JSON and reapplied on the next load. Event-bus subscriptions, registered in initInjector and
 * removed in onDestroy, react to tasks created, deleted or exited elsewhere.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectBoardShowControlAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerController;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.OnPageSelectedListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.PageDragSetting;
import com.lorbedor.presentation.ui.task.draggedViewpager.view.MDA_DraggedViewPager;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventLoadProjectStageConfig;
import com.lorbedor.presentation.ui.task.event.EventModifyControlValue;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectTasksStageView;
import com.lorbedor.presentation.ui.task.view.customView.MyDotsView;
import com.lorbedor.presentation.ui.task.view.customView.NoVerticalSmoothLayoutManager;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ProjectTaskStageViewActivity extends BaseActivityV2 implements IProjectTasksStageView, TaskFilterFragment.TaskFilterLayoutContainer {

    /**
     * Filled from the launch arguments by Bundler.inject in initInjector. It is used for loading
     * tasks, filtering, adding stages and matching contact-selection results.
     */
    @Arg
    String projectId;

    @Arg
    String companyId;

    /**
     * Supplied by the Dagger component in initInjector. It is also returned from bindPresenter for
     * the base activity.
     */
    @Inject
    IProjectTasksStageViewPresenter mPresenter;

    @BindView(R.id.dvp_frag_task_project_section_view)
    MDA_DraggedViewPager mViewpager;

    @BindView(R.id.dv_frag_task_project_section_view_dvp)
    MyDotsView mDotView;

    @BindView(R.id.ll_frag_task_project_section_view_dvp)
    LinearLayout mLlFragTaskProjectSectionViewDvp;

    @BindView(R.id.v_cover)
    View mVCover;

    @BindView(R.id.fl_filter)
    FrameLayout mFlFilter;

    @BindView(R.id.drawer)
    RightDisableDrawerLayout mDrawerLayout;

    @BindView(R.id.iv_filter_icon)
    ImageView mIvFilterIcon;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;

    @BindView(R.id.iv_exit)
    ImageView mIvExit;

    @BindView(R.id.rl_exit)
    RelativeLayout mRlExit;

    /**
     * The one list of boards shown by the pager. It is passed to the controller in setView, and
     * loadData refills it in place instead of replacing it. The trailing "-3" placeholder is
     * appended by updateStagePermission.
     */
    private ArrayList<PresentationProjectBoard> mProjectBoards = new ArrayList<>();
    private MDA_DraggedViewPagerController<PresentationProjectBoard, Task> controller;
    private ProjectDetail mProjectDetail;
    private IProjectFilterContainerView mProjectFilterContainerView;
    /**
     * Holds the text typed into the inline new-task field on any page. It is written by the
     * TextWatcher in bindItemData and cleared on cancel and on successful creation.
     */
    private String mCurrentTaskName;
    private boolean mIsLazyLoad = true;

    /**
     * Decides whether the stage menu is shown and whether pages may be dragged. Only
     * updateStagePermission sets it, based on mStageConfig and the project's permission.
     */
    private boolean hasPermission;
    private int mStageConfig;

    /**
     * The page indices record one drag. The old index keeps the start of the first swap and the
     * new index follows each later swap, so 0→1→2 is stored as 0 and 2. Both are -1 when no page
     * moved.
     */
    private int mOldPageIndex = -1;
    private int mNewPageIndex = -1;
    /**
     * The item indices work the same way for a task dragged between or within pages. They are
     * cleared in onDragEnded, onEditTaskStageSuccess or onEditTaskStageFailed.
     */
    private int mOldItemPageIndex = -1;
    private int mNewItemPageIndex = -1;
    private int mOldItemIndex = -1;
    private int mNewItemIndex = -1;

    /**
     * The board whose "load more" was last tapped. bindPageData scrolls only this board's page to
     * the bottom after more tasks arrive.
     */
    private PresentationProjectBoard mLoadMoreBoard;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_stage_view;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Wires the pager controller, the drag rules and listeners, the page dots, the exit button and
     * the filter drawer. The controller gets three layouts: one for a stage page, one for a task
     * item, and one for the new-page view.
     */
    @Override
    protected void setView() {
        (controller = new MDA_DraggedViewPagerController<PresentationProjectBoard, Task>(mProjectBoards, R.layout.item_stage,
                R.layout.item_stage_task, R.layout.project_board_new_page_view) {
            @Override
            public void bindPageData(View pageView, final int pageIndex) {
                final PresentationProjectBoard projectBoard = controller.getData().get(pageIndex);
                TextView tvTitle = (TextView) pageView.findViewById(R.id.tv_item_stage_title);
                TextView tvCancel = (TextView) pageView.findViewById(R.id.tv_cancel);
                TextView tvAdd = (TextView) pageView.findViewById(R.id.tv_add);
                final TextView tvLoadMore = (TextView) pageView.findViewById(R.id.tv_load_more);

                ImageView ivMenu = (ImageView) pageView.findViewById(R.id.img_item_stage_menu);
                ImageView ivStageCharger = (ImageView) pageView.findViewById(R.id.iv_stage_charger);

                LinearLayout llAddTask = (LinearLayout) pageView.findViewById(R.id.rl_item_stage_add_task);
                final ScrollView scrollView = (ScrollView) pageView.findViewById(R.id.dvp_scroll_view);
                LinearLayout llTitle = (LinearLayout) pageView.findViewById(R.id.title);
                LinearLayout llStageContent = (LinearLayout) pageView.findViewById(R.id.ll_stage_content);
                LinearLayout llAddStage = (LinearLayout) pageView.findViewById(R.id.ll_add_stage);

                ivMenu.setVisibility(hasPermission ? View.VISIBLE : View.GONE);

                // The charger avatar is shown only when the board has both a charger account id
                // and a loaded chargerUser. An id alone does not show it.
                ivStageCharger.setVisibility(!TextUtils.isEmpty(projectBoard.chargeUserAccountId) && projectBoard.chargerUser != null ? View.VISIBLE : View.GONE);
                if (projectBoard.chargerUser != null) {
                    ImageLoader.displayAvatar(ProjectTaskStageViewActivity.this, projectBoard.chargerUser.avatar, ivStageCharger);
                }

                tvLoadMore.setVisibility(projectBoard.showLoadMore ? View.VISIBLE : View.GONE);

                RxViewUtil.clicks(ivMenu).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Menu clicks on a page that is not the current one are ignored, so the
                        // sheet always acts on the visible stage.
                        if (pageIndex == mViewpager.getCurrentPage()) {
                            showBoardBottomSheet(pageIndex);
                        }
                    }
                });

                // Adds an empty placeholder Task at the end of the board and marks the board as
                // being in create mode. The rebind then shows that row as an input field, along
                // with the add and cancel buttons.
                RxViewUtil.clicks(llAddTask).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Task task = new Task();
                        task.isNewCreateTask = true;
                        projectBoard.tasks.add(task);
                        projectBoard.isNewCreateTask = true;
                        refreshView();
                    }
                });

                tvTitle.setEnabled(false);
                tvTitle.setText(projectBoard.stage_name + "（" + projectBoard.taskCount + "）");

                // "-3" is the trailing placeholder page that offers adding a new stage
                if (projectBoard.stage_id.equals("-3")) {
                    llStageContent.setVisibility(View.GONE);
                    llAddStage.setVisibility(View.VISIBLE);
                } else {
                    llStageContent.setVisibility(View.VISIBLE);
                    llAddStage.setVisibility(View.GONE);
                }

                RxViewUtil.clicks(llAddStage).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showAddStageDialog();
                    }
                });

                // Switches the footer between the "add task" row and the add/cancel pair,
                // depending on whether this board has a placeholder task pending.
                if (projectBoard.isNewCreateTask) {
                    llAddTask.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.VISIBLE);
                } else {
                    llAddTask.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                }

                // Runs after the create-mode switch, so for stage "-1" it hides the add, cancel
                // and menu controls whatever that switch set, and it shows the bottom view.
                if (projectBoard.stage_id.equals("-1")) {
                    llAddTask.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    ivMenu.setVisibility(View.GONE);
                    pageView.findViewById(R.id.v_item_stage_bottom).setVisibility(View.VISIBLE);
                }

                RxViewUtil.clicks(tvCancel).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        projectBoard.isNewCreateTask = false;
                        mCurrentTaskName = "";
                        // Removes the last task, which depends on the create-mode placeholder
                        // being the final entry, as the add-task click put it there.
                        projectBoard.tasks.remove(projectBoard.tasks.size() - 1);
                        refreshView();
                    }
                });

                RxViewUtil.clicks(tvAdd).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A blank name only hides the keyboard and shows a warning. The
                        // placeholder row stays so the user can keep typing.
                        if (StringUtil.isBlank(mCurrentTaskName)) {
                            KeyBoardUtils.hideKeyboard(mRootView);
                            showMsg(R.string.add_task_name_warn);
                        } else {
                            TaskCreateOptions options = new TaskCreateOptions();
                            options.title = mCurrentTaskName;
                            options.company = new Company();
                            options.company.companyId = companyId;
                            options.chargeUser = new Contact();
                            // When the stage has no charger, the new task is charged to the
                            // current user. Otherwise it takes the stage's charger.
                            if (TextUtils.isEmpty(projectBoard.chargeUserAccountId)) {
                                options.chargeUser.contactId = mPresenter.getCurUser().contactId;
                            } else {
                                options.chargeUser.contactId = projectBoard.chargeUserAccountId;
                            }
                            options.folder = new ProjectDetail();
                            options.folder.folder_id = mPresenter.getProjectDetail().folder_id;
                            options.stage = new ProjectBoard();
                            options.stage.stage_id = projectBoard.stage_id;
                            mPresenter.createTask(projectBoard, options, pageIndex);
                        }
                    }
                });

                RxViewUtil.clicks(tvLoadMore).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A pending placeholder row is dropped before paging, so the loaded tasks
                        // are appended after real tasks only and the create mode is left.
                        if (projectBoard.isNewCreateTask) {
                            projectBoard.isNewCreateTask = false;
                            projectBoard.tasks.remove(projectBoard.tasks.size() - 1);
                        }
                        mLoadMoreBoard = projectBoard;
                        tvLoadMore.setVisibility(View.GONE);
                        mPresenter.loadMoreByBoard(projectBoard);
                    }
                });

                // After load-more on this same board, the scroll to the bottom is posted to the
                // ScrollView. That way it runs after the new rows are laid out, and the user sees
                // where the added tasks start.
                if (projectBoard.nextPage > 2 && mLoadMoreBoard == projectBoard) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }

            @Override
            public void bindItemData(View itemView, int pageIndex, final int itemIndex) {
                PresentationProjectBoard projectBoard = controller.getData().get(pageIndex);
                final Task task = projectBoard.getData().get(itemIndex);
                TextView tvTaskTitle = (TextView) itemView.findViewById(R.id.tv_item_stage_task_title);
                ImageView ivAvatar = (ImageView) itemView.findViewById(R.id.riv_avatar);
                TextView tvExpire = (TextView) itemView.findViewById(R.id.tv_expire);
                TextView tvSubTask = (TextView) itemView.findViewById(R.id.tv_sub_task);
                TextView tvCheckItemNum = (TextView) itemView.findViewById(R.id.tv_check_item_num);
                RecyclerView rvShowControls = (RecyclerView) itemView.findViewById(R.id.rv_show_controls);
                LinearLayout llShowControls = (LinearLayout) itemView.findViewById(R.id.ll_show_controls);
                LinearLayout llTrueTask = (LinearLayout) itemView.findViewById(R.id.ll_true_task);
                final EditText etTaskName = (EditText) itemView.findViewById(R.id.et_task_name);

                // The views are looked up first but nothing is changed for a null task, so the row
                // keeps whatever it showed before.
                if (task == null) {
                    return;
                }

                if (task.isNewCreateTask) {
                    etTaskName.setVisibility(View.VISIBLE);
                    etTaskName.requestFocus();
                    llTrueTask.setVisibility(View.GONE);
                    KeyBoardUtils.showKeyboard(etTaskName);
                    // Each keystroke copies the whole text into mCurrentTaskName. The add button
                    // in bindPageData reads the name from there, not from the EditText.
                    etTaskName.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            mCurrentTaskName = s.toString();
                        }
                    });
                } else {
                    etTaskName.setVisibility(View.GONE);
                    llTrueTask.setVisibility(View.VISIBLE);
                    tvTaskTitle.setText(task.task_name);
                    if (task.charge_user != null) {
                        ImageLoader.displayAvatar(ProjectTaskStageViewActivity.this, task.charge_user.avatar, ivAvatar);
                    }

                    SpannableString ss = TaskBiz.getTaskDuringTimeList(task);
                    tvExpire.setText(ss);
                    // The date line is hidden when TaskBiz returns empty text, so no blank line is
                    // left in the row.
                    if (TextUtils.isEmpty(ss)) {
                        tvExpire.setVisibility(View.GONE);
                    } else {
                        tvExpire.setVisibility(View.VISIBLE);
                    }
                    tvSubTask.setVisibility(task.sub_count > 0 ? View.VISIBLE : View.GONE);
                    // Shows completed over total subtasks, for example completed_num 2 and
                    // sub_count 5 gives "2/5". The line is visible only when sub_count is above
                    // zero.
                    tvSubTask.setText(task.completed_num + "/" + task.sub_count);

                    if (task.totalItemCount > 0) {
                        tvCheckItemNum.setVisibility(View.VISIBLE);
                        tvCheckItemNum.setText(task.completedItemCount + "/" + task.totalItemCount);
                    } else {
                        tvCheckItemNum.setVisibility(View.GONE);
                    }

                    // The controls strip gets a new layout manager and adapter on each bind,
                    // filled from this task's filtered controls. It is hidden when that list is
                    // null or empty.
                    if (task.getFilterShowControls() != null && task.getFilterShowControls().size() > 0) {
                        llShowControls.setVisibility(View.VISIBLE);
                        rvShowControls.setLayoutManager(new NoVerticalSmoothLayoutManager(ProjectTaskStageViewActivity.this));
                        ProjectBoardShowControlAdapter adapter = new ProjectBoardShowControlAdapter();
                        adapter.setDataList(task.getFilterShowControls());
                        rvShowControls.setAdapter(adapter);
                    } else {
                        llShowControls.setVisibility(View.GONE);
                    }

                    RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            Bundler.newTaskDetailCheckListActivity(task.task_id).start(ProjectTaskStageViewActivity.this);
                        }
                    });
                }
            }
        }).setNewPageListener(new MDA_DraggedViewPagerController.NewPageClickListener() {
            @Override
            public void OnClick() {
                new DialogBuilder(ProjectTaskStageViewActivity.this)
                        .title(R.string.task_project_stage_enter_title)
                        .input("", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        // Hands the controller to the pager, and from then on the pager lays out pages from the
        // controller's data.
        mViewpager.setController(controller);

        mViewpager.setPageDragSetting(new PageDragSetting() {
            @Override
            public boolean canBeDragged(int position) {
                if (controller.getData().get(position).stage_id.equals("-1")) {
                    return false;
                }
                return hasPermission;
            }

            @Override
            public boolean canBeSwiped(int position) {
                if (controller.getData().get(position).stage_id.equals("-1")) {
                    return false;
                }
                return true;
            }
        });

        mDotView.setCount(mProjectBoards.size());
        mDotView.setColorSelected(util().res().getColor(R.color.white));

        mViewpager.setDraggedViewPagerListener(new MDA_DraggedViewPagerListener() {
            @Override
            public void onDragStarted() {

            }

            @Override
            public void onDragEnded() {
                // A page move is saved only when the final index differs from the first. The
                // server receives the new 1-based position as text, so a stage dragged from index
                // 0 to index 2 sends "3".
                if (mOldPageIndex != mNewPageIndex) {
                    String i = String.valueOf(mNewPageIndex + 1);
                    mPresenter.modifyProjectBoard(mOldPageIndex, mNewPageIndex, mPresenter.getProjectDetail().folder_id, mProjectBoards.get(mNewPageIndex).stage_id, null, i, mPresenter.getProjectDetail().project_id);
                }
                // These are reset here because onPageSwapped keeps an old index only while it is
                // -1. Without the reset, the next drag would report the previous start.
                mOldPageIndex = -1;
                mNewPageIndex = -1;

                // Only a move between boards is sent; reordering inside one board is not saved.
                // After a move between boards these indices are cleared in the success and failure
                // callbacks.
                if (mOldItemPageIndex != mNewItemPageIndex) {
                    mPresenter.updateTaskStage(mProjectBoards.get(mNewItemPageIndex).tasks.get(mNewItemIndex).task_id, mProjectBoards.get(mNewItemPageIndex).stage_id, companyId, mPresenter.getProjectDetail().folder_id);
                } else {
                    mOldItemPageIndex = -1;
                    mNewItemPageIndex = -1;
                    mOldItemIndex = -1;
                    mNewItemIndex = -1;
                }
            }

            @Override
            public void onPageSwapped(int oldPageIndex, int newPageIndex) {
                // Only the first swap of a drag sets the start index. Each later swap moves only
                // the end index.
                if (mOldPageIndex == -1) {
                    mOldPageIndex = oldPageIndex;
                }
                mNewPageIndex = newPageIndex;
            }

            @Override
            public void onItemMoved(int oldPageIndex, int oldItemIndex, int newPageIndex, int newItemIndex) {
                // Only the first move of a drag records the source page and item. Later moves
                // update only the destination, so the drop spot is compared against the original
                // one.
                if (mOldItemPageIndex == -1) {
                    mOldItemPageIndex = oldPageIndex;
                    mOldItemIndex = oldItemIndex;
                }
                mNewItemPageIndex = newPageIndex;
                mNewItemIndex = newItemIndex;
            }
        });

        mViewpager.setOnPageSelectedListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator in step with the page the pager settles on.
                mDotView.setCurrent(position);
            }
        });

        RxViewUtil.clicks(mRlExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        // The filter fragment is built for this project and placed into the drawer's frame. It is
        // also kept as the container view so the drawer and back handling can query it.
        ProjectFilterContainerFragment projectFilterContainerFragment = Bundler.projectFilterContainerFragment(true).mProjectId(projectId).projectOrStage(false).create();
        mProjectFilterContainerView = projectFilterContainerFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, projectFilterContainerFragment).commit();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (mProjectFilterContainerView.getTaskFilter() != null) {
                    mProjectFilterContainerView.gotoFirstPage();
                    util().preferenceManager().put("project_task_filter", new Gson().toJson(mProjectFilterContainerView.getTaskFilter()));
                    mPresenter.onEventProjectFilter(mProjectFilterContainerView.getTaskFilter());

                    toogleFilterIcon(mPresenter.getTaskFilter().checkIsDefaultStageView());
                    toogleFilterCount(mPresenter.getTaskFilter().getFilterCount());
                }
            }
        };
        mDrawerLayout.addDrawerListener(toggle);
        RxViewUtil.clicks(mRlFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    /**
     * Shows the gray icon when the filter is the default stage view and the blue icon otherwise.
     * It does nothing if the icon view is not bound.
     */
    public void toogleFilterIcon(boolean isDefault) {
        if (mIvFilterIcon != null) {
            mIvFilterIcon.setImageResource(isDefault ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }

    /**
     * Hides the badge for a count of zero. Otherwise it shows the number, for example 3 active
     * filters gives "3".
     */
    public void toogleFilterCount(int count) {
        if (count == 0) {
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(count));
        }
    }

    private void showAddStageDialog() {
        // With more than one board, the last one is left out of the choice list. For example, 4
        // boards offer the first 3 stages, while a single board is still offered as one entry.
        final int stageMaxPosition = mProjectBoards.size() == 1 ? mProjectBoards.size() : mProjectBoards.size() - 1;
        new MaterialDialog.Builder(this)
                .title(R.string.task_select_stage_create)
                .adapter(new DialogListAdapter(this, stageMaxPosition) {
                    @Override
                    public void setText(int dialogPosition, TextView textView) {
                        textView.setText(mProjectBoards.get(dialogPosition).stage_name);
                    }
                }, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, final int dialogPosition, CharSequence charSequence) {
                        new DialogBuilder(ProjectTaskStageViewActivity.this)
                                .input("", "", false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        if (input.toString().trim().length() == 0) {
                                            Toastor.showToast(ProjectTaskStageViewActivity.this, R.string.task_project_stage_title_cant_be_null);
                                        } else {
                                            // The new stage is added after the selected one, with
                                            // position dialogPosition + 2. So picking the first
                                            // stage (0) sends 2, matching the 1-based numbering
                                            // used when pages are reordered.
                                            mPresenter.addProjectBoard(projectId, input.toString().trim(), dialogPosition + 2, companyId);
                                        }
                                    }
                                })
                                .show();
                        // The choice dialog is closed after the name dialog is shown, so only the
                        // name input remains open.
                        materialDialog.cancel();
                    }
                })
                .show();
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(util().preferenceManager().get("project_task_filter", ""))) {
            TaskFilter taskFilter = new Gson().fromJson(util().preferenceManager().get("project_task_filter", ""), TaskFilter.class);
            TaskFilter filter = mPresenter.getTaskFilter();
            if (filter == null) {
                filter = new TaskFilter.Builder().build();
            }
            filter.resetForProject();
            filter.status = taskFilter.status;
            filter.sort = taskFilter.sort;
            filter.subTaskSort = taskFilter.subTaskSort;
            filter.filterType = taskFilter.filterType;
            mPresenter.onEventProjectFilter(filter);

            toogleFilterIcon(filter.checkIsDefaultStageView());
            toogleFilterCount(mPresenter.getTaskFilter().getFilterCount());
        }
        // A new "-3" placeholder board is made on each call. updateStagePermission then appends
        // this instance once the boards are loaded and permission allows adding stages.
        createBoared = new PresentationProjectBoard();
        createBoared.stage_id = "-3";
        mPresenter.getProjectDetailById(projectId);
        mPresenter.getAllTasksOfProject(projectId, companyId);
    }

    private PresentationProjectBoard createBoared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData(List<PresentationProjectBoard> projectBoardList) {
        mProjectDetail = mPresenter.getProjectDetail();
        if (mProjectBoards != null && mProjectBoards.size() > 0) {
            mProjectBoards.clear();
        }
        if (mProjectBoards != null) {
            mProjectBoards.addAll(projectBoardList);
        }
        refreshView();
        checkNewPage();
        updateStagePermission();
    }

    @Override
    public void loadOneBoardData(PresentationProjectBoard eventBoard, PresentationProjectBoard mProjectBoard) {
        eventBoard.tasks.addAll(mProjectBoard.tasks);
        mViewpager.notifyDataChanged(mProjectBoards.indexOf(eventBoard));
        checkNewPage();
    }

    @Override
    public void onModifyBoardNameSuccess(int position, String newName) {
        mProjectBoards.get(position).stage_name = newName;
        mViewpager.notifyDataSetChanged();
        mDotView.setCount(mProjectBoards.size());
    }

    @Override
    public void refreshData() {
        initData();
    }

    @Override
    public void taskCreateSuccess(Task task) {
        mCurrentTaskName = "";
        Bundler.newTaskDetailCheckListActivity(task.task_id).start(this);
    }

    @Override
    public void onModifyBoardFailed(int oldIndex, int newIndex) {
        // Swaps the two pages back after the server refused the reorder, which undoes the local
        // drag.
        controller.swapPages(oldIndex, newIndex);
    }

    @Override
    public void onEditTaskStageFailed() {
        // Moves the task back from where it was dropped to its original page and index. Then the
        // indices are cleared for the next drag.
        controller.moveItem(mNewItemPageIndex, mNewItemIndex, mOldItemPageIndex, mOldItemIndex);
        mOldItemPageIndex = -1;
        mNewItemPageIndex = -1;
        mOldItemIndex = -1;
        mNewItemIndex = -1;
    }

    @Override
    public void onEditTaskStageSuccess() {
        // Moves one from the old stage's count to the new one's. For example, counts 5 and 2
        // become 4 and 3, so the titles on both pages change.
        mProjectBoards.get(mOldItemPageIndex).taskCount = mProjectBoards.get(mOldItemPageIndex).taskCount - 1;
        mProjectBoards.get(mNewItemPageIndex).taskCount = mProjectBoards.get(mNewItemPageIndex).taskCount + 1;
        PresentationProjectBoard mNewBoard = mProjectBoards.get(mNewItemPageIndex);
        // A task dropped onto a stage with a charger takes that charger locally as well. If the
        // stage has no charger, the task keeps its own.
        if (!TextUtils.isEmpty(mNewBoard.chargeUserAccountId)) {
            mProjectBoards.get(mNewItemPageIndex).tasks.get(mNewItemIndex).charge_user_account_id = mNewBoard.chargeUserAccountId;
            mProjectBoards.get(mNewItemPageIndex).tasks.get(mNewItemIndex).charge_user = mNewBoard.chargerUser;
        }
        mViewpager.notifyDataChanged(mOldItemPageIndex);
        mViewpager.notifyDataChanged(mNewItemPageIndex);
        mOldItemPageIndex = -1;
        mNewItemPageIndex = -1;
        mOldItemIndex = -1;
        mNewItemIndex = -1;
    }

    @Override
    public void updateStageConfig(ProjectDetail projectDetail) {
        mStageConfig = projectDetail.stage_config;
        updateStagePermission();
    }

    /**
     * Redraws every page and resizes the dots. Call it after any change to mProjectBoards so the
     * pager matches the list.
     */
    public void refreshView() {
        mViewpager.notifyDataSetChanged();
        mDotView.setCount(mProjectBoards.size());
    }

    private void checkNewPage() {
        // With exactly two boards, a trailing "-2" board is removed once the first board has any
        // tasks.
        if (mProjectBoards.size() == 2) {
            if (mProjectBoards.get(1).stage_id.equals("-2") && mProjectBoards.get(0).tasks.size() > 0) {
                mProjectBoards.remove(1);
                refreshView();
            }
        }
    }

    private void updateStagePermission() {
        int permision = mProjectDetail.permission;
        // Config 0 allows stage editing only for permission 5 or 8, while config 1 allows any
        // permission other than 0. For any other config value, hasPermission keeps its previous
        // value.
        if (mStageConfig == 0) {
            hasPermission = permision == 5 || permision == 8;
        } else if (mStageConfig == 1) {
            hasPermission = permision != 0;
        }
        if (hasPermission) {
            // The contains check stops the add-stage placeholder from being appended more than
            // once to the same list. It always goes at the end, after the real stages.
            if (!mProjectBoards.contains(createBoared)) {
                mProjectBoards.add(mProjectBoards.size(), createBoared);
                mDotView.setCanAddStage(true);
                refreshView();
            }
        }
        mViewpager.notifyDataSetChanged();
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer event) {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onBackPressed() {
        // Back first lets the filter fragment step back through its own pages, then closes an open
        // drawer. Only when neither happens does the activity close.
        if (mProjectFilterContainerView != null) {
            if (mProjectFilterContainerView.gotoPreviousPage()) {
                return;
            }
        }
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDrawerLayout, res().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * These three fields carry state from the bottom sheet across the contact-picker round trip
     * and the presenter's answer. They hold the stage being edited, its id, and the contact that
     * was picked.
     */
    private PresentationProjectBoard mSetStageChargerStage;
    private String mSetStageId;
    private Contact mSetStageContact;

    private void showBoardBottomSheet(final int position) {
        // The board is saved here because setStageOwnerSuccess and the contact-selection event
        // arrive later and need to know which stage they apply to.
        mSetStageChargerStage = mProjectBoards.get(position);
        BottomSheet.Builder builder = new BottomSheet.Builder(this)
                .sheet(R.string.popmenu_task_project_stage_edit_title, R.string.popmenu_task_project_stage_edit_title)
                .sheet(R.string.popmenu_task_project_stage_add_behind, R.string.popmenu_task_project_stage_add_behind)
                .sheet(R.string.set_stage_charger, TextUtils.isEmpty(mSetStageChargerStage.chargeUserAccountId) ? R.string.set_stage_charger : R.string.remove_stage_charger)
                .sheet(R.string.popmenu_task_project_stage_delete, R.string.popmenu_task_project_stage_delete);
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The string resource ids given to sheet() serve as the menu item ids, so each
                // case matches the entry built with that id.
                switch (item.getItemId()) {
                    case R.string.popmenu_task_project_stage_edit_title:
                        new DialogBuilder(ProjectTaskStageViewActivity.this)
                                .title(R.string.task_project_title)
                                .input("", mProjectBoards.get(position).stage_name, false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        mPresenter.modifyProjectBoardName(position, mPresenter.getProjectDetail().folder_id, mProjectBoards.get(position).stage_id, input.toString(),
                                                mPresenter.getProjectDetail().project_id);
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    case R.string.popmenu_task_project_stage_add_behind:
                        new DialogBuilder(ProjectTaskStageViewActivity.this)
                                .title(R.string.task_project_stage_enter_title)
                                .input("", "", false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        // As in showAddStageDialog, the new stage goes right after
                                        // the chosen one at position + 2. Here the trimmed input
                                        // is sent without checking that it is empty.
                                        mPresenter.addProjectBoard(mPresenter.getProjectDetail().folder_id, input.toString().trim(), position + 2, companyId);
                                    }
                                })
                                .show();
                        break;
                    case R.string.popmenu_task_project_stage_delete:
                        mPresenter.deleteProjectBoard(mPresenter.getProjectDetail().folder_id, mProjectBoards.get(position).stage_id, position, mPresenter.getProjectDetail().project_id);
                        break;
                    case R.string.set_stage_charger:
                        if (TextUtils.isEmpty(mSetStageChargerStage.chargeUserAccountId)) {
                            new DialogBuilder(ProjectTaskStageViewActivity.this)
                                    .content(R.string.set_stage_charger_tips)
                                    .positiveColor(res().getColor(R.color.blue_lorbedor))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            ArrayList<Contact> oldSelectContact = new ArrayList<>();
                                            // The current charger, if any, is passed as a contact
                                            // to leave out of the picker, so it cannot be picked
                                            // again.
                                            if (mSetStageChargerStage.chargerUser != null) {
                                                oldSelectContact.add(mSetStageChargerStage.chargerUser);
                                            }
                                            mSetStageId = mSetStageChargerStage.stage_id;
                                            Bundler.addressBookSelectActivity(20, ProjectTaskStageViewActivity.class, projectId)
                                                    .mShieldContactList(oldSelectContact)
                                                    .start(ProjectTaskStageViewActivity.this);
                                        }
                                    })
                                    .show();
                        } else {
                            // An empty account id asks the presenter to remove the stage's
                            // charger. setStageOwnerSuccess then clears chargerUser.
                            mPresenter.setStageOwner(projectId, mSetStageChargerStage.stage_id, "");
                        }
                        break;
                }
                return false;
            }
        }).show();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // event.check limits handling to results requested by this activity class for this
        // project. Only the first selected contact becomes the charger, and it is kept for the
        // success callback.
        if (event.check(getClass(), projectId)) {
            mSetStageContact = event.mSelectedContactList.get(0);
            mPresenter.setStageOwner(projectId, mSetStageId, event.mSelectedContactList.get(0).contactId);
        }
    }

    @Override
    public void setStageOwnerSuccess(String stageId, String accessUserId) {
        mSetStageChargerStage.chargeUserAccountId = accessUserId;
        if (TextUtils.isEmpty(accessUserId)) {
            mSetStageChargerStage.chargerUser = null;
        } else {
            mSetStageChargerStage.chargerUser = mSetStageContact;
        }
        mViewpager.notifyDataChanged(mProjectBoards.indexOf(mSetStageChargerStage));
    }

    @Subscribe
    public void onTaskDeleteEvent(EventTaskDeleted event) {
        // Removes the first task with the matching id and returns at once. Stopping right after
        // the removal also keeps the for-each loop from going on over the list it has just
        // changed.
        for (PresentationProjectBoard projectBoard : mProjectBoards) {
            for (Task task : projectBoard.tasks) {
                if (TextUtils.equals(task.task_id, event.taskId)) {
                    projectBoard.tasks.remove(task);
                    refreshView();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onTaskExitEvent(EventTaskExited event) {
        // Handles a task the user has left in the same way as a deletion, by removing the first
        // match from its board and redrawing.
        for (PresentationProjectBoard projectBoard : mProjectBoards) {
            for (Task task : projectBoard.tasks) {
                if (TextUtils.equals(task.task_id, event.taskId)) {
                    projectBoard.tasks.remove(task);
                    refreshView();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onOutSideCreateTaskSuccess(EventTaskCreated event) {
        // A task created outside this screen triggers a full reload through initData, which also
        // reapplies the saved filter.
        initData();
    }

    @Subscribe
    public void onProjectConfig(EventLoadProjectStageConfig event) {
        // Applies a stage config that came by event, with the same permission update as
        // updateStageConfig.
        mStageConfig = event.stageConfig;
        updateStagePermission();
    }

    @Subscribe
    public void onEventModifyControlValue(EventModifyControlValue event) {
        // A changed control value reloads the project's tasks without going through initData, so
        // the saved filter is not read again.
        mPresenter.getAllTasksOfProject(projectId, companyId);
    }
}
