/*
 * Lists HomeAppGroup cells in a RecyclerView. Each cell is bound with its group, the outer
 * position given at construction and its own index i. Every holder gets the same
 * HomeAppGroupListAdapter.OnItemClickListener.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppGroupViewHolder;

import java.util.ArrayList;

/**
 * 应用项
 */
public class HomeAppGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeAppGroup> mDataList = new ArrayList<>();
    private final HomeAppGroupListAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Position of the enclosing row. It is final and passed unchanged to every holder, so it does
     * not follow that row if it later moves.
     */
    private final int mOutpos;


    public HomeAppGroupAdapter(ArrayList<HomeAppGroup> items, HomeAppGroupListAdapter.OnItemClickListener onItemClickListener, int outPosition) {
        mDataList = items;
        mOnItemClickListener = onItemClickListener;
        mOutpos = outPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeAppGroupViewHolder(viewGroup, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HomeAppGroupViewHolder) {
            ((HomeAppGroupViewHolder)viewHolder).bind(mDataList.get(i), mOutpos, i);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, which keeps onBindViewHolder from being called on it.
        return mDataList != null ? mDataList.size() : 0;
    }

}
