/*
 * Lists the parent tasks of a task and binds each row with whether it is the last one and whether
 * editing is on. setData and clearData replace the adapter's own copy and redraw all rows.
 * setEditing redraws them in the new mode.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.TaskStructureParentTaskViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskStructureParentTaskAdapter extends RecyclerView.Adapter<TaskStructureParentTaskViewHolder> {

	public interface OnTaskStructureParentTaskActionListener {
		void onLinkParentTask();
		void onItemClick(int position);
	}

	private List<Task> mDataList = new ArrayList<>();
	private OnTaskStructureParentTaskActionListener mListener;
	private boolean mIsEditing;

	public void setData(List<Task> datalist) {
		mDataList.clear();
		mDataList.addAll(datalist);
		notifyDataSetChanged();
	}

	@Override
	public TaskStructureParentTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The listener is passed at creation, so setOnTaskStructureParentTaskActionListener must
		// be called before any rows are made.
		return new TaskStructureParentTaskViewHolder(parent, mListener);
	}

	@Override
	public void onBindViewHolder(TaskStructureParentTaskViewHolder holder, int position) {
		// Example: with three tasks, only position 2 gets true as the last-row flag.
		holder.bind(mDataList.get(position), position == mDataList.size() - 1, mIsEditing);
	}

	@Override
	public int getItemCount() {
		return mDataList.size();
	}

	public void setEditing(boolean isEditing){
		mIsEditing = isEditing;
		notifyDataSetChanged();
	}

	public void setOnTaskStructureParentTaskActionListener(OnTaskStructureParentTaskActionListener listener) {
		mListener = listener;
	}

	public void clearData() {
		mDataList.clear();
		notifyDataSetChanged();
	}
}
