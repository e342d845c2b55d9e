/*
 * Displays WorkSheetOcrControl entries in a RecyclerView, one SelectOcrControlResultViewHolder per
 * row, bound straight from the list at each position. The list passed to the constructor replaces
 * the field's initial empty list, and the adapter reads that same reference directly, so changes
 * to it appear only after the caller notifies the adapter. The click listener is handed to each
 * holder when it is created, so it must be set before the list is first laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectOcrControlResultViewHolder;

import java.util.ArrayList;

public class SelectOcrControlResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ArrayList<WorkSheetOcrControl> mDataaList = new ArrayList<>();

    public SelectOcrControlResultAdapter(ArrayList<WorkSheetOcrControl> mDataList) {
        this.mDataaList = mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectOcrControlResultViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof SelectOcrControlResultViewHolder){
            ((SelectOcrControlResultViewHolder) viewHolder).bind(mDataaList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataaList.size();
    }


    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
