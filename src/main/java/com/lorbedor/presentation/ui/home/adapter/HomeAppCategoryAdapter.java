/*
 * Shows AppCategory items in a RecyclerView with one holder type, telling each holder whether it
 * is the last row.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppCategoryViewHolder;

import java.util.ArrayList;

/**
 * 应用分类项
 */
public class HomeAppCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppCategory> mDataList;


    public HomeAppCategoryAdapter(ArrayList<AppCategory> items) {
        mDataList = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeAppCategoryViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HomeAppCategoryViewHolder) {
            ((HomeAppCategoryViewHolder)viewHolder).bind(mDataList.get(i), i == getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is created or bound.
        return mDataList == null ? 0 : mDataList.size();
    }

}
