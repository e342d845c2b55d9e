/*
 * Lists color strings as rows of SelectWorkSheetOptionColorViewHolder, binding each row with its
 * own color and the one shared selected color. setSelectedColor swaps that color and redraws all
 * rows. The public fields can also be written directly, but then no redraw happens.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetOptionColorViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetOptionColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<String> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * May be null when the constructor gets null, and it is passed unchanged to every bind.
     */
    public String mSelectedColor;

    public SelectWorkSheetOptionColorAdapter(ArrayList<String> datalist, String selectColor) {
        this.mDataList = datalist;
        this.mSelectedColor = selectColor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectWorkSheetOptionColorViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetOptionColorViewHolder) {
            ((SelectWorkSheetOptionColorViewHolder) viewHolder).bind(mDataList.get(i), mSelectedColor);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows rather than failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        // Read in onCreateViewHolder, so it must be set before rows are created to reach all of
        // them.
        this.mOnRecyclerItemClickListener = onItemClickListener;
    }

    public void setSelectedColor(String color) {
        this.mSelectedColor = color;
        notifyDataSetChanged();
    }
}
