/*
 * Shows worksheet records in a paged list whose rows can carry a check mark for batch selection.
 * getViewType turns each record's line count (1, 2, 3 or other) and, when check marks are shown,
 * its checked state into one of eight type ids. createHolder turns each id back into a
 * WorkSheetRecordBatchViewHolder with a line count and checked flag. The payload overload of
 * onBindViewHolder lets callers refresh only the read state or checked state without a full bind.
 * bindView sends clicks on either root view to the inherited itemClickListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordBatchViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class WorksheetRecordBatchAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, WorkSheetRecordBatchViewHolder> {

    /**
     * Payload key for a partial rebind that only refreshes the row's unread marker.
     */
    public static final String KEY_UPDATE_READ = "update_read";
    /**
     * Payload key for a partial rebind that only refreshes the row's checked state.
     */
    public static final String KEY_UPDATE_SELECTED = "update_selected";
    @SuppressWarnings("FieldCanBeLocal")
    private final int TYPE_NORMAL_LINE_1;
    private final int TYPE_NORMAL_LINE_2;
    private final int TYPE_NORMAL;
    private final int TYPE_NORMAL_LINE_1_CHECKED;
    private final int TYPE_NORMAL_CHECKED;
    private final int TYPE_NORMAL_LINE_2_CHECKED;
    private final int TYPE_NORMAL_LINE_3;
    private final int TYPE_NORMAL_LINE_3_CHECKED;
    /**
     * True by default, so constructors that take no showCheck argument show check marks.
     */
    private boolean mShowCheck = true;
    /**
     * Passed to every full bind; it stays false unless a constructor that takes isFronDraft sets
     * it.
     */
    private boolean mIsFromDraft;
    /**
     * Passed to each holder at creation; only the constructor that takes appId sets it, so it is
     * null otherwise.
     */
    public String mAppId;
    /**
     * Handed to holders at creation, so setWorkSheetView only reaches holders created afterwards.
     */
    private WorkSheetView mWorkSheetView;

    /**
     * Every constructor assigns the same eight type ids, which must agree with the case numbers in
     * createHolder.
     */
    public WorksheetRecordBatchAdapter(Context context) {
        super(context);
        TYPE_NORMAL = 0;
        TYPE_NORMAL_CHECKED = 1;
        TYPE_NORMAL_LINE_1_CHECKED = 2;
        TYPE_NORMAL_LINE_1 = 3;
        TYPE_NORMAL_LINE_2 = 4;
        TYPE_NORMAL_LINE_2_CHECKED = 5;
        TYPE_NORMAL_LINE_3 = 6;
        TYPE_NORMAL_LINE_3_CHECKED = 7;
    }

    public WorksheetRecordBatchAdapter(Context context, WorkSheetView workSheetView, String appId) {
        super(context);
        TYPE_NORMAL = 0;
        TYPE_NORMAL_CHECKED = 1;
        TYPE_NORMAL_LINE_1_CHECKED = 2;
        TYPE_NORMAL_LINE_1 = 3;
        TYPE_NORMAL_LINE_2 = 4;
        TYPE_NORMAL_LINE_2_CHECKED = 5;
        TYPE_NORMAL_LINE_3 = 6;
        TYPE_NORMAL_LINE_3_CHECKED = 7;
        mWorkSheetView = workSheetView;
        mAppId = appId;
    }

    public WorksheetRecordBatchAdapter(Context context, boolean showCheck) {
        super(context);
        TYPE_NORMAL = 0;
        TYPE_NORMAL_CHECKED = 1;
        TYPE_NORMAL_LINE_1_CHECKED = 2;
        TYPE_NORMAL_LINE_1 = 3;
        TYPE_NORMAL_LINE_2 = 4;
        TYPE_NORMAL_LINE_2_CHECKED = 5;
        TYPE_NORMAL_LINE_3 = 6;
        TYPE_NORMAL_LINE_3_CHECKED = 7;
        mShowCheck = showCheck;
    }

    public WorksheetRecordBatchAdapter(Context context, boolean showCheck, boolean isFronDraft) {
        super(context);
        TYPE_NORMAL = 0;
        TYPE_NORMAL_CHECKED = 1;
        TYPE_NORMAL_LINE_1_CHECKED = 2;
        TYPE_NORMAL_LINE_1 = 3;
        TYPE_NORMAL_LINE_2 = 4;
        TYPE_NORMAL_LINE_2_CHECKED = 5;
        TYPE_NORMAL_LINE_3 = 6;
        TYPE_NORMAL_LINE_3_CHECKED = 7;
        mShowCheck = showCheck;
        mIsFromDraft = isFronDraft;
    }

    public WorksheetRecordBatchAdapter(Context context, boolean showCheck, boolean isFronDraft, WorkSheetView workSheetView) {
        super(context);
        TYPE_NORMAL = 0;
        TYPE_NORMAL_CHECKED = 1;
        TYPE_NORMAL_LINE_1_CHECKED = 2;
        TYPE_NORMAL_LINE_1 = 3;
        TYPE_NORMAL_LINE_2 = 4;
        TYPE_NORMAL_LINE_2_CHECKED = 5;
        TYPE_NORMAL_LINE_3 = 6;
        TYPE_NORMAL_LINE_3_CHECKED = 7;
        mShowCheck = showCheck;
        mIsFromDraft = isFronDraft;
        mWorkSheetView = workSheetView;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, which the base class routes to bindView.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Each payload key is handled in turn; unknown keys are ignored. The holder keeps its
            // current view type, even though getViewType would now pick another type for a changed
            // checked state.
            for (Object object : payloads) {
                if (holder instanceof WorkSheetRecordBatchViewHolder) {
                    if (KEY_UPDATE_READ.equals(object)) {
                        ((WorkSheetRecordBatchViewHolder) holder).setReadStatus(getItem(position).isUnread);
                    } else if (KEY_UPDATE_SELECTED.equals(object)) {
                        ((WorkSheetRecordBatchViewHolder) holder).refreshChecked(getItem(position), mShowCheck);
                    }
                }
            }
        }
    }

    @Override
    protected void bindView(final WorkSheetRecordBatchViewHolder holder, final int position) {
        holder.bind(getItem(position), mShowCheck, mIsFromDraft);
        // The position is captured at bind time, so clicks report the position of the last full
        // bind.
        RxViewUtil.clicks(holder.mLlRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(holder, position);
                }
            }
        });
        // The second root view reports the same click as the first, so whichever of the two is
        // shown in this row's layout leads to one handler.
        RxViewUtil.clicks(holder.mClRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(holder, position);
                }
            }
        });
    }


    @Override
    protected WorkSheetRecordBatchViewHolder createHolder(ViewGroup parent, int viewType) {
        // view types: 0 normal, 1 normal checked, 2 one line checked, 3 one line,
        // 4 two lines, 5 two lines checked, 6 three lines, 7 three lines checked
        switch (viewType) {
            // Types 0 and 1 come from the default branch of getViewType and pass 4 as the line
            // count.
            case 0:
                return new WorkSheetRecordBatchViewHolder(parent, 4, false
                        , mWorkSheetView, mAppId, itemClickListener);
            case 1:
                return new WorkSheetRecordBatchViewHolder(parent, 4, true
                        , mWorkSheetView, mAppId, itemClickListener);
            case 2:
                return new WorkSheetRecordBatchViewHolder(parent, 1, true
                        , mWorkSheetView, mAppId, itemClickListener);
            case 3:
                return new WorkSheetRecordBatchViewHolder(parent, 1, false
                        , mWorkSheetView, mAppId, itemClickListener);
            case 4:
                return new WorkSheetRecordBatchViewHolder(parent, 2, false
                        , mWorkSheetView, mAppId, itemClickListener);
            case 5:
                return new WorkSheetRecordBatchViewHolder(parent, 2, true
                        , mWorkSheetView, mAppId, itemClickListener);
            case 6:
                return new WorkSheetRecordBatchViewHolder(parent, 3, false
                        , mWorkSheetView, mAppId, itemClickListener);
            case 7:
                return new WorkSheetRecordBatchViewHolder(parent, 3, true
                        , mWorkSheetView, mAppId, itemClickListener);
            default:
                return null;
        }
    }

    @Override
    public int getViewType(int position) {
        WorksheetRecordListEntity item = getItem(position);
        // With check marks on, the checked state doubles the choices: a two-line checked record
        // gives type 5, which createHolder builds with 2 lines and checked true.
        if (mShowCheck) {
            switch (item.getLines()) {
                case 1:
                    return item.isChecked() ? TYPE_NORMAL_LINE_1_CHECKED : TYPE_NORMAL_LINE_1;
                case 2:
                    return item.isChecked() ? TYPE_NORMAL_LINE_2_CHECKED : TYPE_NORMAL_LINE_2;
                case 3:
                    return item.isChecked() ? TYPE_NORMAL_LINE_3_CHECKED : TYPE_NORMAL_LINE_3;
                default:
                    return item.isChecked() ? TYPE_NORMAL_CHECKED : TYPE_NORMAL;
            }
        } else {
            // With check marks off, the checked state is ignored, e.g. a checked three-line record
            // gives type 6.
            switch (item.getLines()) {
                case 1:
                    return TYPE_NORMAL_LINE_1;
                case 2:
                    return TYPE_NORMAL_LINE_2;
                case 3:
                    return TYPE_NORMAL_LINE_3;
                default:
                    return TYPE_NORMAL;
            }
        }

    }

    /**
     * The full refresh is needed because the flag changes the view type of every row.
     */
    public void setShowCheck(boolean showCheck) {
        mShowCheck = showCheck;
        notifyDataSetChanged();
    }

    public void setWorkSheetView(WorkSheetView workSheetView) {
        mWorkSheetView = workSheetView;
    }
}
