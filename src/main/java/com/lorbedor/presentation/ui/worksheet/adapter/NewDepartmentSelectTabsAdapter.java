/*
 * Shows department selection tabs as a path, with one leading default tab named by
 * mFirstDefaultName ahead of the tabs in the list, and marks the final row as last.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewDepartmentSelectTabsViewHolder;

import java.util.ArrayList;

public class NewDepartmentSelectTabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final ArrayList<DepartmentSelectTab> mDataList;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private final String mFirstDefaultName;


    public NewDepartmentSelectTabsAdapter(ArrayList<DepartmentSelectTab> copyDepartmentTabs,String firstDefaultName) {
        mDataList = copyDepartmentTabs;
        mFirstDefaultName = firstDefaultName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewDepartmentSelectTabsViewHolder(parent,mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewDepartmentSelectTabsViewHolder) {
            // Row 0 is the default tab, bound with a null tab; row p maps to list entry p - 1.
            // With two tabs there are three rows, and row 2 binds entry 1 and is flagged last
            // since 2 equals the size.
            DepartmentSelectTab selectTab=position==0?null:mDataList.get(position-1);
            ((NewDepartmentSelectTabsViewHolder) holder).bind(selectTab,mDataList==null ||position==mDataList.size(),mFirstDefaultName);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the default tab; a null list gives just that tab,
        // flagged as last, as is row 0 of an empty list since 0 equals its size.
        return mDataList!=null?1+mDataList.size():1;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
