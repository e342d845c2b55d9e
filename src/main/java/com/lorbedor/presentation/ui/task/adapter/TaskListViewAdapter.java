/*
 * Shows project boards and their tasks as one flat, indented tree in a RecyclerView. The
 * constructor and refreshTaskList flatten each board into allTasks: first a header row, which is a
 * Task with only folder_stage set, then the board's tasks depth-first. filterVisibleTasks then
 * copies the rows to show into data, which every position-based method reads. expandOrCollapse
 * flips a task's expand flag, and notifyDataSetChange rebuilds data from allTasks and reports the
 * inserted or removed range. Clicks are handed to listeners given through the setters.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.viewholders.TaskViewHolder;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: TYPE_BOARD rows are board headers, recognised in getItemViewType by an empty
     * task_id; TYPE_NORMAL rows are tasks.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_BOARD = 1;
    private Context context;
    /**
     * Every row, shown or hidden, in display order; data is always rebuilt from this list, so
     * structural changes go here first.
     */
    private List<Task> allTasks = new ArrayList<>();
    private List<Task> data = new ArrayList<>();//带展开，收起折叠的list
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;
    private OnRecyclerItemClickListener onItemExpandClick;
    private OnStageLoadMoreViewClickListener onStageLoadMoreViewClickListenerListener;
    private int expandMarginSpace;//每层的margin
    private int expandImgWidth;
    private int smallPadding;
    private List<ProjectBoard> mBoards;
    /**
     * Tasks at a depth up to this value are marked expanded when the list is built, with top-level
     * tasks at depth 1; a value of 0 or less marks none.
     */
    private int defaultExpandLevel;
    /**
     * Only stored and returned through getMaxExpandLevel; nothing in this class limits expansion
     * by it.
     */
    private int maxExpandLevel;
    private OnCreateTaskListener mOnCreateTaskListener;

    public TaskListViewAdapter(Context context, List<ProjectBoard> boards, int defaultExpandLevel, int maxExpandLevel) {
        this.context = context;
        mBoards = boards;
        this.defaultExpandLevel = defaultExpandLevel;
        this.maxExpandLevel = maxExpandLevel;
        // allTasks must be filled before data, since data is filtered from it.
        allTasks.addAll(getSortedTask());
        data.addAll(filterVisibleTasks(allTasks));
        // Pixel sizes used in onBindViewHolder to indent each row by its depth.
        expandMarginSpace = ResUtil.getDimensionPixelOffset(R.dimen.md_item_margin_medium);
        expandImgWidth = ResUtil.getDimensionPixelOffset(R.dimen.md_item_padding_medium);
        smallPadding = ResUtil.getDimensionPixelOffset(R.dimen.md_item_padding_small);
    }

    /**
     * Builds the full row list: for each board, a header Task carrying only folder_stage, then
     * that board's tasks in depth-first order. A null or empty board list gives an empty list.
     */
    private List<Task> getSortedTask() {
        List<Task> list = new ArrayList<>();
        if (mBoards != null && mBoards.size() > 0) {
            for (ProjectBoard board : mBoards) {
                Task task = new Task();
                task.folder_stage = board;
                list.add(task);
                List<Task> tasks = getSortedTask(board, defaultExpandLevel);
                list.addAll(tasks);
            }
        }
        return list;
    }

    /**
     * Returns the live visible list, not a copy; changing it skips both allTasks and the notify
     * calls.
     */
    public List<Task> getData() {
        return data;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        this.onRecyclerItemLongClickListener = listener;
    }

    public void setOnItemExpandClick(OnRecyclerItemClickListener onItemExpandClick) {
        this.onItemExpandClick = onItemExpandClick;
    }

    public void setOnStageLoadMoreViewClickListenerListener(OnStageLoadMoreViewClickListener onStageLoadMoreViewClickListenerListener) {
        this.onStageLoadMoreViewClickListenerListener = onStageLoadMoreViewClickListenerListener;
    }

    /**
     * Leaf rows are ignored. Only the flag changes here, so the rows to show or hide must already
     * be in allTasks, for example added with addSubTasks.
     */
    public void expandOrCollapse(int position) {
        Task task = getItem(position);
        if (task == null) return;
        if (task.isLeaf()) {
            return;
        }
        task.setExpand(!task.isExpand());
        // Passing the real position lets notifyDataSetChange animate just the rows beneath it
        // instead of the whole list.
        notifyDataSetChange(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                View normalView = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
                return new TaskViewHolder(normalView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
            case TYPE_BOARD:
                View boardView = LayoutInflater.from(context).inflate(R.layout.layout_text_view, parent, false);
                return new TextViewHolder(boardView, Gravity.START, null, null);
            default:
                return null;
        }
    }

    public void setOnCreateTaskListener(OnCreateTaskListener listener) {
        mOnCreateTaskListener = listener;
    }

    /**
     * Returns -1 when the task has no subtasks, which onBindViewHolder treats as no expand icon;
     * otherwise it returns the collapse icon when expanded and the expand icon when collapsed.
     */
    public static int getTaskExpandIcon(Task task) {
        if (task.sub_count == 0) {
            return -1;
        }
        return task.isExpand() ? R.drawable.stage_collapse : R.drawable.stage_expand;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Task task = getItem(position);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_BOARD:
                final TextViewHolder textViewHolder = (TextViewHolder) holder;
                textViewHolder.itemView.setBackgroundColor(ResUtil.getColorRes(R.color.white));
                // Header text is the stage name followed by its task count in full-width
                // parentheses, for example a stage with 3 tasks shows its name then （3）.
                textViewHolder.tv.setText(task.folder_stage.stage_name + "（" + task.folder_stage.taskCount + "）");
                // The tip view appears only for a board with no tasks, and tapping it passes that
                // board to the create-task listener.
                if (task.folder_stage.tasks != null && task.folder_stage.tasks.size() != 0) {
                    textViewHolder.tvTips.setVisibility(View.GONE);
                } else {
                    textViewHolder.tvTips.setVisibility(View.VISIBLE);
                    RxViewUtil.clicks(textViewHolder.tvTips).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (mOnCreateTaskListener != null) {
                                mOnCreateTaskListener.onEmptyBoardClick(task.folder_stage);
                            }
                        }
                    });
                }
                break;
            case TYPE_NORMAL:
                final TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
                ImageLoader.displayAvatar(context, task.charge_user.avatar, taskViewHolder.imgAvatar);
                taskViewHolder.tvTitle.setText(task.task_name);
                taskViewHolder.imgFavorite.setVisibility(task.is_favorite ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(task.dead_line)) {
                    TaskBiz.getTaskExpireDateDisplayStr(task).toString();
                }
                SpannableString stringBuilder = TaskBiz.getTaskDuringTimeList(task);
                taskViewHolder.tvDate.setText(stringBuilder);
                if (TextUtils.isEmpty(stringBuilder)) {
                    taskViewHolder.tvDate.setVisibility(View.GONE);
                } else {
                    taskViewHolder.tvDate.setVisibility(View.VISIBLE);
                }
                taskViewHolder.vNew.setVisibility(task.is_new_task ? View.VISIBLE : View.GONE);
                // Subtask progress reads completed over total, for example 2/5; both views are
                // hidden when there are no subtasks so a recycled row keeps no old count.
                if (task.sub_count > 0) {
                    taskViewHolder.imgSubTask.setVisibility(View.VISIBLE);
                    taskViewHolder.tvSubTask.setVisibility(View.VISIBLE);
                    taskViewHolder.tvSubTask.setText(task.completed_num + "/" + task.sub_count);
                } else {
                    taskViewHolder.imgSubTask.setVisibility(View.GONE);
                    taskViewHolder.tvSubTask.setVisibility(View.GONE);
                }
                if (task.totalItemCount > 0) {
                    taskViewHolder.tvCheckNum.setVisibility(View.VISIBLE);
                    taskViewHolder.tvCheckNum.setText(task.completedItemCount + "/" + task.totalItemCount);
                } else {
                    taskViewHolder.tvCheckNum.setVisibility(View.GONE);
                }
                // The badge shows the unread message count, grey when is_notice is set and red
                // otherwise.
                if (task.new_message_count > 0) {
                    taskViewHolder.bvNew.setVisibility(View.VISIBLE);
                    taskViewHolder.bvNew.setText(String.valueOf(task.new_message_count));
                    taskViewHolder.bvNew.setBackground(100, task.is_notice ? Color.parseColor("#888888")
                            : 0xFFFF0000);
                } else {
                    taskViewHolder.bvNew.setVisibility(View.GONE);
                }
                // Status 1 draws the title grey and struck through with the finish cover shown;
                // other statuses clear the strike flag bit, which a recycled view may still carry.
                if (task.task_status == 1) {
                    taskViewHolder.tvTitle.setTextColor(Color.parseColor("#999999"));
                    taskViewHolder.tvTitle.setPaintFlags(taskViewHolder.tvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    taskViewHolder.vFinishCover.setVisibility(View.VISIBLE);
                } else {
                    taskViewHolder.tvTitle.setTextColor(Color.BLACK);
                    taskViewHolder.tvTitle.setPaintFlags(taskViewHolder.tvTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    taskViewHolder.vFinishCover.setVisibility(View.GONE);
                }
                if (position == getItemCount() - 1) {
                    taskViewHolder.divider.setVisibility(View.GONE);
                } else {
                    taskViewHolder.divider.setVisibility(View.VISIBLE);
                }
                taskViewHolder.imgExpandIcon.setVisibility(View.VISIBLE);
                taskViewHolder.treeExpandView.setVisibility(View.VISIBLE);
                // Only a collapsed top-level row gets the plain white background; expanded rows
                // and nested rows use the grey tint, so an open group reads as one block.
                if (!task.isExpand() && task.isRoot()) {
                    taskViewHolder.rlContainer.setBackgroundColor(ResUtil.getColorRes(R.color.bg_white));
                } else {
                    taskViewHolder.rlContainer.setBackgroundColor(Color.parseColor("#f3f5f6"));
                }
                taskViewHolder.treeExpandView.setTask(task);
                // With no subtasks, a top-level task's icon is INVISIBLE so it still takes its
                // space, while a nested task gets a white circle with no image. With subtasks, the
                // icon shows the expand state, and an empty ColorDrawable replaces any circle left
                // on a recycled view.
                int resId = getTaskExpandIcon(task);
                if (resId == -1) {
                    if (TextUtils.isEmpty(task.parent_task_id)) {
                        taskViewHolder.imgExpandIcon.setVisibility(View.INVISIBLE);
                    } else {
                        taskViewHolder.imgExpandIcon.setVisibility(View.VISIBLE);
                        taskViewHolder.imgExpandIcon.setBackground(ResUtil.getDrawableRes(R.drawable.shape_white_circle));
                        taskViewHolder.imgExpandIcon.setImageResource(-1);
                    }
                } else {
                    taskViewHolder.imgExpandIcon.setVisibility(View.VISIBLE);
                    taskViewHolder.imgExpandIcon.setImageResource(resId);
                    taskViewHolder.imgExpandIcon.setBackground(new ColorDrawable());
                }
                // This later check decides the divider's final state, hiding it under the last
                // task of a stage.
                if (task.isLastOfStage()) {
                    taskViewHolder.divider.setVisibility(View.GONE);
                } else {
                    taskViewHolder.divider.setVisibility(View.VISIBLE);
                }
                List<Integer> colors = task.getColorTags();
                if (colors.size() == 0) {
                    taskViewHolder.mTlColorTag.setVisibility(View.GONE);
                } else {
                    taskViewHolder.mTlColorTag.setVisibility(View.VISIBLE);
                    taskViewHolder.mTlColorTag.setColorList(colors);
                }
                //设置缩进
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) taskViewHolder.rlContent.getLayoutParams();
                // The content margin grows by expandMarginSpace per level, and the icon margin
                // places the icon's centre where the next level starts. With expandMarginSpace 16,
                // expandImgWidth 12 and smallPadding 4, a level-1 task gets a content margin of
                // 1*16+4*4 = 32 and an icon margin of 2*16-6+4 = 30.
                layoutParams.setMargins(task.getLevel() * expandMarginSpace + smallPadding * 4, 0, 0, 0);
                RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) taskViewHolder.imgExpandIcon.getLayoutParams();
                iconParams.setMargins((task.getLevel() + 1) * expandMarginSpace - expandImgWidth / 2 + smallPadding, 0, 0, 0);
                // Only rows with children get an expand handler. It reads getLayoutPosition at
                // click time, so the position stays right after rows above are inserted or
                // removed.
                if (!task.isLeaf()) {
                    RxViewUtil.clicks(taskViewHolder.treeExpandView).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (onItemExpandClick != null) {
                                onItemExpandClick.onItemClick(taskViewHolder.treeExpandView, taskViewHolder.getLayoutPosition());
                            }
                        }
                    });
                } else {
                    // setOnClickListener makes the view clickable, which would keep a leaf row's tap
                    // from reaching the row, so the recycled view is made unclickable again.
                    taskViewHolder.treeExpandView.setOnClickListener(null);
                    taskViewHolder.treeExpandView.setClickable(false);
                }
                // board is read only when the row is the last of its stage, so every such task
                // must carry its folder_stage.
                final ProjectBoard board = task.folder_stage;
                // The load-more view sits under a stage's last loaded task when its board reports
                // that more tasks exist.
                if (task.isLastOfStage() && board.hasMore) {
                    taskViewHolder.vLoadMore.setVisibility(View.VISIBLE);
                    taskViewHolder.vLoadMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onStageLoadMoreViewClickListenerListener != null) {
                                onStageLoadMoreViewClickListenerListener.onLoadMoreViewClick(board);
                            }
                        }
                    });
                } else {
                    taskViewHolder.vLoadMore.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Task task = getItem(position);
        if (TextUtils.isEmpty(task.task_id)) {//如果任务的id为空，那么肯定是board
            return TYPE_BOARD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever rows are inserted or removed above it.
        return position;
    }

    /**
     * Rebuilds data from allTasks. With a position, the size change is reported as one range
     * directly below that row. This matches a single expand or collapse, because depth-first order
     * keeps a parent's descendants right after it; the row itself is then redrawn for its new
     * icon. For example, 10 rows growing to 13 after expanding row 4 reports rows 5 to 7 inserted.
     * Equal sizes report a removal of zero rows, and position -1 forces a full refresh.
     */
    public void notifyDataSetChange(int position) {
        int preSize = data.size();
        data.clear();
        data.addAll(filterVisibleTasks(allTasks));
        int newSize = data.size();
        if (position != -1) {
            if (preSize < newSize) {
                notifyItemRangeInserted(position + 1, newSize - preSize);
            } else {
                notifyItemRangeRemoved(position + 1, preSize - newSize);
            }
            notifyItemChanged(position);
        } else {
            super.notifyDataSetChanged();
        }
    }

    /**
     * Inserts subTasks into allTasks right after the last row whose task_id equals the parent's;
     * with no match they go in at index 1. parentTask.task_id must not be null. sub_count is
     * overwritten with the number of tasks added. data is not rebuilt here, so the new rows show
     * only after notifyDataSetChange or expandOrCollapse.
     */
    public void addSubTasks(Task parentTask, List<Task> subTasks) {
        int index = 0;
        for (int i = 0; i < allTasks.size(); i++) {
            Task t = allTasks.get(i);
            //找到父任务的位置
            if (parentTask.task_id.equals(t.task_id)) {
                index = i;
            }
        }
        parentTask.sub_tasks = subTasks;
        parentTask.sub_count = subTasks.size();
        for (Task t : subTasks) {
            t.parent_task = parentTask;
            t.parent_task_id = parentTask.task_id;
        }
        allTasks.addAll(index + 1, subTasks);
    }

    /**
     * Rebuilds all rows from the boards, picking up task changes made in them, then redraws
     * everything.
     */
    public void refreshTaskList() {
        allTasks.clear();
        allTasks.addAll(getSortedTask());
        notifyDataSetChange(-1);
    }

    public int getMaxExpandLevel() {
        return maxExpandLevel;
    }

    public Task getItem(int position) {
        return data.get(position);
    }

    /**
     * Appends the task, then its subtasks depth-first, so each subtree follows its parent
     * directly; leaf tasks stop the descent. The flag is only ever set to true, so a task that is
     * already expanded stays expanded when the list is rebuilt.
     */
    private static void addTask(List<Task> list, Task task, int defaultExpandLevel, int currentLevel) {
        list.add(task);
        if (defaultExpandLevel >= currentLevel) {
            task.setExpand(true);
        }
        if (task.isLeaf()) return;
        if (task.sub_tasks != null && task.sub_tasks.size() > 0) {
            for (Task t : task.sub_tasks) {
                addTask(list, t, defaultExpandLevel, currentLevel + 1);
            }
        }
    }

    /**
     * Top-level tasks start at level 1; for example, with defaultExpandLevel 1 they are expanded
     * and their subtasks are not. A null board or null task list gives an empty list.
     */
    public static List<Task> getSortedTask(ProjectBoard board, int defaultExpandLevel) {
        ArrayList<Task> tasks = new ArrayList<>();
        if (board != null && board.tasks != null) {
            for (Task t : board.tasks) {
                addTask(tasks, t, defaultExpandLevel, 1);
            }
        }
        return tasks;
    }

    /**
     * Keeps, in order, each task whose isRoot() or isParentExpand() returns true.
     */
    public static List<Task> filterVisibleTasks(List<Task> list) {
        List<Task> filterTasks = new ArrayList<>();
        for (Task task : list) {
            if (task.isRoot() || task.isParentExpand()) {
                filterTasks.add(task);
            }
        }
        return filterTasks;
    }

    public interface OnCreateTaskListener {
        void onEmptyBoardClick(ProjectBoard board);
    }

    public interface OnStageLoadMoreViewClickListener {
        void onLoadMoreViewClick(ProjectBoard board);
    }
}
