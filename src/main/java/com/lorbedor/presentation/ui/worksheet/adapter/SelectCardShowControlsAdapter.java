/*
 * Lists the worksheet controls chosen for display on a card, optionally with a type icon on each
 * row. While binding it flags the boundary between groups: a row gets showTopLine when its control
 * is not a system field by checkIsSystemFiled and the next control is. The flag depends on the
 * following item, so a change to one entry can alter the look of the row above it.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCardShowControlsViewHolder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class SelectCardShowControlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction and passed unchanged to every bind.
     */
    private final boolean mShowTypeIcon;
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCardShowControlsAdapter(ArrayList<WorksheetTemplateControl> dataList, boolean showTypeIcon) {
        this.mDataList = dataList;
        this.mShowTypeIcon = showTypeIcon;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectCardShowControlsViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectCardShowControlsViewHolder) {
            boolean showTopLine = false;
            // The size check keeps i + 1 in range, so the last row never gets the flag. Example:
            // with ids [custom, custom, system, system] only row 1 gets true.
            if (i < mDataList.size() - 1 && !WorkSheetControlUtils.checkIsSystemFiled(mDataList.get(i).mControlId)
                    && WorkSheetControlUtils.checkIsSystemFiled(mDataList.get(i + 1).mControlId)) {
                showTopLine = true;
            }
            ((SelectCardShowControlsViewHolder) viewHolder).bind(mDataList.get(i), mShowTypeIcon, showTopLine);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }
}
