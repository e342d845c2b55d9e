/*
 * Lists WorkSheetPrintModel entries in a RecyclerView, binding each position to a
 * SelectRowPrintViewHolder. The adapter keeps the caller's list reference rather than a copy, so
 * the caller must call a notify method after changing it. A null list gives zero rows. The click
 * listener is passed into each holder at creation and so must be set before rows are built.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectRowPrintViewHolder;

import java.util.ArrayList;

public class SelectRowPrintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    public ArrayList<WorkSheetPrintModel> mDataList = new ArrayList<>();

    public SelectRowPrintAdapter(ArrayList<WorkSheetPrintModel> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectRowPrintViewHolder(viewGroup, mOnRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof SelectRowPrintViewHolder){
            ((SelectRowPrintViewHolder) viewHolder).bind(mDataList.get(i));
        }

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener l) {
        this.mOnRecyclerClickListener = l;
    }
}
