/*
 * Lists ClipBoardSplitString pieces, one ClipBoardSplitViewHolder each, with taps sent to an
 * OnRecyclerItemClickListener. The list given to the constructor becomes the backing store, and
 * setDataList refills that same list in place.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.ui.worksheet.viewholder.ClipBoardSplitViewHolder;

import java.util.ArrayList;

public class ClipBoardSplitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ClipBoardSplitAdapter(ArrayList<ClipBoardSplitString> list) {
        // This assignment runs after the field initializer, so the empty ArrayList created there
        // is dropped and the caller's list is used directly.
        this.mSplitStrings = list;
    }

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private ArrayList<ClipBoardSplitString> mSplitStrings = new ArrayList<>();

    public void setDataList(ArrayList<ClipBoardSplitString> splitStrings) {
        // Clearing and refilling changes the list the constructor received, so the caller's own
        // list changes too; that list must not be null.
        mSplitStrings.clear();
        mSplitStrings.addAll(splitStrings);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ClipBoardSplitViewHolder(viewGroup, mOnRecyclerItemClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ClipBoardSplitViewHolder) {
            ((ClipBoardSplitViewHolder) viewHolder).bind(mSplitStrings.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mSplitStrings == null ? 0 : mSplitStrings.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
