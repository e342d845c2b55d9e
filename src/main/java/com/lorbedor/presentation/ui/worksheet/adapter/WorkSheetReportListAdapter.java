/*
 * Lists worksheet reports on top of a load-more base adapter and adds one footer row after the
 * last report. getCount reports the data size plus one. getViewType sends positions inside the
 * data list to report rows and the extra last position to the footer. The full-screen listener is
 * handed to each report holder when it is created, so it has to be set before rows appear.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetReportListFootViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetReportListViewHolder;

public class WorkSheetReportListAdapter extends BaseLoadMoreRecyclerViewAdapter<WorkSheetReport, RecyclerView.ViewHolder> {

    private static final int ITEM_LIST = 1;
    private static final int ITEM_FOOT = 2;

    private OnReportListOtherClickActionListener mOnReportListOtherClickActionListener;

    public WorkSheetReportListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is not bound to any data.
        if (holder instanceof WorkSheetReportListViewHolder) {
            ((WorkSheetReportListViewHolder) holder).bind(getDataList().get(position));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_LIST) {
            return new WorkSheetReportListViewHolder(parent, mOnReportListOtherClickActionListener);
        } else if (viewType == ITEM_FOOT) {
            return new WorkSheetReportListFootViewHolder(parent);
        }
        // Types other than the two constants return null. getViewType only ever produces those
        // two.
        return null;
    }

    @Override
    public int getCount() {

        // The extra one is the footer, so an empty list still yields one row, the footer alone.
        return getDataList().size() + 1;
    }

    @Override
    public int getViewType(int position) {
        // Example: with 3 reports, positions 0 to 2 are report rows and position 3 is the footer.
        if (position < getDataList().size()) {
            return ITEM_LIST;
        } else {
            return ITEM_FOOT;
        }
    }

    /**
     * Receives the report whose full-screen action was tapped in a report row.
     */
    public interface OnReportListOtherClickActionListener {
        void onFullScreenClick(WorkSheetReport report);
    }

    public void setOnReportListOtherClickActionListener(OnReportListOtherClickActionListener mOnReportListOtherClickActionListener) {
        this.mOnReportListOtherClickActionListener = mOnReportListOtherClickActionListener;
    }
}
