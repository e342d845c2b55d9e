/*
 * Shows worksheet records found by a search in a paged list, each row built by
 * WorkSheetHistoryListViewHolder. getViewType picks a type id from the record's line count,
 * createHolder builds a holder for that id with a title flag and line count, and bindView binds
 * the record together with the current search count. The worksheet view and app id are fixed at
 * construction and handed to every holder.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetHistoryListViewHolder;

public class WorksheetRecordSearchAdapter
        extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, WorkSheetHistoryListViewHolder> {

    private final WorkSheetView mWorkSheetView;
    private final String mAppId;

    /**
     * The constructor gives the eight types the ids 0 to 7, which must match the case numbers in
     * createHolder.
     */
    @SuppressWarnings("FieldCanBeLocal") private final int TYPE_HAS_TITLE_LINE_1;
    private final int TYPE_HAS_TITLE;
    private final int TYPE_HAS_TITLE_LINE_2;
    private final int TYPE_HAS_TITLE_LINE_3;
    private final int TYPE_NORMAL;
    private final int TYPE_NORMAL_LINE_1;
    private final int TYPE_NORMAL_LINE_2;
    private final int TYPE_NORMAL_LINE_3;
    /**
     * Shared by every row at bind time; it stays 0 until setSearchCount is called.
     */
    private int mSearchCount;

    public WorksheetRecordSearchAdapter(Context context, WorkSheetView workSheetView, String appId) {
        super(context);
        TYPE_HAS_TITLE = 0;
        TYPE_HAS_TITLE_LINE_1 = 1;
        TYPE_HAS_TITLE_LINE_2 = 2;
        TYPE_NORMAL = 3;
        TYPE_NORMAL_LINE_1 = 4;
        TYPE_NORMAL_LINE_2 = 5;
        TYPE_HAS_TITLE_LINE_3 = 6;
        TYPE_NORMAL_LINE_3 = 7;
        mWorkSheetView = workSheetView;
        mAppId = appId;
    }

    @Override
    protected void bindView(WorkSheetHistoryListViewHolder holder, int position) {
        holder.bindSearchData(getItem(position), mSearchCount);

    }

    @Override
    protected WorkSheetHistoryListViewHolder createHolder(ViewGroup parent, int viewType) {
        // view types: 0-2 and 6 have a title, 3-5 and 7 are normal
        switch (viewType) {
            case 0:
                // Both callbacks are passed as null, so these holders are built with no click or
                // long-press handlers from this adapter.
                return new WorkSheetHistoryListViewHolder(parent, true, 4, mWorkSheetView, mAppId, null, null);
            case 1:
                return new WorkSheetHistoryListViewHolder(parent, true, 1, mWorkSheetView, mAppId, null, null);
            case 2:
                return new WorkSheetHistoryListViewHolder(parent, true, 2, mWorkSheetView, mAppId, null, null);
            case 3:
                return new WorkSheetHistoryListViewHolder(parent, false, 4, mWorkSheetView, mAppId, null, null);
            case 4:
                return new WorkSheetHistoryListViewHolder(parent, false, 1, mWorkSheetView, mAppId, null, null);
            case 5:
                return new WorkSheetHistoryListViewHolder(parent, false, 2, mWorkSheetView, mAppId, null, null);
            case 6:
                return new WorkSheetHistoryListViewHolder(parent, true, 3, mWorkSheetView, mAppId, null, null);
            case 7:
                return new WorkSheetHistoryListViewHolder(parent, false, 3, mWorkSheetView, mAppId, null, null);
            default:
                // An unknown id falls back to the same holder as type 3: no title and a line count
                // of 4.
                return new WorkSheetHistoryListViewHolder(parent, false, 4, mWorkSheetView, mAppId, null, null);
        }
    }

    @Override
    public int getViewType(int position) {
        WorksheetRecordListEntity item = getItem(position);

        // Only the line count decides the type: mLines 2 gives type 5, built with no title and 2
        // lines; any value other than 1, 2 or 3 gives type 3.
        if (item.mLines == 2) {
            return TYPE_NORMAL_LINE_2;
        }
        if (item.mLines == 1) {
            return TYPE_NORMAL_LINE_1;
        }
        if (item.mLines == 3) {
            return TYPE_NORMAL_LINE_3;
        }
        return TYPE_NORMAL;
    }

    public void setSearchCount(int searchCount) {
        // The full refresh rebinds every row so each one shows the new count.
        mSearchCount = searchCount;
        notifyDataSetChanged();
    }

}
