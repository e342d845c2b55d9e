/*
 * Shows WorksheetTemplateControl entries as CopyTemplateSelectViewholder rows, whose check changes
 * go to an OnCbCheckedChangeListener. Data arrives through setDataList, which replaces the list
 * reference and refreshes every row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.CopyTemplateSelectViewholder;

import java.util.ArrayList;

public class CopyTemplateSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so zero rows render before any data is set.
     */
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        // A null argument is accepted and shows an empty list.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    private CopyTemplateSelectViewholder.OnCbCheckedChangeListener mOnCbCheckedChangeListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder takes the listener that is current at creation, so later calls to
        // setOnCbCheckedChangeListener do not reach holders that already exist.
        CopyTemplateSelectViewholder viewHolder = new CopyTemplateSelectViewholder(viewGroup, mOnCbCheckedChangeListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CopyTemplateSelectViewholder) {
            ((CopyTemplateSelectViewholder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    public void setOnCbCheckedChangeListener(CopyTemplateSelectViewholder.OnCbCheckedChangeListener onCbCheckedChangeListener) {
        mOnCbCheckedChangeListener = onCbCheckedChangeListener;
    }
}
