/*
 * Shows a list of CompanyVM entries, each drawn by a CompanyFilterViewHolder that reports check
 * changes through a listener set on this adapter. setData replaces the contents of the adapter's
 * own list and redraws every row. getData and getItem read that same list. The listener is handed
 * to holders only when they are created, so it must be set before the list is first laid out.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.task.viewholder.CompanyFilterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyFilterListAdapter extends RecyclerView.Adapter<CompanyFilterViewHolder> {
    /**
     * The adapter owns this list. setData copies the caller's entries into it, so later adds or
     * removes on the caller's list do not show here. getData returns this live list, not a copy.
     */
    private final List<CompanyVM> mCompanyVMList = new ArrayList<>();
    private CompanyFilterViewHolder.OnCheckedListener mOnCheckedListener;

    public List<CompanyVM> getData() {
        return mCompanyVMList;
    }

    /**
     * The list is cleared before addAll runs, so passing null leaves it empty and then throws.
     */
    public void setData(List<CompanyVM> data) {
        mCompanyVMList.clear();
        mCompanyVMList.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnCheckedListener(CompanyFilterViewHolder.OnCheckedListener onCheckedListener) {
        mOnCheckedListener = onCheckedListener;
    }

    @Override
    public CompanyFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyFilterViewHolder(parent, mOnCheckedListener);
    }

    @Override
    public void onBindViewHolder(CompanyFilterViewHolder holder, int position) {
        holder.bind(mCompanyVMList.get(position));
    }

    @Override
    public int getItemCount() {
        return mCompanyVMList.size();
    }

    public CompanyVM getItem(int position) {
        return mCompanyVMList.get(position);
    }
}
