/*
 * Drives an expandable list where each TaskClassifyVM is a group row whose children are its tasks,
 * with a load-more row per group whose state comes from a SparseBooleanArray keyed by classify.
 * The group list and that array are the caller's own objects; setData rebuilds every group,
 * addTasks appends a page, and add, remove, replace and move edit single tasks, each issuing the
 * matching child and parent notifications. findItem yields the group and child indices that
 * replace, remove and add expect, and those methods do nothing when given its -1 result.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lighters.library.expanddrag.Adapter.ExpandDragRecyclerAdapter;
import com.lighters.library.expanddrag.Model.LoadMoreStatus;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;
import com.lorbedor.presentation.ui.task.viewholder.TaskClassifyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder;

import java.util.List;

public class TaskClassifyAdapter extends ExpandDragRecyclerAdapter<TaskClassifyViewHolder, TaskViewHolder, LoadMoreViewHolder> {
    private final Context mContext;
    private final List<TaskClassifyVM> mTaskClassifyVMList;
    /**
     * Entries absent from this array count as having more data.
     */
    private final SparseBooleanArray mHasMoreDataClassifyArray;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private LayoutInflater mLayoutInflater;

    public TaskClassifyAdapter(Context context, List<TaskClassifyVM> classifyList, SparseBooleanArray hasMoreDataClassifyArray) {
        super(classifyList);
        mContext = context;
        mHasMoreDataClassifyArray = hasMoreDataClassifyArray;
        mTaskClassifyVMList = classifyList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    /**
     * For each group, notifies removal of its old children, fills it from the entry with the same
     * classify, sets its load-more state and notifies the new children. The classify value is
     * passed as the parent index in every notify call, so each group's classify must equal its
     * position in the list.
     */
    public void setData(List<TaskClassify> taskClassifyList) {
        for (TaskClassifyVM vm : mTaskClassifyVMList) {
            // Count read before clearing, so the removal range covers the old children.
            int size = vm.mTaskClassify.getCount();
            if (size > 0) {
                vm.mTaskClassify.clear();
                notifyChildItemRangeRemoved(vm.mTaskClassify.classify, 0, size);
                notifyParentItemChanged(vm.mTaskClassify.classify);
            }
            // A group with no matching entry stays empty; if several entries match, the last one
            // wins because each match clears first.
            for (TaskClassify taskClassify : taskClassifyList) {
                if (vm.mTaskClassify.classify == taskClassify.classify) {
                    vm.mTaskClassify.clear();
                    vm.mTaskClassify.addAll(taskClassify.tasks);
                    vm.mTaskClassify.taskCount = taskClassify.taskCount;
                }
            }

            // A missing key defaults to true, so a group shows the INIT load-more state until its
            // entry is set to false.
            vm.setLoadMoreStatus(mHasMoreDataClassifyArray.get(vm.mTaskClassify.classify, true) ? LoadMoreStatus.INIT : LoadMoreStatus.FINISH);
            notifyChildItemRangeInserted(vm.mTaskClassify.classify, 0, vm.mTaskClassify.getCount());
            notifyParentItemChanged(vm.mTaskClassify.classify);
        }
    }

    /**
     * Scans groups in order with equals and returns the first match as {groupIndex, childIndex},
     * or {-1, -1} when nothing matches.
     */
    public int[] findItem(Task task) {
        int[] array = new int[]{-1, -1};
        for (int i = 0, size = mTaskClassifyVMList.size(); i < size; i++) {
            TaskClassifyVM vm = mTaskClassifyVMList.get(i);
            int childSize = vm.getData().getCount();
            for (int j = 0; j < childSize; j++) {
                Task tempTask = vm.getData().tasks.get(j);
                if (tempTask.equals(task)) {
                    array[0] = i;
                    array[1] = j;
                    return array;
                }
            }
        }
        return array;
    }

    /**
     * Appends a page to the group at classifyIndex; the inserted range starts at the old size, and
     * the has-more flag is read again so the load-more row matches its current entry.
     */
    public void addTasks(int classifyIndex, List<Task> tasks) {
        TaskClassifyVM vm = mTaskClassifyVMList.get(classifyIndex);
        int size = vm.mTaskClassify.tasks.size();
        vm.mTaskClassify.tasks.addAll(tasks);

        vm.setLoadMoreStatus(mHasMoreDataClassifyArray.get(vm.mTaskClassify.classify, true) ? LoadMoreStatus.INIT : LoadMoreStatus.FINISH);
        notifyChildItemRangeInserted(classifyIndex, size, tasks.size());
        notifyParentItemChanged(classifyIndex);
    }

    public void replace(int parentIndex, int childIndex, Task data) {
        if (parentIndex == -1 || childIndex == -1) {
            return;
        }

        TaskClassifyVM vm = mTaskClassifyVMList.get(parentIndex);
        vm.getData().tasks.set(childIndex, data);
        notifyChildItemChanged(parentIndex, childIndex);
    }

    /**
     * Moves the task to the top of another group, found by equals; it must be present in the
     * source group, since indexOf returns -1 otherwise and the removal would throw. Both group
     * rows are rebound after their taskCount changes.
     */
    public void move(Task task, int fromParentIndex, int toParentIndex) {
        if (fromParentIndex == -1 || toParentIndex == -1) return;
        TaskClassifyVM fromParentVM = mTaskClassifyVMList.get(fromParentIndex);
        TaskClassifyVM toParentVM = mTaskClassifyVMList.get(toParentIndex);
        int fromChildIndex = fromParentVM.mTaskClassify.tasks.indexOf(task);
        fromParentVM.mTaskClassify.tasks.remove(fromChildIndex);
        fromParentVM.mTaskClassify.taskCount--;
        notifyChildItemRemoved(fromParentIndex, fromChildIndex);
        notifyParentItemChanged(fromParentIndex);
        toParentVM.mTaskClassify.tasks.add(0, task);
        toParentVM.mTaskClassify.taskCount++;
        notifyChildItemInserted(toParentIndex, 0);
        notifyParentItemChanged(toParentIndex);
    }

    /**
     * Removes one child and lowers taskCount by one, then rebinds the group row.
     */
    public void remove(int parentIndex, int childIndex) {
        if (parentIndex == -1 || childIndex == -1) {
            return;
        }

        TaskClassifyVM vm = mTaskClassifyVMList.get(parentIndex);
        vm.mTaskClassify.tasks.remove(childIndex);
        vm.mTaskClassify.taskCount--;
        notifyChildItemRemoved(parentIndex, childIndex);
        notifyParentItemChanged(parentIndex);
    }

    /**
     * Inserts at childIndex, which may equal the group's size to append; taskCount rises by one.
     */
    public void add(Task task, int parentIndex, int childIndex) {
        if (parentIndex == -1 || childIndex == -1) {
            return;
        }

        TaskClassifyVM vm = mTaskClassifyVMList.get(parentIndex);
        vm.mTaskClassify.tasks.add(childIndex, task);
        vm.mTaskClassify.taskCount++;
        notifyChildItemInserted(parentIndex, childIndex);
        notifyParentItemChanged(parentIndex);
    }

    @Override
    public TaskClassifyViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        return new TaskClassifyViewHolder(mContext, parentViewGroup);
    }

    @Override
    public TaskViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        return new TaskViewHolder(childViewGroup, mLayoutInflater, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindParentViewHolder(TaskClassifyViewHolder taskClassifyViewHolder, int parentPosition, ParentListItem parentListItem) {
        taskClassifyViewHolder.bind((TaskClassifyVM) parentListItem);
    }

    @Override
    public void onBindChildViewHolder(TaskViewHolder taskViewHolder, int childPosition, Object childListItem) {
        taskViewHolder.bind((Task) childListItem, false);
    }

    /**
     * Takes group and child indices rather than adapter positions.
     */
    public Task getItem(int parentPosition, int childPosition) {
        return mTaskClassifyVMList.get(parentPosition).mTaskClassify.tasks.get(childPosition);
    }

    @Override
    public LoadMoreViewHolder onCreateLoadMoreViewHolder(ViewGroup parentViewGroup) {
        return new TaskClassifyLoadMoreViewHolder(mContext, parentViewGroup);
    }

    @Override
    public void onBindLoadMoreViewHolder(LoadMoreViewHolder loadMoreViewHolder, int parentPosition, int position, Object connectObj) {
    }

    /**
     * Converts an adapter position into a child index within its group by subtracting the group
     * row's position and one for the row itself; a group row at 3 and position 5 give child 1.
     */
    public int getChildIndex(int position) {
        int parentIndex = getParentIndex(position);
        int parentPosition = getParentPositionByIndex(parentIndex);
        return (position - parentPosition) - 1;
    }
}
