/*
 * Shows department names from a list of strings, one row each, inflated from
 * item_department_select and filled by DepartmentSelectViewHolder. The click listener is handed to
 * the holder on every bind, so one set after rows exist takes effect as they are rebound.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnDepartmentClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentSelectViewHolder;

import java.util.List;

public class DepartmentSelectAdapter extends RecyclerView.Adapter<DepartmentSelectViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mDepartmentList;
    private OnDepartmentClickListener mOnDepartmentClickListener;

    public DepartmentSelectAdapter(Context context, List<String> departmentList) {
        mContext = context;
        // The list is kept by reference, so changes to it need a RecyclerView notify call before
        // they show.
        mDepartmentList = departmentList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public DepartmentSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepartmentSelectViewHolder(mInflater.inflate(R.layout.item_department_select, parent, false));
    }

    @Override
    public void onBindViewHolder(DepartmentSelectViewHolder holder, int position) {
        holder.bind(mDepartmentList.get(position));
        holder.setOnDepartmentClickListener(mOnDepartmentClickListener);
    }

    @Override
    public int getItemCount() {
        return mDepartmentList.size();
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        this.mOnDepartmentClickListener = onDepartmentClickListener;
    }
}
