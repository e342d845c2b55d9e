/*
 * Lists project roles, with one holder per role and a shared long-click listener. The constructor
 * drops null entries before any binding, so every role that gets bound is non-null.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetProjectRoleListViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

public class WorkSheetProjectRoleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ProjectRole> mDataList = new ArrayList<>();
    private OnRecyclerItemLongClickListener mItemLongClickListener;

    public WorkSheetProjectRoleListAdapter(ArrayList<ProjectRole> dataList) {
        // The same list object is kept and then filtered, so the caller's list also loses its null
        // entries.
        this.mDataList = dataList;

        // Removing through the iterator avoids a ConcurrentModificationException. If dataList is
        // null, iterator() throws, the exception is printed, mDataList stays null and getItemCount
        // reports zero.
        try {
            Iterator<ProjectRole> iter = dataList.iterator();
            while (iter.hasNext()) {
                if (iter.next() == null) {
                    iter.remove();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The listener is read here at creation time, so set it before the first layout.
        return new WorkSheetProjectRoleListViewHolder(viewGroup, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetProjectRoleListViewHolder) {
            ((WorkSheetProjectRoleListViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongClickListener onItemLongClickListener) {
        mItemLongClickListener = onItemLongClickListener;
    }


}
