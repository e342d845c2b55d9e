/*
 * Lists WorksheetRecordListEntity records in a RecyclerView, binding each to a
 * SelectOcrRelevalceViewHolder together with a worksheet id fixed at construction. Every row
 * receives the same id, so one adapter serves the records of a single worksheet. A null list
 * yields zero rows. The click listener is passed to each holder at creation, so it should be set
 * before the RecyclerView creates its first rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectOcrRelevalceViewHolder;

import java.util.ArrayList;

public class SelectOcrRelevalceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorksheetRecordListEntity> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final String mWorkSheetId;

    public SelectOcrRelevalceAdapter(ArrayList<WorksheetRecordListEntity> mDataList, String worksheetId) {
        this.mDataList = mDataList;
        this.mWorkSheetId = worksheetId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectOcrRelevalceViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectOcrRelevalceViewHolder) {
            ((SelectOcrRelevalceViewHolder) viewHolder).bind(mDataList.get(i), mWorkSheetId);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ?  0 : mDataList.size();
    }


    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener l) {
        mOnRecyclerItemClickListener = l;
    }
}
