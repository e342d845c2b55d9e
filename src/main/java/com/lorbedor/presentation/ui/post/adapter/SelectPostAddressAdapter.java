/*
 * Shows a list of Location entries in a RecyclerView, building one SelectPostAddressViewHolder per
 * row and binding it to the entry at its position. The click listener reaches a holder only
 * through its constructor, so it should be set before rows are first created.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.post.viewholder.SelectPostAddressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectPostAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Location> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectPostAddressAdapter(List<Location> datalist) {
        // The cast requires the caller to pass an ArrayList, otherwise a ClassCastException is
        // thrown here; the caller's list is stored rather than copied, so later changes to it show
        // up in getItemCount.
        mDataList = (ArrayList<Location>) datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectPostAddressViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SelectPostAddressViewHolder)holder).bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
