/*
 * Lists HomeApp rows and binds each together with the currently selected app, which a holder can
 * compare against its own row. The click listener is captured when a holder is created.
 * setSelectAppAndProcess replaces the selected app and rebinds every row so the marking moves,
 * while the app list itself stays fixed from construction.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowToDoAppViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowToDoAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<HomeApp> mDataList;
    /**
     * Can be null if the constructor received null; the value is passed unchanged to each bind.
     */
    private HomeApp mSelectApp;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

   public SelectWorkFlowToDoAppAdapter(ArrayList<HomeApp> appList, HomeApp homeApp) {
        mDataList = appList;
        mSelectApp = homeApp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkFlowToDoAppViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowToDoAppViewHolder) {
            SelectWorkFlowToDoAppViewHolder viewHolder = (SelectWorkFlowToDoAppViewHolder) holder;
            viewHolder.bind(mDataList.get(position), mSelectApp);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    public void setSelectAppAndProcess(HomeApp clickHomeApp) {
        mSelectApp = clickHomeApp;
        // A full rebind lets both the old and the new selected rows update, wherever they sit in
        // the list.
        notifyDataSetChanged();
    }
}
