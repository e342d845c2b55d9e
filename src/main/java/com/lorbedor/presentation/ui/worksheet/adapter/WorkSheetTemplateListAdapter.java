/*
 * Lists project templates, one cell per template, each bound by a template holder that receives
 * the click listener when it is created. Because the listener is handed over in
 * onCreateViewHolder, setOnRecyclerItemClickListener has to be called before holders are created;
 * holders created earlier were given the earlier value.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTemplateViewholder;

import java.util.List;

public class WorkSheetTemplateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private List<ProjectTemplate> mDataList;

    public WorkSheetTemplateListAdapter() {
    }

    /**
     * Keeps the list itself and rebinds every cell; a null list shows no cells.
     */
    public void setDataList(List<ProjectTemplate> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetTemplateViewholder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetTemplateViewholder) {
            ((WorkSheetTemplateViewholder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
