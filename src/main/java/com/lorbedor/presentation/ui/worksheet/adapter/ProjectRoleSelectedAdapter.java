/*
 * Shows the chosen ProjectRole items in a RecyclerView with one holder type, binding each role by
 * position. The constructor's list is stored by reference, not copied, so the caller changes rows
 * by editing that same list and then calling a notify method. The click listener is given to
 * holders as they are created, so setOnItemClickListener has to be called before rows are first
 * laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.ui.worksheet.viewholder.ProjectRoleSelectedViewHolder;

import java.util.ArrayList;

public class ProjectRoleSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<ProjectRole> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ProjectRoleSelectedAdapter(ArrayList<ProjectRole> selectedDepartMents) {
        mDataList = selectedDepartMents;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ProjectRoleSelectedViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ProjectRoleSelectedViewHolder) {
            ((ProjectRoleSelectedViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
