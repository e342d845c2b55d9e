/*
 * Lists the WorkFlowProcess entries for one HomeApp and binds each row together with that app, so
 * a holder can relate its process to it. The list and the app are both fixed at construction, so
 * showing another app's processes takes a new adapter. The click listener reaches each holder when
 * the holder is created.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowAppProcessViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowAppProcessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<WorkFlowProcess> mDataList;
    /**
     * Final: the same app goes to every row's bind, and there is no way to change it later.
     */
    private final HomeApp mSelectApp;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectWorkFlowAppProcessAdapter(ArrayList<WorkFlowProcess> dataList, HomeApp selectApp) {
        mDataList = dataList;
        mSelectApp = selectApp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured here, so it must be set before the first holder is built; later
        // calls reach only holders created afterwards.
        return new SelectWorkFlowAppProcessViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowAppProcessViewHolder) {
            SelectWorkFlowAppProcessViewHolder viewHolder = (SelectWorkFlowAppProcessViewHolder) holder;
            viewHolder.bind(mDataList.get(position), mSelectApp);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
