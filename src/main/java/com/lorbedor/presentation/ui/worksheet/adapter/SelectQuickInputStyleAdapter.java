/*
 * Shows a list of Integer values in a RecyclerView, each bound to a
 * SelectQuickInputStyleViewHolder. A null list gives zero rows. The listener reaches holders only
 * when they are created, so set it before the list first appears.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectQuickInputStyleViewHolder;

import java.util.ArrayList;

public class SelectQuickInputStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * The empty initial list is always overwritten by the constructor, which may store null.
     */
    private ArrayList<Integer> mInputStyleType = new ArrayList<>();

    public SelectQuickInputStyleAdapter(ArrayList<Integer> data) {
        this.mInputStyleType = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectQuickInputStyleViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SelectQuickInputStyleViewHolder){
            ((SelectQuickInputStyleViewHolder) holder).bind(mInputStyleType.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mInputStyleType == null ? 0 : mInputStyleType.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
