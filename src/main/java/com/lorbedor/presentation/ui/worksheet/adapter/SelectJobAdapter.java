/*
 * Shows a list of CompanyJob entries in a RecyclerView, one SelectJobViewHolder per row, and
 * supplies the fast scroller's bubble text from each entry's pinYin. Binding compares each entry's
 * pinYin with the previous entry's, so a row is flagged as the start of a group whenever the value
 * changes, which only groups correctly if the list is already ordered by pinYin. Each holder
 * receives the click listener when it is created, so the listener must be set before rows are
 * built.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectJobViewHolder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class SelectJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter{
    ArrayList<CompanyJob> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListenr;

    public SelectJobAdapter(ArrayList<CompanyJob> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        return new SelectJobViewHolder(viewGroup, mOnRecyclerItemClickListenr);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The second bind argument is true for position 0 or when pinYin differs from the previous
        // row's; e.g. pinYin values A, A, B give true, false, true.
        if (viewHolder instanceof SelectJobViewHolder) {
            ((SelectJobViewHolder) viewHolder).bind(mDataList.get(i), i == 0 || !mDataList.get(i).pinYin.equals(mDataList.get(i - 1).pinYin));
        }
    }
    @Override
    public int getItemCount() {
        return mDataList == null ?  0 : mDataList.size();
    }


    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener l) {
        mOnRecyclerItemClickListenr = l;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // An out-of-range position gives an empty bubble instead of throwing.
        if (pos < 0 || pos >= mDataList.size())
            return "";

        return mDataList.get(pos).pinYin;
    }
}
