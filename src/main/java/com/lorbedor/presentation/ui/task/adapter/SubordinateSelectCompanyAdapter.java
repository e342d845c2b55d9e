/*
 * Lists companies for selection, binding each one together with the project id given alongside the
 * list, so every row receives the same id.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.task.viewholder.SubordinateSelectCompanyViewHolder;

import java.util.ArrayList;

/**
 * 下属选择公司
 */

public class SubordinateSelectCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so nothing shows until setDatalist supplies data; a null list passed there
     * would fail in getItemCount.
     */
    private ArrayList<Company> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private String mProjectId;

    /**
     * Replaces the list and project id together, then refreshes all rows.
     */
    public void setDatalist(ArrayList<Company> dataList, String projectId) {
        this.mDataList = dataList;
        this.mProjectId = projectId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubordinateSelectCompanyViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubordinateSelectCompanyViewHolder selectCompanyViewHolder = (SubordinateSelectCompanyViewHolder) holder;
        selectCompanyViewHolder.bind(mDataList.get(position), mProjectId);
    }


    /**
     * Only holders created after this call receive the listener.
     */
    public void setOnRecyclerItemClickListenr(OnRecyclerItemClickListener onRecyclerItemClickListenr) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListenr;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
