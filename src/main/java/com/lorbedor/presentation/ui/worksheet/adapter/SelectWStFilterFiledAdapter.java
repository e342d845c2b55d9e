/*
 * Lists WorksheetTemplateControl entries in a RecyclerView, binding each to a
 * SelectWStFilterFiledViewHolder. It starts with an empty list and receives data through
 * setDataList, which swaps the reference and redraws all rows; a null list shows nothing. The
 * click listener is passed to holders when they are created, so set it before the first data
 * arrives.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWStFilterFiledViewHolder;

import java.util.ArrayList;

public class SelectWStFilterFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so later edits to it need another notify call.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectWStFilterFiledViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SelectWStFilterFiledViewHolder){
            ((SelectWStFilterFiledViewHolder) holder).bind(mDataList.get(position));
        }
    }


    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnRecyclerItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return  mDataList == null ? 0 : mDataList.size();
    }
}
