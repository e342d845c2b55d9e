/*
 * Lists HomeApp rows and binds each with the current select id, so a holder can mark the matching
 * app; each holder gets the OnAppSelectClickListener declared in
 * SelectWorkFlowFilterOutCompanyAdapter when it is created. setSelectId stores the id and rebinds
 * every row against it, while setDataList only swaps the list.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowFilterAppViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowFilterAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeApp> mDataList;
    private final SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener mOnAppSelectClickListener;
    /**
     * Null until setSelectId is called; each bind passes whatever value is current, null included.
     */
    private String mSelectId;

    public SelectWorkFlowFilterAppAdapter(ArrayList<HomeApp> dataList, SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener onAppSelectClickListener) {
        mDataList = dataList;
        this.mOnAppSelectClickListener = onAppSelectClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkFlowFilterAppViewHolder(parent, mOnAppSelectClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowFilterAppViewHolder) {
            SelectWorkFlowFilterAppViewHolder viewHolder = (SelectWorkFlowFilterAppViewHolder) holder;
            viewHolder.bind(mDataList.get(position), mSelectId);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setSelectId(String selectId) {
        mSelectId = selectId;
        // A full rebind is used because the previously and the newly matching rows can be anywhere
        // in the list.
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<HomeApp> dataList) {
        // Sends no notify; the new list appears on the next refresh, for example the one
        // setSelectId triggers.
        mDataList = dataList;
    }
}
