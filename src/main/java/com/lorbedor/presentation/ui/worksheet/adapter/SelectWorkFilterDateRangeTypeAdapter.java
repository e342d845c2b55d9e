/*
 * Shows a list of Integer ids in a RecyclerView and passes each, together with the current
 * selected type, to a SelectWorkFilterDateRangeTypeViewHolder. The selected type is shared by
 * every row, so setSelectType redraws the whole list so that each row is rebound with the new
 * value. A null id list gives zero rows. The listener field is public, but holders only receive
 * its value when they are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkFilterDateRangeTypeViewHolder;

import java.util.ArrayList;

public class SelectWorkFilterDateRangeTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public ArrayList<Integer> mRangeIds = new ArrayList<>();
    public int mSelectType = 0;

    public OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Keeps the caller's list reference; the initial empty list is replaced.
     */
    public SelectWorkFilterDateRangeTypeAdapter(ArrayList<Integer> mRangeDatas, int selectType) {
        this.mRangeIds = mRangeDatas;
        this.mSelectType = selectType;
    }

    public void setSelectType(int mSelectType) {
        this.mSelectType = mSelectType;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectWorkFilterDateRangeTypeViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof SelectWorkFilterDateRangeTypeViewHolder){
            ((SelectWorkFilterDateRangeTypeViewHolder) viewHolder).bind(mRangeIds.get(position), mSelectType);
        }
    }

    @Override
    public int getItemCount() {
        return  mRangeIds == null ? 0 : mRangeIds.size();
    }

    public void setOnRecyclerItemClicklistener(OnRecyclerItemClickListener onRecyclerItemClicklistener) {
        mOnRecyclerItemClickListener = onRecyclerItemClicklistener;
    }
}
