/*
 * Shows task tags. While a search keyword is set, it shows only the matching non-colour tags,
 * after an extra first row for the keyword itself. setSearchKeyword rebuilds the filtered list and
 * the mode flag. getItemCount, getItemViewType and onBindViewHolder then use that mode to map
 * positions to rows.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.ui.task.viewholder.AddTaskTagViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskTagViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<TaskTagVM> mAllTagVMList = new ArrayList<>();
	private List<TaskTagVM> mSearchedTagVMList = new ArrayList<>();
	private boolean isSearchMode = false;
	private String mSearchKeyword;
	private TaskTagClickListener mTagClickListener;

	private static final int ITEM_TYPE_TAG = 0;
	private static final int ITEM_TYPE_ADD = 1;

	public TaskTagAdapter(List<TaskTagVM> mAllTagVMList) {
		// The caller's list is kept, not copied, so later changes to it show up the next time rows
		// are bound or filtered.
		this.mAllTagVMList = mAllTagVMList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType != ITEM_TYPE_ADD) {
			TaskTagViewHolder holder = new TaskTagViewHolder(parent);
			// Holders take the listener when created, so a listener set later misses holders
			// already made.
			holder.setTagClickListener(mTagClickListener);
			return holder;
		} else {
			AddTaskTagViewHolder holder = new AddTaskTagViewHolder(parent);
			holder.setTagClickListener(mTagClickListener);
			return holder;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (getItemViewType(position)) {
			case ITEM_TYPE_TAG:
				TaskTagViewHolder tagViewHolder = (TaskTagViewHolder) holder;
				if (isSearchMode) {
					// In search mode position 0 is the add row, so tag rows shift by one: position
					// 3 binds the third match, at index 2.
					tagViewHolder.bind(mSearchedTagVMList.get(position - 1));
				} else {
					tagViewHolder.bind(mAllTagVMList.get(position));
				}
				break;
			case ITEM_TYPE_ADD:
				AddTaskTagViewHolder addTaskTagViewHolder = (AddTaskTagViewHolder) holder;
				addTaskTagViewHolder.bind(mSearchKeyword);
				break;
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (isSearchMode && position == 0) {
			return ITEM_TYPE_ADD;
		} else {
			return ITEM_TYPE_TAG;
		}
	}

	@Override
	public int getItemCount() {
		if (isSearchMode) {
			return mSearchedTagVMList.size() + 1;
		} else {
			return mAllTagVMList.size();
		}
	}

	public void setSearchKeyword(String keyword) {
		mSearchKeyword = keyword;
		mSearchedTagVMList.clear();
		// A null or empty keyword leaves search mode, with an empty filtered list.
		isSearchMode = !TextUtils.isEmpty(mSearchKeyword);
		if (isSearchMode) {
			for (TaskTagVM tagVM : mAllTagVMList) {
				if (!tagVM.isColorTag()) {
					// Matching is a plain substring test on the tag name, and colour tags are
					// never listed while searching.
					if (tagVM.getTagName().contains(keyword)) {
						mSearchedTagVMList.add(tagVM);
					}
				}
			}
		}
		notifyDataSetChanged();
	}

	public void setTagClickListener(TaskTagClickListener tagClickListener) {
		mTagClickListener = tagClickListener;
	}
}
