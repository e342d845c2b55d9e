/*
 * Lists HomeProjectApps groups, binds each with the selected id, and declares the
 * OnAppSelectClickListener callback that SelectWorkFlowFilterAppAdapter also takes. The listener
 * is passed to each holder when it is created, so setOnAppSelectClickListener has to run before
 * the RecyclerView builds holders. The selected id is read only at bind time.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowFilterOutCompanyViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowFilterOutCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeProjectApps> mDataList = new ArrayList<>();

    private String mSelectId;

    private SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener mOnAppSelectClickListener;

    public void setSelectId(String selectId) {
        // Sends no notify, so rows already on screen keep the old id until they are rebound.
        mSelectId = selectId;
    }

    public SelectWorkFlowFilterOutCompanyAdapter(ArrayList<HomeProjectApps> dataList, String selectId) {
        // Replaces the initial empty list; getItemCount reads the list without a null check, so
        // the constructor needs a non-null list.
        this.mDataList = dataList;
        this.mSelectId = selectId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkFlowFilterOutCompanyViewHolder(parent, mOnAppSelectClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowFilterOutCompanyViewHolder) {
            SelectWorkFlowFilterOutCompanyViewHolder viewHolder = (SelectWorkFlowFilterOutCompanyViewHolder) holder;
            viewHolder.bind(mDataList.get(position), mSelectId);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnAppSelectClickListener(SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener onAppSelectClickListener) {
        this.mOnAppSelectClickListener = onAppSelectClickListener;
    }

    public interface OnAppSelectClickListener {
        /**
         * Called with the HomeApp chosen in a holder.
         */
        void onAppClick(HomeApp homeApp);
    }
}
