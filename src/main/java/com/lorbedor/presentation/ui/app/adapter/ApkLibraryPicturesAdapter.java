package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppCategoryFileUrl;
import com.lorbedor.presentation.ui.app.viewholder.ApkLibraryPicturesViewHolder;

import java.util.ArrayList;

/**
 * Horizontal list of an app template's mobile screenshots on the library detail screen.
 */
public class ApkLibraryPicturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppCategoryFileUrl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Replaces the list by reference and redraws all items; null counts as empty.
     */
    public void setDataList(ArrayList<AppCategoryFileUrl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder takes the listener when it is created; set it before the first layout.
        return new ApkLibraryPicturesViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ApkLibraryPicturesViewHolder) holder).bind(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
