/*
 * Feeds an app library's category tabs to a RecyclerView. setDataList copies the given categories
 * into the adapter's own list, so later changes to the caller's list do not affect the tabs until
 * the next setDataList call.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppLibraryCategoryInfo;
import com.lorbedor.presentation.ui.app.viewholder.ApkLibraryCategoryTabViewHolder;

import java.util.ArrayList;

public class ApkLibraryCategoryTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppLibraryCategoryInfo> mDataList = new ArrayList<>();

    public void setDataList(ArrayList<AppLibraryCategoryInfo> categories) {
        // A null argument is ignored and the earlier tabs stay; an empty list clears them.
        if (categories != null) {
            mDataList.clear();
            mDataList.addAll(categories);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ApkLibraryCategoryTabViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApkLibraryCategoryTabViewHolder) {
            ApkLibraryCategoryTabViewHolder tabViewHolder = (ApkLibraryCategoryTabViewHolder) holder;
            tabViewHolder.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // mDataList is created with the adapter and is only cleared or refilled, so it needs no
        // null check.
        return mDataList.size();
    }
}
