/*
 * RecyclerView adapter that shows a list of file paths through CameraPicListViewHolder, binding
 * each row to the path at its position. The click listener is read only in onCreateViewHolder and
 * handed to each holder as it is created, so setOnImageActionClickListener must be called before
 * the list first lays out; holders created earlier keep the listener that was set then.
 */
package com.lorbedor.presentation.ui.camera2.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.camera2.CameraPicListViewHolder;

import java.util.ArrayList;

public class CameraPicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> mPicList = new ArrayList<>();
    private CameraPicListAdapter.OnImageActionClickListener mOnImageActionClickListener;

    public CameraPicListAdapter(ArrayList<String> picList) {
        mPicList = picList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CameraPicListViewHolder(viewGroup, mOnImageActionClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CameraPicListViewHolder) {
            ((CameraPicListViewHolder) viewHolder).bind(mPicList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mPicList != null ? mPicList.size() : 0;
    }

    public void setOnImageActionClickListener(OnImageActionClickListener onImageActionClickListener) {
        mOnImageActionClickListener = onImageActionClickListener;
    }

    public interface OnImageActionClickListener{
        void onImageClick(int position);
        void onDelete(int position);
    }
}
