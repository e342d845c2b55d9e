/*
 * Lists WorksheetTemplateControl rows via SelectWorkSheetViewSortControlViewHolder, binding each
 * row with the selected control id, a divider flag and a sort type. The constructor derives the id
 * and the sort type from an optional WorkSheetFilterItem. Later, setSelectId and setShowDivider
 * change only the id or the flag, each with a full redraw, while the sort type stays fixed.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetViewSortControlViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetViewSortControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private boolean mShowDivider = true;
    private String mSelectId;
    /**
     * Final, so it cannot follow a new selection made through setSelectId.
     */
    private final int mSortType;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectWorkSheetViewSortControlAdapter(ArrayList<WorksheetTemplateControl> list, WorkSheetFilterItem selected) {
        this.mDataList = list;
        // A null item gives an empty id.
        this.mSelectId = selected == null ? "" : selected.controlId;
        // The sort type is 2 only when an item exists and isAsc is true, and 1 otherwise: an
        // ascending item gives 2, a descending item gives 1, and a null item also gives 1.
        this.mSortType = (selected != null && selected.isAsc) ? 2 : 1;
    }

    public void setSelectId(String selectId) {
        this.mSelectId = selectId;
        notifyDataSetChanged();
    }

    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectWorkSheetViewSortControlViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetViewSortControlViewHolder) {
            ((SelectWorkSheetViewSortControlViewHolder) viewHolder).bind(mDataList.get(i), mSelectId, mShowDivider, mSortType);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerClickListener;

    }
}
