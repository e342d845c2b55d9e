/*
 * Shows TaskMember entries as ProjectFilterChargerViewholder rows, and each row reports clicks
 * through the adapter's listener. The list is kept by reference, whether it comes from the
 * constructor or from setDataList, which also redraws every row. getItemCount reads the list
 * directly, so it must not be null whenever the view asks for rows. The listener is passed to
 * holders only at creation, so it must be set before the list is first shown.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFilterChargerViewholder;

import java.util.ArrayList;

public class ProjectFilterChargerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private ArrayList<TaskMember> mDataList;

    public void setDataList(ArrayList<TaskMember> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public ProjectFilterChargerAdapter(ArrayList<TaskMember> list) {
        mDataList = list;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectFilterChargerViewholder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectFilterChargerViewholder) {
            ((ProjectFilterChargerViewholder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list here throws, unlike adapters that treat null as empty.
        return mDataList.size();
    }
}
