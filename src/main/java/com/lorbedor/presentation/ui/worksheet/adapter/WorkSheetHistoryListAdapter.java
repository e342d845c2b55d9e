/*
 * Feeds worksheet records into a load-more list, with one card holder per record. The base adapter
 * supplies items, context and the item click listener. This class builds holders with the
 * worksheet view, app id and two listeners, binds each card with a shared count, check mode and
 * preview flag, and wires root clicks and long clicks back to the base listener. Partial refreshes
 * arrive as string payloads from Key and touch only the matching part of a card.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetHistoryListViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetHistoryListAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, WorkSheetHistoryListViewHolder> {
    private WorkSheetView mWorkSheetView;
    private final String mAppId;
    private final int TYPE_HAS_TITLE = 0, TYPE_HAS_TITLE_LINE_1 = 1, TYPE_HAS_TITLE_LINE_2 = 2, TYPE_HAS_TITLE_LINE_3 = 6, TYPE_NORMAL = 3, TYPE_NORMAL_LINE_1 = 4, TYPE_NORMAL_LINE_2 = 5, TYPE_NORMAL_LINE_3 = 7;
    /**
     * Passed to every card on bind. setCount rebinds all rows, while updateCount rebinds only row
     * 0.
     */
    private int mCount = 0;
    public boolean mShowCheck;
    private boolean mIsPreview;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private OnCardCheckBoxClickListener mOnCardCheckBoxClickListener;

    public void setWorkSheetView(WorkSheetView view) {
        mWorkSheetView = view;
        notifyDataSetChanged();
    }

    public WorkSheetHistoryListAdapter(Context context, WorkSheetView view, String appId) {
        super(context);
        mWorkSheetView = view;
        mAppId = appId;
    }

    public void changeCheckMode(boolean isCheckMode) {
        mShowCheck = isCheckMode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, final List<Object> payloads) {
        // An empty payload list means a full bind, done through the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Each payload is compared with the Key strings and refreshes only that field, using
            // the record at this position. Unknown payloads and holders of other classes are
            // skipped, and several payloads in one call are applied in order.
            for (Object payload : payloads) {
                if (holder instanceof WorkSheetHistoryListViewHolder) {
                    if (payload.equals(Key.UPDATE_READ)) {
                        ((WorkSheetHistoryListViewHolder) holder).setReadStatus(getItem(position).isUnread);
                    } else if (payload.equals(Key.UPDATE_DISCUSS)) {
                        ((WorkSheetHistoryListViewHolder) holder).setDiscussStatus(getItem(position).mDiscussUnreads);
                    } else if (payload.equals(Key.UPDATE_DELETED)) {
                        ((WorkSheetHistoryListViewHolder) holder).setDeleted(getItem(position).mIsDeleted);
                    } else if (payload.equals(Key.UPDATE_TITLE)) {
                        ((WorkSheetHistoryListViewHolder) holder).setTitle(WorkSheetControlUtils.formatControlTitleValue(getItem(position).getTitleControl(), mContext));
                    } else if (payload.equals(Key.UPDATE_SECOND)) {
                        ((WorkSheetHistoryListViewHolder) holder).setSecondValue(getItem(position));
                    } else if (payload.equals(Key.UPDATE_THIRD)) {
                        ((WorkSheetHistoryListViewHolder) holder).setThirdValue(getItem(position));
                    } else if (payload.equals(Key.UPDATE_EDITED)) {
                        ((WorkSheetHistoryListViewHolder) holder).setEdited(getItem(position).mIsEdited);
                    }
                }
            }
        }
    }

    @Override
    protected void bindView(final WorkSheetHistoryListViewHolder holder, final int position) {
        // The count, check mode, worksheet view and preview flag are read at bind time, so a
        // change to any of them shows only once the row is rebound.
        holder.bind(getItem(position), mCount, mShowCheck, mWorkSheetView, mIsPreview);
        // Each bind subscribes to clicks on the root view. The listener receives the position
        // captured at this bind, and nothing happens while itemClickListener is null.
        RxViewUtil.clicks(holder.mClRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(holder, position);
                }
            }
        });
        // Long clicks go to the same base listener, not to mOnRecyclerItemLongClickListener, which
        // only the holder receives.
        RxViewUtil.longClicks(holder.mClRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemClickListener != null) {
                    itemClickListener.itemLongClickListener(holder, position);
                }
            }
        });
    }

    @Override
    public int getViewType(int position) {
        // Returns the position itself, so every row reports a different type value; createHolder
        // ignores the type and builds the same card holder anyway.
        return position;
    }


    @Override
    protected WorkSheetHistoryListViewHolder createHolder(ViewGroup parent, int viewType) {
        // Both listeners are read here at creation, so their setters must run before holders are
        // built. Holders that already exist keep the earlier values.
        return new WorkSheetHistoryListViewHolder(parent, false, 4, mWorkSheetView, mAppId, mOnRecyclerItemLongClickListener, mOnCardCheckBoxClickListener);
    }

    public void setCount(final int count) {
        mCount = count;
        notifyDataSetChanged();
    }

    public void updateCount() {
        mCount++;
        // Only row 0 is rebound. For example, after setCount(5) and one updateCount, row 0 is
        // bound with 6 while row 3 keeps 5 until it is rebound.
        notifyItemChanged(0);
    }

    public void setIsPreview(final boolean isPreview) {
        // There is no refresh here, so the flag reaches cards on their next bind.
        mIsPreview = isPreview;
    }

    public void setOnItemLongClickListener(final OnRecyclerItemLongClickListener onItemLongClickListener) {
        mOnRecyclerItemLongClickListener = onItemLongClickListener;
    }

    public void setOnCardCheckBoxClickListener(final OnCardCheckBoxClickListener onCardCheckBoxClickListener) {
        mOnCardCheckBoxClickListener = onCardCheckBoxClickListener;
    }

    public interface OnCardCheckBoxClickListener {
        void onCardCheckBoxClick(int i, WorksheetTemplateControl templateControl, WorksheetRecordListEntity entity);
    }

    /**
     * Source-retained annotation type that only holds the payload strings. onBindViewHolder
     * matches payloads against them with equals, so a payload has an effect only if it equals one
     * of these.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Key {
        String UPDATE_READ = "update_read";
        String UPDATE_DISCUSS = "update_discuss";
        String UPDATE_DELETED = "update_deleted";
        String UPDATE_TITLE = "update_title";
        String UPDATE_SECOND = "update_second";
        String UPDATE_THIRD = "update_third";
        String UPDATE_EDITED = "update_edited";
    }
}
