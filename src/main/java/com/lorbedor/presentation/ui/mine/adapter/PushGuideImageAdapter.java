package com.lorbedor.presentation.ui.mine.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.mine.viewholder.PushGuideImageViewHolder;

import java.util.ArrayList;

public class PushGuideImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public  ArrayList<Integer> mImageIds = new ArrayList<>();

    public PushGuideImageAdapter(ArrayList<Integer> imageId) {
        // The given list replaces the default empty one. A null argument makes getItemCount report
        // zero instead of failing.
        mImageIds = imageId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PushGuideImageViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((PushGuideImageViewHolder) holder).bind(mImageIds.get(position));
    }


    @Override
    public int getItemCount() {
        return mImageIds == null ? 0 : mImageIds.size();
    }

}
