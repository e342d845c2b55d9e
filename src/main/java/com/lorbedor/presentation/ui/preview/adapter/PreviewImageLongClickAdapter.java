/*
 * Backs a RecyclerView with a list of strings, one row per entry. Each row is a
 * PreviewImageLongClickViewHolder, which shows the string and reports taps to an optional
 * listener.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;

import java.util.ArrayList;

public class PreviewImageLongClickAdapter extends RecyclerView.Adapter<PreviewImageLongClickViewHolder> {

    private ArrayList<String> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Keeps a reference to the caller's list, replacing the empty default, so the row count and
     * row text follow that list.
     */
    public PreviewImageLongClickAdapter(ArrayList<String> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public PreviewImageLongClickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read here, once per holder, so it must be set before rows are created;
        // holders made earlier keep a null listener and ignore taps.
        return new PreviewImageLongClickViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(PreviewImageLongClickViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
