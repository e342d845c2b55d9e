/*
 * Shows WorksheetRecordListEntity rows through SelectedOcrRelevanceRowViewHolder, which is built
 * without any listener. setDataList copies the given records into the adapter's own list and
 * redraws, so later changes to the caller's list do not reach the adapter.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectedOcrRelevanceRowViewHolder;

import java.util.ArrayList;

public class SelectedOcrRelevanceRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<WorksheetRecordListEntity> mSelectedRecords = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectedOcrRelevanceRowViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectedOcrRelevanceRowViewHolder) {
            ((SelectedOcrRelevanceRowViewHolder) viewHolder).bind(mSelectedRecords.get(i));
        }

    }

    @Override
    public int getItemCount() {
        return mSelectedRecords == null ? 0 : mSelectedRecords.size();
    }

    public void setDataList(ArrayList<WorksheetRecordListEntity> dataList) {
        // Clearing first means each call replaces the rows rather than appending to them. Passing
        // null makes addAll throw a NullPointerException after the list has already been emptied.
        mSelectedRecords.clear();
        mSelectedRecords.addAll(dataList);
        notifyDataSetChanged();

    }
}
