/*
 * Builds the list shown under a calendar. Row 0 is always a header with the selected date, lunar
 * text and month-view flag. After it comes one row per record, or a single empty placeholder when
 * there are no records. setDataList copies the records and date strings and refreshes every row.
 * getItemViewType and getItemCount agree on this layout, and onBindViewHolder shifts positions by
 * one to skip the header. Listeners set before holders are created are passed into them.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCalendarBottomRowEmptyViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCalendarBottomRowHeaderViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCalendarBottomRowViewHolder;

import java.util.ArrayList;

public class WorkSheetCalendarBottomRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is public and getDataList returns it live; setDataList clears and refills this
     * same instance rather than replacing it.
     */
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private String mDateStr;
    private String mLunarStr;
    private OnExpandClickListener mOnExpandClickListener;
    private Calendar mCurrentSelectCalendar;
    private final String mSplitRadioId;
    private final WorkSheetView mWorkSheetView;
    private final WorksheetTemplateControl mStartControl;
    private boolean mIsMonthView;
    private final boolean mNeedShowDuraion;

    private static final int Type_header = -1;
    private static final int Type_item = -2;
    private static final int Type_empty = -3;

    public ArrayList<WorksheetRecordListEntity> getDataList() {
        return mDataList;
    }

    /**
     * workSheetView and its advance setting must be non-null, because colorid is read from them
     * here.
     */
    public WorkSheetCalendarBottomRowAdapter(WorkSheetView workSheetView, WorksheetTemplateControl startControl) {
        mWorkSheetView = workSheetView;
        mSplitRadioId = workSheetView.mWorkSheetViewAdvanceSetting.colorid;
        mStartControl = startControl;
        // Durations are shown only when a start control exists and its type is 16.
        mNeedShowDuraion = startControl != null && startControl.getType() == 16;
    }

    /**
     * dataList must be non-null; its entries are copied, so later changes to the caller's list are
     * not seen until the next call.
     */
    public void setDataList(ArrayList<WorksheetRecordListEntity> dataList, String dateStr, String lunarStr, Calendar currentSelectCalendar) {
        this.mDataList.clear();
        this.mDataList.addAll(dataList);
        this.mDateStr = dateStr;
        this.mLunarStr = lunarStr;
        this.mCurrentSelectCalendar = currentSelectCalendar;
        this.notifyDataSetChanged();
    }

    public void setIsMonthView(boolean isMonthView) {
        mIsMonthView = isMonthView;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The negative constants keep header, item and empty rows apart; any other type falls back
        // to a record row.
        if (i == Type_header) {
            return new WorkSheetCalendarBottomRowHeaderViewHolder(viewGroup, mOnExpandClickListener);
        } else if (i == Type_item) {
            return new WorkSheetCalendarBottomRowViewHolder(viewGroup, mOnRecyclerItemClickListener);
        } else if (i == Type_empty) {
            return new WorkSheetCalendarBottomRowEmptyViewHolder(viewGroup);
        }
        return new WorkSheetCalendarBottomRowViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Empty placeholders get no binding. Record rows read index i - 1: with three records,
        // position 1 binds record 0 and position 3 binds record 2.
        if (viewHolder instanceof WorkSheetCalendarBottomRowHeaderViewHolder) {
            ((WorkSheetCalendarBottomRowHeaderViewHolder) viewHolder).bind(mDateStr, mLunarStr, mIsMonthView);
        } else if (viewHolder instanceof WorkSheetCalendarBottomRowViewHolder) {
            ((WorkSheetCalendarBottomRowViewHolder) viewHolder).bind(mDataList.get(i - 1), mNeedShowDuraion, mSplitRadioId, mCurrentSelectCalendar, mWorkSheetView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return Type_header;
        if (mDataList == null || mDataList.size() == 0) return Type_empty;
        return Type_item;
    }

    @Override
    public int getItemCount() {
        // Counts one header plus either the records or one placeholder: three records give 4 rows,
        // and an empty or null list gives 2.
        return 1 + (mDataList == null || mDataList.size() == 0 ? 1 : mDataList.size());
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener recyclerClickListener) {
        this.mOnRecyclerItemClickListener = recyclerClickListener;
    }

    public void setOnExpandClickListener(OnExpandClickListener onExpandClickListener) {
        this.mOnExpandClickListener = onExpandClickListener;
    }

    public interface OnExpandClickListener {
        void onExpandClick();
    }
}
