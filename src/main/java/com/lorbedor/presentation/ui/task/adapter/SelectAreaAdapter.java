/*
 * Shows a list of ProvinceCity entries with at most one highlighted row. setData replaces the
 * list, and setSelectPos moves the highlight. onBindViewHolder marks a row as selected when its
 * position equals the stored selection. Set the click listener before holders are created, because
 * each holder receives it when it is constructed.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.ui.task.viewholder.SelectAreaViewHolder;

import java.util.ArrayList;

public class SelectAreaAdapter extends RecyclerView.Adapter<SelectAreaViewHolder> {

    private OnRecyclerItemClickListener mOnrecyclerItemClickListener;

    private ArrayList<ProvinceCity> mDataList;

    /**
     * -1 matches no row position, so nothing is highlighted until setSelectPos is called.
     */
    private int mSelectPos = -1;

    public void setData(ArrayList<ProvinceCity> data){
        mDataList = data;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnrecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public SelectAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectAreaViewHolder(parent, mOnrecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(SelectAreaViewHolder holder, int position) {
        // The second argument is true only for the row at the stored selection position.
        holder.bind(mDataList.get(position), mSelectPos == position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setSelectPos(int selectPosition) {
        mSelectPos = selectPosition;
        // A full refresh rebinds both the previously selected row and the new one, so the old
        // highlight is cleared.
        notifyDataSetChanged();
    }
}
