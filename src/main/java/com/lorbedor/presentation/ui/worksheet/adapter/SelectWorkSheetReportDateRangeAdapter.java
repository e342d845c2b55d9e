/*
 * Shows one row per integer in the date list using SelectWorkSheetReportDateRangeViewHolder,
 * binding each row with the shared selected range id and the range value string. Four setters
 * replace the list, the id, the value, or the id and value together, and each ends with a full
 * redraw. The constructor stores its arguments without redrawing, since no rows exist yet. The
 * click listener is handed out when holders are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetReportDateRangeViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetReportDateRangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Integer> mDateList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private int mSelectedRangeId;
    private String mRangeValue;

    public SelectWorkSheetReportDateRangeAdapter(ArrayList<Integer> dateList, int id, String range) {
        this.mDateList = dateList;
        this.mSelectedRangeId = id;
        this.mRangeValue = range;
    }

    /**
     * Changes both values with a single redraw, whereas calling setSelectedRangeId and then
     * setRangeValue would redraw twice.
     */
    public void setIdAndValue(int id, String value) {
        this.mSelectedRangeId = id;
        this.mRangeValue = value;
        notifyDataSetChanged();
    }

    public void setSelectedRangeId(int id) {
        this.mSelectedRangeId = id;
        notifyDataSetChanged();
    }

    public void setDateList(ArrayList<Integer> dataList) {
        this.mDateList = dataList;
        notifyDataSetChanged();
    }

    public void setRangeValue(String value) {
        this.mRangeValue = value;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectWorkSheetReportDateRangeViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetReportDateRangeViewHolder) {
            ((SelectWorkSheetReportDateRangeViewHolder) viewHolder).bind(mDateList.get(i), mSelectedRangeId, mRangeValue);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called without a check.
        return mDateList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
