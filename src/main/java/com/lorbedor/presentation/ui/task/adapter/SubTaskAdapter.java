/*
 * Lays out one task's subtasks as a flat list: a count header at position 0, the unfinished
 * subtasks, an optional add row, a label row when any subtask is finished, and then the finished
 * subtasks while expanded. Every position is computed from the task's sub_count and completed_num
 * plus mCanAddSubTask and mShowFinishedTask, so getItemCount, getItemViewType and getItem must
 * agree on the same arithmetic. Until setTask is called the list is empty, and notifyDataSetChange
 * recomputes both counts and sorts sub_tasks before a full refresh.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskCountViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskFinishLabelViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;

import java.util.Collections;

public class SubTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Task mTask;
    private boolean mCanAddSubTask;
    private boolean mIsMotherTaskCharger = false;
    private SubTaskAddViewHolder.OnAddTaskItemClickListener mOnAddTaskItemClickListener;
    private SubTaskViewHolder.OnSubTaskActionListener mOnSubTaskActionListener;
    private boolean mShowFinishedTask;
    private String mCurrentCountId;

    public SubTaskAdapter(boolean isMotherTaskCharger, String currentAccountId) {
        mIsMotherTaskCharger = isMotherTaskCharger;
        mCurrentCountId = currentAccountId;
    }

    public void setTask(Task task) {
        this.mTask = task;
    }

    public void setMotherTaskCharger(boolean isMotherTaskCharger) {
        this.mIsMotherTaskCharger = isMotherTaskCharger;
    }

    public void setCanAddSubTask(boolean mCanAddSubTask) {
        this.mCanAddSubTask = mCanAddSubTask;
    }

    public void setOnAddTaskItemClickListener(SubTaskAddViewHolder.OnAddTaskItemClickListener onAddTaskItemClickListener) {
        this.mOnAddTaskItemClickListener = onAddTaskItemClickListener;
    }

    public void setOnSubTaskActionListener(SubTaskViewHolder.OnSubTaskActionListener onSubTaskActionListener) {
        this.mOnSubTaskActionListener = onSubTaskActionListener;
    }

    /**
     * Flips whether finished subtasks are shown, clears the add-success flag so the add row
     * rebinds without it, and rebuilds the whole list because many positions shift.
     */
    private void revertFinishedExpand() {
        mShowFinishedTask = !mShowFinishedTask;
        mAddSuccess = false;
        notifyDataSetChanged();
    }

    private static final int TYPE_COUNT = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_FINISH_LABEL = 2;
    private static final int TYPE_NORMAL = 3;
    private static final int TYPE_OTHER_TASK = 4;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_COUNT:
                return new SubTaskCountViewHolder(parent);
            case TYPE_ADD:
                return new SubTaskAddViewHolder(parent, mOnAddTaskItemClickListener);
            case TYPE_FINISH_LABEL:
                return new SubTaskFinishLabelViewHolder(parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        revertFinishedExpand();
                    }
                });
            case TYPE_NORMAL:
                return new SubTaskViewHolder(parent, true, mOnSubTaskActionListener);
            case TYPE_OTHER_TASK:
                return new SubTaskViewHolder(parent, false, mOnSubTaskActionListener);
            default:
                return null;
        }
    }

    private boolean mAddSuccess;

    public void setAddSuccess(boolean addSuccess){
        mAddSuccess=addSuccess;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_COUNT:
                SubTaskCountViewHolder subTaskCountViewHolder = (SubTaskCountViewHolder) holder;
                subTaskCountViewHolder.bind(mTask);
                break;
            case TYPE_ADD:
                SubTaskAddViewHolder subTaskAddViewHolder = (SubTaskAddViewHolder) holder;
                // The first argument is false only for the last row; mAddSuccess is passed as last
                // set by setAddSuccess or revertFinishedExpand.
                subTaskAddViewHolder.bind(position == getItemCount() - 1 ? false : true,mAddSuccess);
                break;
            case TYPE_FINISH_LABEL:
                SubTaskFinishLabelViewHolder subTaskFinishLabelViewHolder = (SubTaskFinishLabelViewHolder) holder;
                subTaskFinishLabelViewHolder.bind(mShowFinishedTask);
                break;
            case TYPE_NORMAL:
            case TYPE_OTHER_TASK:
                SubTaskViewHolder subTaskViewHolder = (SubTaskViewHolder) holder;
                subTaskViewHolder.bind(getItem(position), position == getItemCount() - 1 ? false : true);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // extra counts the fixed rows before the finished block: the header, plus the add row when
        // adding is allowed. Example: 5 subtasks, 2 finished, adding allowed puts the add row at 4
        // and the label at 5.
        int extra = mCanAddSubTask ? 2 : 1;
        if (position == 0)
            return TYPE_COUNT;
        else if (position == (mTask.sub_count - mTask.completed_num + 1) && mCanAddSubTask)
            return TYPE_ADD;
        else if (mTask.completed_num > 0 && position == (mTask.sub_count - mTask.completed_num + extra))
            return TYPE_FINISH_LABEL;
        else
            return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        if (mTask == null) return 0;
        int extra = mCanAddSubTask ? 2 : 1;
        // With no subtasks only the header and optional add row remain. Otherwise it is subtasks
        // plus extra plus one label row when any are finished, minus the finished ones while
        // collapsed; 5 subtasks, 2 finished and adding allowed give 6 rows collapsed and 8
        // expanded.
        return mTask.sub_count == 0 ? extra : (mTask.sub_count + extra + (mTask.completed_num == 0 ? 0 : 1) - (mShowFinishedTask ? 0 : mTask.completed_num));
    }

    /**
     * Maps an adapter position to a sub_tasks index, assuming unfinished subtasks come before
     * finished ones in that list. With 5 subtasks, 2 finished and extra 2, positions 1 to 3 give
     * indices 0 to 2, and positions 6 and 7 skip the add and label rows to give indices 3 and 4.
     */
    public Task getItem(int position) {
        int extra = mCanAddSubTask ? 2 : 1;
        // 没有已完成的子任务
        if (mTask.completed_num == 0) {
            return mTask.sub_tasks.get(position - 1);
        } else if (position < (mTask.sub_count - mTask.completed_num + extra)) {
            return mTask.sub_tasks.get(position - 1);
        } else {
            return mTask.sub_tasks.get(position - extra - 1);
        }
    }

    /**
     * Call after sub_tasks changes: the cached counts drive every position, and the sort sets the
     * order getItem indexes into.
     */
    public void notifyDataSetChange() {
        mTask.sub_count = mTask.getSubTaskCount();
        mTask.completed_num = mTask.getFinishedSubTaskCount();
        Collections.sort(mTask.sub_tasks);
        notifyDataSetChanged();
    }
}
