/*
 * Lists WorksheetTemplateControl entries, binding each to a SelectWStSortFiledViewHolder together
 * with the selected control id, the mAsncStr value and the default-sort flag. Data arrives through
 * setDataList, which replaces the list and redraws all rows. setSelected changes the selection
 * state without notifying, so rows already shown keep the old values until the caller triggers a
 * redraw, for example through setDataList or a notify method. The default-sort flag cannot change
 * after construction.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWStSortFiledViewHolder;

import java.util.ArrayList;

public class SelectWStSortFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty until setDataList is called, so no rows show before then.
     */
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private String mSelectControlId;
    private String mAsncStr;
    private boolean mIsDefaultSort;

    public SelectWStSortFiledAdapter(String selectControlId, String asncStr, boolean isDefaultSort) {
        mSelectControlId = selectControlId;
        mAsncStr = asncStr;
        mIsDefaultSort = isDefaultSort;
    }

    public void setSelected(String selecetControlId, String asncStr){
        mSelectControlId = selecetControlId;
        mAsncStr = asncStr;
    }

    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectWStSortFiledViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWStSortFiledViewHolder) {
            ((SelectWStSortFiledViewHolder) holder).bind(mDataList.get(position), mSelectControlId, mAsncStr, mIsDefaultSort);
        }
    }


    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnRecyclerItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
