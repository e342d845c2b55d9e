/*
 * Shows one worksheet table row as a horizontal list of control cells and routes the row's clicks
 * and long clicks to the listeners it is given. The constructor inflates the row layout and binds
 * mRecyclerView through the generated binder. It then sets a horizontal layout manager, an
 * optional divider and a WorkSheetTableViewControlDetailAdapter that gets the same listeners, and
 * subscribes the default row long click. bind runs each time the holder shows a row. It wires
 * touch and click handling, swaps the long-click subscription by edit permission, gives the
 * adapter the row's positions and mode, paints alternating backgrounds and hands the controls to
 * the adapter.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewControlDetailAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class WorkSheetTableViewControlsOutViewHolder extends RecyclerView.ViewHolder {

    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final WorkSheetTableViewAdapter.OnRowDeleteClickListener mOnRowDeleteClickListener;
    private final WorkSheetTableViewControlDetailAdapter mAdapter;
    private final Context mContext;
    private String mRowId;
    /**
     * Holds the live long-click subscription so bind can unsubscribe it before subscribing
     * another; the constructor sets it, so it is not null when bind runs.
     */
    private Subscription mLongClickSubscription;
    /**
     * Kept so bind can resubscribe the same row long-click handler without building a new one.
     */
    private final Action1<Void> mRowLongClick;
    /**
     * Not private because the generated view binder assigns it directly.
     */
    RecyclerView mRecyclerView;
    private final WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mOnSunRowItemClickListener;//点击子表进入详情

    public WorkSheetTableViewControlsOutViewHolder(final ViewGroup parent,
                                                   final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                                   WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener, boolean isRowDetailSunRow
            , final WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener,
                                                   WorkSheetTableViewAdapter.OnRowDeleteClickListener onRowDeleteClickListener) {
        // The row view is inflated with attachToRoot false, because the RecyclerView attaches
        // holder views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_view_48_recyclerview, parent, false));
        // Must come before any use of mRecyclerView, which is null until the binder assigns it.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mOnSunRowItemClickListener = onSunRowItemClickListener;
        mOnRowDeleteClickListener = onRowDeleteClickListener;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ResUtil.getDrawableRes(R.drawable.drawable_table_view_title_divider));
        // Rows shown as sub-table rows of a record detail get no divider between their cells.
        if(!isRowDetailSunRow) {
            mRecyclerView.addItemDecoration(divider);
        }
        mAdapter = new WorkSheetTableViewControlDetailAdapter(onRecyclerItemClickListener, onInnerControlClickListener, isRowDetailSunRow, onSunRowItemClickListener, onRecyclerItemLongClickListener, onRowDeleteClickListener);
        mRecyclerView.setAdapter(mAdapter);
        // The row's own long click; bind puts it back for a row without edit permission.
        mLongClickSubscription = RxViewUtil.longClicks(itemView).subscribe(mRowLongClick = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null; the position is read when the long click happens, not
                // when it is subscribed.
                if(onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Binds one row. sunRowOutRowPosition and sunRowData go to the sub-row listener and the
     * adapter, and isTitleAdapter and sunrowControl pass through to setDataList. Called again on
     * each reuse of the holder, which is why the long click is replaced below.
     */
    public void bind(final ArrayList<WorksheetTemplateControl> mControls, String rowId, boolean needRefresh, final boolean isTitleAdapter
            , boolean isRowDetailSunRow, final int sunRowOutRowPosition, final SunRowData sunRowData, boolean hasPermissionEdit, boolean isSelectedMode, final WorksheetTemplateControl sunrowControl) {

        // Touch events on the inner list are handed to the row view's own touch handling, and its
        // result is returned as the listener's result.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
                // Both listeners may be set, so one click can notify the row listener and then
                // open the sub-row detail.
                if(mOnSunRowItemClickListener != null) {
                    mOnSunRowItemClickListener.onItemClickIntoDetail(sunRowOutRowPosition, getLayoutPosition(), sunRowData);
                }
            }
        });
        // The long click of an earlier bind is dropped; without edit permission the row's own long
        // click is put back instead of the route to the sub-table detail.
        mLongClickSubscription.unsubscribe();
        // Without edit permission, the long click goes to the row listener; with it, the long
        // click opens the sub-row detail instead.
        if(!hasPermissionEdit) {
            mLongClickSubscription = RxViewUtil.longClicks(itemView).subscribe(mRowLongClick);
        } else {
            mLongClickSubscription = RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if(mOnSunRowItemClickListener != null) {
                        mOnSunRowItemClickListener.onItemLongClickIntoDetail(sunRowOutRowPosition, getLayoutPosition(), sunRowData);
                    }
                }
            });
        }
        mAdapter.setIsSelectMode(isSelectedMode);
        // The adapter receives the row's layout position as it is at this bind.
        mAdapter.setOutPosition(getLayoutPosition());
        mAdapter.setSunRowOutPosition(sunRowOutRowPosition, sunRowData, hasPermissionEdit);
        mRowId = rowId;
        // The background alternates by layout position: position 0 gets the white resource color,
        // position 1 the parsed color, position 2 white again.
        if(getLayoutPosition() % 2 == 0) {
            mRecyclerView.setBackgroundColor(ResUtil.getColorRes(R.color.white));
        } else {
            mRecyclerView.setBackgroundColor(Color.parseColor("#FCFCFC"));
        }
        // In a record detail's sub-table row, only the first three controls are shown. For five
        // controls, limit(3) with toList yields a list of the first three. With no scheduler
        // involved, this list reaches setDataList before bind returns.
        if(isRowDetailSunRow) {
            Observable.from(mControls).limit(3).toList().subscribe(new Action1<List<WorksheetTemplateControl>>() {
                @Override
                public void call(List<WorksheetTemplateControl> controls) {
                    mAdapter.setDataList((ArrayList<WorksheetTemplateControl>) controls, isTitleAdapter, sunrowControl);
                }
            });
        } else {
            mAdapter.setDataList(mControls, isTitleAdapter, sunrowControl);
        }
    }
}
