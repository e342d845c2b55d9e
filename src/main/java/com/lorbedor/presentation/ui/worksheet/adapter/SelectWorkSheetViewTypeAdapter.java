/*
 * Shows WorkSheetView rows through SelectWorkSheetViewTypeViewHolder, and each holder receives the
 * click listener when it is created. The list is set once through the constructor and exposed as a
 * public field. Writing to that field does not redraw, so callers must notify the adapter after
 * changing it.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetViewTypeViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetViewTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorkSheetView> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * There is no redraw here, because the adapter has no rows before it is attached.
     */
    public SelectWorkSheetViewTypeAdapter(ArrayList<WorkSheetView> datalist) {
        this.mDataList=datalist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectWorkSheetViewTypeViewHolder(viewGroup,mOnRecyclerItemClickListener);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetViewTypeViewHolder){
            ((SelectWorkSheetViewTypeViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mDataList == null ? 0 :mDataList.size();
    }

    /**
     * Holders built before this call were given the earlier value.
     */
    public void setOnRecyclerViewClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener =listener;
    }
}
