/*
 * Lists app sections for reordering, binding each section to a holder that reports long presses
 * through OnItemSortClickListener. The callback receives the holder itself rather than a position,
 * so the caller works with that row's holder directly.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.AppWorkSheetSectionSortViewHolder;

import java.util.ArrayList;

public class AppWorkSheetSectionSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppSection> mAppSectionList;
    private OnItemSortClickListener mOnItemSortClickListener;

    public AppWorkSheetSectionSortAdapter(ArrayList<AppSection> mAppSectionList) {
        this.mAppSectionList = mAppSectionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppWorkSheetSectionSortViewHolder(parent, mOnItemSortClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppWorkSheetSectionSortViewHolder) {
            ((AppWorkSheetSectionSortViewHolder) holder).bind(mAppSectionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return mAppSectionList == null ? 0 : mAppSectionList.size();
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.mOnItemSortClickListener = onItemSortClickListener;
    }
    public interface OnItemSortClickListener {
        void onSortLongClick(AppWorkSheetSectionSortViewHolder viewHolder);
    }
}
