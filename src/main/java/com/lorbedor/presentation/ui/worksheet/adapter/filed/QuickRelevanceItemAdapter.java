/*
 * Lists WorksheetRecordListEntity records for a relation filter, each row bound with its record
 * and the outer list position. setDatalist turns a null list into an empty one, copies the records
 * into the adapter's own list and rebinds. The list shown is therefore never null.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickRelevanceItemViewHolder;

import java.util.ArrayList;

public class QuickRelevanceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by the constructor and replaced on each setDatalist call; every row receives the current
     * value when it is bound.
     */
    private int mOutPosition;
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();

    public QuickRelevanceItemAdapter(int outPosition, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        mOutPosition = outPosition;
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    public void setOutPosition() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QuickRelevanceItemViewHolder(viewGroup, mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof QuickRelevanceItemViewHolder) {
            ((QuickRelevanceItemViewHolder) viewHolder).bind(mDataList.get(i), mOutPosition);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setDatalist(ArrayList<WorksheetRecordListEntity> options, int outPosition) {
        // Example: setDatalist(null, 3) leaves zero rows and an outer position of 3, with no
        // exception.
        if (options == null) {
            options = new ArrayList<>();
        }
        mOutPosition = outPosition;
        mDataList.clear();
        // Copies the records, so later changes to the caller's list do not affect the rows until
        // setDatalist is called again.
        mDataList.addAll(options);
        notifyDataSetChanged();
    }
}
