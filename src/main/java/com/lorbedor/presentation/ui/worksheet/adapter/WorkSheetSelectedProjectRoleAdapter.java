/*
 * Shows ProjectRole entries in a RecyclerView, one WorkSheetSelectedProjectRoleViewHolder per row,
 * and passes the shared table-view flag to each bind. The constructor strips null entries from the
 * list before any row is bound, so bind never receives a null role.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSelectedProjectRoleViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

public class WorkSheetSelectedProjectRoleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ProjectRole> mValues = new ArrayList<>();
    private boolean mIsTableView;

    public WorkSheetSelectedProjectRoleAdapter(ArrayList<ProjectRole> values) {
        mValues = values;
        // Entries are removed through the iterator because removing through the list while walking
        // it would throw ConcurrentModificationException. mValues is the same object, so the
        // caller's list also loses its nulls.
        try {
            Iterator<ProjectRole> iterator = values.iterator();
            while (iterator.hasNext()){
                if(iterator.next()==null){
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            // A null list makes iterator() throw, and the exception is only logged. mValues then
            // stays null, and getItemCount reports zero rows.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetSelectedProjectRoleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetSelectedProjectRoleViewHolder) {
            ((WorkSheetSelectedProjectRoleViewHolder) holder).bind(mValues.get(position), mIsTableView);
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
        mIsTableView = isTableView;
    }
}
