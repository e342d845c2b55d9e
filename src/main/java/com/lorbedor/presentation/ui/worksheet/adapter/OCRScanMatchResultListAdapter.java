/*
 * Shows OCR match results in a RecyclerView using two holder types. getItemViewType picks the
 * relevance holder for items whose mType is 29 and the normal holder for all others.
 * onCreateViewHolder builds the holder for that type, and onBindViewHolder binds the item
 * according to the holder's class. Both holders receive the row click listener, and the relevance
 * holder also receives the OnSelectRelevanceRowClickListener. Both listeners are read only when a
 * holder is created, so their setters must run before the first layout.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchRelevanceResultListViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchResultListViewHolder;

import java.util.ArrayList;

public class OCRScanMatchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type ids. Any value other than these two also produces the normal holder.
     */
    private static final int ITEM_RELEVANCE = 10;
    private static final int ITEM_NORMAL = 11;

    public ArrayList<WorkSheetOcrControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    private OnSelectRelevanceRowClickListener mOnSelectRelevanceRowClickListener;

    public OCRScanMatchResultListAdapter(ArrayList<WorkSheetOcrControl> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case ITEM_NORMAL:
                return new OCRScanMatchResultListViewHolder(viewGroup, mOnRecyclerItemClickListener);
            case ITEM_RELEVANCE:
                return new OCRScanMatchRelevanceResultListViewHolder(viewGroup, mOnRecyclerItemClickListener, mOnSelectRelevanceRowClickListener);
            default:
                return new OCRScanMatchResultListViewHolder(viewGroup, mOnRecyclerItemClickListener);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof OCRScanMatchResultListViewHolder) {
            ((OCRScanMatchResultListViewHolder) viewHolder).bind(mDataList.get(i));
        } else if (viewHolder instanceof OCRScanMatchRelevanceResultListViewHolder) {
            ((OCRScanMatchRelevanceResultListViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // The size is read directly, so mDataList must be non-null for this adapter.
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // 关联记录控件
        if(mDataList.get(position).mType == 29){
            return ITEM_RELEVANCE;
        }
        return ITEM_NORMAL;
    }

    public void setOnSelectRelevanceRowClickListener(OnSelectRelevanceRowClickListener onSelectRelevanceRowClickListener) {
        mOnSelectRelevanceRowClickListener = onSelectRelevanceRowClickListener;
    }

    /**
     * This callback for the relevance holder passes the whole WorkSheetOcrControl rather than a
     * position.
     */
    public interface OnSelectRelevanceRowClickListener{
        void onSelectRelevanceClick(WorkSheetOcrControl control);
    }
}
