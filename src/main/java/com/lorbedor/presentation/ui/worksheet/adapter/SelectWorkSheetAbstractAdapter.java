/*
 * Lists WorksheetTemplateControl entries in a RecyclerView, binding each position to a
 * SelectWorkSheetAbstractViewHolder. The constructor's list replaces the initial empty list and is
 * read directly on every bind and count, so a caller that edits it must notify the adapter. The
 * click listener is passed into each holder at creation, so it must be set before the first rows
 * are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetAbstractViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetAbstractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectWorkSheetAbstractAdapter(ArrayList<WorksheetTemplateControl> data) {
        mDataList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectWorkSheetAbstractViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof SelectWorkSheetAbstractViewHolder){
            ((SelectWorkSheetAbstractViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnRecyclerItemClickListener = onItemClickListener;
    }
}
