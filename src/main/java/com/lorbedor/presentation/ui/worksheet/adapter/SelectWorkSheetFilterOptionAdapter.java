/*
 * Shows TaskProjectOption entries in their natural order, sorting them once when the adapter is
 * built. It binds each to a SelectWorkSheetFilterOptionViewHolder along with the option before it,
 * and the first row gets null as its predecessor. The click listener is given to holders at
 * creation, so it must be set before rows are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterOptionViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class SelectWorkSheetFilterOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<TaskProjectOption> mOptions = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectWorkSheetFilterOptionAdapter(ArrayList<TaskProjectOption> mOptions) {
        this.mOptions = mOptions;
        // Sorts the caller's list in place using TaskProjectOption's own ordering, so the caller
        // sees the reordered list too; items added later are not re-sorted.
        Collections.sort(this.mOptions);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectWorkSheetFilterOptionViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SelectWorkSheetFilterOptionViewHolder){
            ((SelectWorkSheetFilterOptionViewHolder) holder).bind(mOptions.get(position), position > 0 ? mOptions.get(position - 1) : null);
        }
    }

    @Override
    public int getItemCount() {
        return  mOptions == null ? 0 : mOptions.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
