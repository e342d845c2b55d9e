/*
 * Lists WorkSheetFilterItem entries in a RecyclerView with one holder type. Each item is bound
 * together with the full control list and the selected id. The control list and selected id are
 * fixed at construction, so showing a different selection needs a new adapter. The click listener
 * is read as each holder is created, so setOnRecyclerClickListener must be called before rows
 * first appear. A null item list shows no rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.QuickSearchSelectTextFiledViewHolder;

import java.util.ArrayList;

public class QuickSearchSelectTextFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorkSheetFilterItem> mDataList = new ArrayList<>();
    private final ArrayList<WorksheetTemplateControl> mAllControls;
    private final String mSelectedId;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public QuickSearchSelectTextFiledAdapter(ArrayList<WorkSheetFilterItem> dataList, ArrayList<WorksheetTemplateControl> allControls, String mSelectedId) {
        mDataList = dataList;
        mAllControls = allControls;
        this.mSelectedId = mSelectedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QuickSearchSelectTextFiledViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof QuickSearchSelectTextFiledViewHolder) {
            ((QuickSearchSelectTextFiledViewHolder) viewHolder).bind(mDataList.get(i), mAllControls, mSelectedId);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
