/*
 * Shows worksheet records found by a search, binding each record with the current keyword;
 * setDataList swaps both and redraws every row. The click listener goes to holders at creation, so
 * it must be set before rows are first created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.MultipleLevelSearchDataViewHolder;

import java.util.ArrayList;

public class MultipleLevelSearchDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorksheetRecordListEntity> mDataList= new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * One keyword shared by every row and passed to each bind; it only changes together with the
     * list.
     */
    private String mKeywords;


    public void setDataList(ArrayList<WorksheetRecordListEntity> dataList,String keyword) {
        mDataList = dataList;
        this.mKeywords = keyword;
        // A full refresh, since the whole list object may be replaced; a null list shows zero
        // rows.
        notifyDataSetChanged();
    }


    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerClickListener;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MultipleLevelSearchDataViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MultipleLevelSearchDataViewHolder) {
            ((MultipleLevelSearchDataViewHolder) holder).bind(mDataList.get(position),mKeywords);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList==null?0:mDataList.size();
    }
}
