/*
 * Lists TaskProjectOption choices for an option filter, each row bound with its option and the
 * outer list position. The position given to the constructor applies until setDatalist replaces
 * it. setDatalist also copies the options into the adapter's own list and rebinds all rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickOptionItemViewHolder;

import java.util.ArrayList;

// 选项的item
public class QuickOptionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and only cleared and refilled, so its size is never read from a null
     * list.
     */
    private ArrayList<TaskProjectOption> mDataList = new ArrayList<>();
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    private int mOutPosition;

    public QuickOptionItemAdapter(int outPosition, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        mOutPosition = outPosition;
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    public void setOutPosition(){

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QuickOptionItemViewHolder(viewGroup, mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof QuickOptionItemViewHolder) {
            ((QuickOptionItemViewHolder) viewHolder).bind(mDataList.get(i), mOutPosition);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * If options is null, addAll throws after the position has changed and the list has been
     * cleared.
     */
    public void setDatalist(ArrayList<TaskProjectOption> options, int outPosition) {
        mOutPosition = outPosition;
        mDataList.clear();
        mDataList.addAll(options);
        notifyDataSetChanged();
    }
}
