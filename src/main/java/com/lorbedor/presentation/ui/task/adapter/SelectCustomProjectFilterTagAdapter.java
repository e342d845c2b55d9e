/*
 * Displays a list of TaskProjectOption entries, one CustomTagFilterViewHolder per entry, and gives
 * each holder the click listener held at the moment that holder is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.task.viewholder.CustomTagFilterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectCustomProjectFilterTagAdapter extends RecyclerView.Adapter<CustomTagFilterViewHolder> {
    private List<TaskProjectOption> mDataList;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list appear once
     * the adapter is notified.
     */
    public SelectCustomProjectFilterTagAdapter(ArrayList<TaskProjectOption> seletedCustomOptionList) {
        mDataList = seletedCustomOptionList;
    }


    /**
     * Set this before the RecyclerView creates holders; holders built earlier keep the listener
     * they were given.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public CustomTagFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomTagFilterViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(CustomTagFilterViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }
}
