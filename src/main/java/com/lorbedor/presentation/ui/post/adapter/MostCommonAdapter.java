/*
 * Shows PostGroupVM items in a RecyclerView, one MostCommonViewHolder per row. The adapter keeps
 * its own list of the items and passes one shared click listener to each holder when the holder is
 * created.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.viewholder.MostCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MostCommonAdapter extends RecyclerView.Adapter<MostCommonViewHolder> {

	/**
	 * The adapter owns this list. setDataList copies the entries into it, so later changes to the
	 * caller's list are not seen here.
	 */
	private ArrayList<PostGroupVM> mDataList = new ArrayList<>();
	private OnRecyclerItemClickListener onRecyclerItemClickListener;

	public void setDataList(List<PostGroupVM> dataList) {
		mDataList.clear();
		mDataList.addAll(dataList);
	}

	@Override
	public MostCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The listener is read only when a holder is made, so it should be set before rows are
		// first laid out.
		return new MostCommonViewHolder(parent, onRecyclerItemClickListener);
	}

	@Override
	public void onBindViewHolder(MostCommonViewHolder holder, int position) {
		if (holder instanceof MostCommonViewHolder) {
			holder.bind(mDataList.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return mDataList.size();
	}

	public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
		this.onRecyclerItemClickListener = onRecyclerItemClickListener;
	}
}
