/*
 * Drives a RecyclerView where each item is a whole row of WorksheetTemplateControl values, drawn
 * by WorkSheetTableViewControlsOutViewHolder, and getItem from the load-more base class supplies
 * each row. Row ids, the refresh flag, title mode, selection mode and sun-row data are kept here
 * and passed to the holder on every bind. The click, long-click, inner-control, sun-row and delete
 * listeners are handed over only when a holder is created, so a listener set later reaches only
 * holders created after it.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewControlsOutViewHolder;

import java.util.ArrayList;

public class WorkSheetTableViewAdapter extends BaseLoadMoreRecyclerViewAdapter<ArrayList<WorksheetTemplateControl>, RecyclerView.ViewHolder> {

    private static final int ITEM_TITLE = 1;
    private static final int ITEM = 2;
    private final boolean mIsTitleAdapter;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    /**
     * Parallel to the rows: entry i is the id of row i, and bind reads it at the same position.
     * The list must have at least as many entries as there are rows, or binding throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<String> mRowIds = new ArrayList<>();
    private boolean mNeedRefresh;
    private OnInnerControlClickListener mOnInnerControlClickListener;
    private boolean mIsRowDetailSunRow;
    private boolean mIsSelectedMode;
    private WorksheetTemplateControl mSunrowControl;
    private OnRowDeleteClickListener mOnRowDeleteClickListener;

    public WorkSheetTableViewAdapter(Context context, boolean isTitleControlAdapter) {
        super(context);
        mIsTitleAdapter = isTitleControlAdapter;
    }

    /**
     * Constructor for sun-row tables. It takes the sun-row item listener and the sun-row control
     * up front, so every holder created later receives them.
     */
    public WorkSheetTableViewAdapter(Context context, boolean isTitleControlAdapter, boolean isRowDetailSunRow, WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener, WorksheetTemplateControl sunrowControl) {
        super(context);
        mIsTitleAdapter = isTitleControlAdapter;
        mIsRowDetailSunRow = isRowDetailSunRow;
        mOnSunRowItemClickListener = onSunRowItemClickListener;
        mSunrowControl = sunrowControl;
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetTableViewControlsOutViewHolder) {
            ((WorkSheetTableViewControlsOutViewHolder) holder).bind(getItem(position), mRowIds.get(position), mNeedRefresh, mIsTitleAdapter,mIsRowDetailSunRow, mSunRowOutRowPosition, mSunRowDatas != null ? mSunRowDatas.get(position) : null,mHasPermissionEdit,mIsSelectedMode,mSunrowControl);
        }
    }

    // Every position gets its own view type, so holders are never shared between rows
    @Override
    public int getViewType(int position) {
        return position;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new WorkSheetTableViewControlsOutViewHolder(parent, mOnRecyclerItemClickListener, mOnInnerControlClickListener,mIsRowDetailSunRow,mOnSunRowItemClickListener,mOnRecyclerItemLongClickListener,mOnRowDeleteClickListener);
    }


    /**
     * Replaces the id list and redraws all rows; the ids stay aligned with the rows only if this
     * is called whenever the rows change.
     */
    public void setDataRowIdList(ArrayList<String> rowIds) {
        mRowIds = rowIds;
        notifyDataSetChanged();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    public void setOnRecyclerLongClickListener(OnRecyclerItemLongClickListener onRecyclerClickListener) {
        mOnRecyclerItemLongClickListener = onRecyclerClickListener;
    }

    public void needRefreshData(boolean needRefresh) {
        mNeedRefresh = needRefresh;
        notifyDataSetChanged();
    }

    private int mSunRowOutRowPosition;
    private ArrayList<SunRowData> mSunRowDatas;
    private boolean mHasPermissionEdit;

    /**
     * Unlike the other setters, this one does not notify the adapter, so the new values reach only
     * rows bound afterwards unless the caller triggers a refresh.
     */
    public void setSunRowOutPosition(int sunRowOutRowPosition, ArrayList<SunRowData> sunRowDatas, final boolean hasPermissionEdit) {
        mSunRowOutRowPosition = sunRowOutRowPosition;
        mSunRowDatas = sunRowDatas;
        mHasPermissionEdit = hasPermissionEdit;
    }

    public void setIsSelectedMode(boolean isSelectMode) {
        mIsSelectedMode = isSelectMode;
        notifyDataSetChanged();
    }

    public interface OnInnerControlClickListener {
        void onControlClick(int rowPosition, int filedIndex, WorksheetTemplateControl controlItem);
    }

    public void setOnInnerControlClickListener(OnInnerControlClickListener onInnerControlClickListener) {
        mOnInnerControlClickListener = onInnerControlClickListener;
    }

    private WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mOnSunRowItemClickListener;

    public void setOnSunRowItemClickListener(WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener) {
        mOnSunRowItemClickListener = onSunRowItemClickListener;
    }

    public void setOnRowDeleteClickListener(OnRowDeleteClickListener onRowDeleteClickListener) {
        mOnRowDeleteClickListener = onRowDeleteClickListener;
    }

    public interface OnRowDeleteClickListener {
        void onDeleteClick(int sunRowPosition, SunRowData sunRowData);
    }
}
