/*
 * Lists a task's sub-tasks, binding each with the current editing flag and routing deletes and
 * clicks through OnTaskStructureSubTaskActionListener. The adapter keeps its own list: setData
 * copies the given tasks in and clearData empties it. Both of them, like setEditing, redraw every
 * row.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.TaskStructureSubTaskViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskStructureSubTaskAdapter extends RecyclerView.Adapter<TaskStructureSubTaskViewHolder> {

	public interface OnTaskStructureSubTaskActionListener {
		void onItemDelete(int position);

		void onItemClick(int position);
	}

	private OnTaskStructureSubTaskActionListener mListener;
	private List<Task> mDataList = new ArrayList<>();
	private boolean mIsEditing;

	public void setData(List<Task> datalist) {
		mDataList.clear();
		mDataList.addAll(datalist);
		notifyDataSetChanged();
	}

	@Override
	public TaskStructureSubTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Holders take mListener when they are made, so a listener set later reaches only holders
		// created after it.
		return new TaskStructureSubTaskViewHolder(parent, mListener);
	}

	@Override
	public void onBindViewHolder(TaskStructureSubTaskViewHolder holder, int position) {
		holder.bind(mDataList.get(position), mIsEditing);
	}

	@Override
	public int getItemCount() {
		return mDataList.size();
	}

	public void setEditing(boolean isEditing){
		mIsEditing = isEditing;
		// All rows are rebound so that each holder picks up the new mode.
		notifyDataSetChanged();
	}

	public void clearData() {
		mDataList.clear();
		notifyDataSetChanged();
	}

	public void setOnTaskStructuresSubTaskActionListener(OnTaskStructureSubTaskActionListener listener) {
		mListener = listener;
	}
}
