/*
 * Shows a list of SelectDepartment entries in a RecyclerView, one
 * WorkSheetSelectedDepartmentViewHolder per row, and passes the shared table-view flag to every
 * bind. setIsTableView does not notify the adapter, so rows already on screen keep the old flag
 * until they are bound again.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSelectedDepartmentViewHolder;

import java.util.ArrayList;

public class WorkSheetSelectedDepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<SelectDepartment> mValues = new ArrayList<>();
    private boolean mIsTableView;

    public WorkSheetSelectedDepartmentAdapter(ArrayList<SelectDepartment> values) {
        // The caller's list is kept by reference, so later edits to it appear only after the
        // adapter is notified; a null list gives zero rows.
        mValues = values;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetSelectedDepartmentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetSelectedDepartmentViewHolder) {
            ((WorkSheetSelectedDepartmentViewHolder) holder).bind(mValues.get(position), mIsTableView);
        }
    }

    // Every position gets its own view type, so holders are never shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    public void setIsTableView(boolean isTableView) {
        this.mIsTableView = isTableView;
    }
}
