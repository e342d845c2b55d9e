/*
 * Displays a worksheet control that owns a table of sub-rows. The constructor sets up three
 * RecyclerViews: horizontal column titles, vertical rows and a vertical row index. It also routes
 * clicks on the add-single, add-batch, full-screen, look-all and description views to the supplied
 * listeners, passing the mControl set by the latest bind. bind(control, permission, position)
 * decides which add buttons, look-all link and batch label to show, fills at most three title
 * columns from relationControls, and feeds copies of the non-deleted sub-rows to the row and index
 * adapters. All Rx chains here run synchronously on the calling thread because no scheduler is
 * set.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetSunRowIndexAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewTableTitleAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class WorkSheetRecordDetailSunrowV2ViewHolder extends BaseWorkSheetControlViewHolder {
    /**
     * These view fields are assigned by the ViewBinder. The constructor body configures them
     * immediately after super, so they must already be bound by then.
     */
    View mViewTitleEmpty;
    View mLine1;
    RecyclerView mRecyclerViewSunRowIndexTitle;
    LinearLayout mLlLeftContainer;
    RecyclerView mRecyclerViewTitle;
    View mLine2;
    RecyclerView mRecyclerViewRow;
    TextView mTvLookAll;
    TextView mTvAddRecordBatch;
    LinearLayout mLlAddRecordBatch;
    View mViewAddRecordSplit;
    ImageView mIvAddRecordSingle;
    TextView mTvAddRecord;
    LinearLayout mLlAddRecordSingle;
    LinearLayout mLlAddRecord;
    LinearLayout mLlContainer;

    /**
     * Each adapter is created once per holder and refilled on every bind. A recycled holder
     * therefore shows only the data of the last control bound.
     */
    private final WorkSheetTableViewTableTitleAdapter mTitleAdapter;
    private final WorkSheetTableViewAdapter mRowAdapter;
    private final WorkSheetSunRowIndexAdapter mSunRowIndexAdapter;
    private final Context mContext;
    private int mControlPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_sun_relevace_row_control_v2;
    }

    public WorkSheetRecordDetailSunrowV2ViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener,
                                                   final WorkSheetRecordDetailControlAdapter.OnSunRelevanceActionListener onSunRelevanceActionListener,
                                                   final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        mContext = parent.getContext();
        mRecyclerViewTitle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        // Turning off nested scrolling keeps these inner lists from taking scroll gestures that
        // belong to the enclosing scrolling list.
        mRecyclerViewRow.setNestedScrollingEnabled(false);
        mRecyclerViewTitle.setNestedScrollingEnabled(false);

        mTitleAdapter = new WorkSheetTableViewTableTitleAdapter(true);
        DividerItemDecoration mDecor = new DividerItemDecoration(mContext, RecyclerView.HORIZONTAL);
        mDecor.setDrawable(ResUtil.getDrawableRes(R.drawable.drawable_table_view_title_divider));
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        mRecyclerViewRow.setLayoutManager(new LinearLayoutManager(mContext));
        mRowAdapter = new WorkSheetTableViewAdapter(mContext, false, true, onSunRowItemClickListener, mControl);
        mRecyclerViewRow.setAdapter(mRowAdapter);
        // Paging is switched off because every row comes from the control's mSunRows in bind, not
        // from incremental loading.
        mRowAdapter.setCanLoading(false);
        mRowAdapter.setLoadMoreEnable(false);

        mRecyclerViewSunRowIndexTitle.setLayoutManager(new LinearLayoutManager(mContext));
        mSunRowIndexAdapter = new WorkSheetSunRowIndexAdapter(mContext);
        mRecyclerViewSunRowIndexTitle.setAdapter(mSunRowIndexAdapter);


        // Subscribed once, here. mControl is read at click time, so a click reports whichever
        // control was bound most recently.
        RxViewUtil.clicks(mLlAddRecordSingle)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onSunRelevanceActionListener != null) {
                            onSunRelevanceActionListener.onAddSunRelevanceRowClick(mControl, false);
                        }
                    }
                });

        RxViewUtil.clicks(mLlAddRecordBatch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onSunRelevanceActionListener != null) {
                            onSunRelevanceActionListener.onAddSunRelevanceRowClickBatch(mControl, false);
                        }
                    }
                });

        // The full-screen icon and the look-all text trigger the same callback, using this
        // holder's current layout position.
        RxViewUtil.clicks(mIvControlNameRightAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onSunRelevanceActionListener != null) {
                            onSunRelevanceActionListener.onFullClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.clicks(mTvLookAll)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onSunRelevanceActionListener != null) {
                            onSunRelevanceActionListener.onFullClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * The parent bind always gets false, while hasPermissionEdit is used only for the add buttons
     * and the row adapters below.
     */
    public void bind(final WorksheetTemplateControl taskCustomControl, boolean hasPermissionEdit, final int position) {
        super.bind(taskCustomControl, false);
        // setTextSize(float) is measured in sp. The size and bold style are set again on every
        // bind so a recycled holder cannot keep another style.
        mTvControlName.setTextSize(16);
        mTvControlName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mControlPosition = position;
        mControl = taskCustomControl;
        // When mType is 30, edit permission is forced off. This hides the add block and is also
        // what the row adapters receive as finalHasPermissionEdit.
        if (mControl.mType == 30) {
            //该类型控件不展示添加按钮
            hasPermissionEdit = false;
        }
        mIvControlNameRightAction.setImageResource(R.drawable.ic_btn_full_screen);
        //处理添加按钮的显示
        int tempSunRowSize = 0;
        if (taskCustomControl.mSunRows != null) {
            tempSunRowSize = WorkSheetControlUtils.getAllNotDeleteSunRowSize(taskCustomControl.mSunRows);
        }
        // The add block needs all three conditions: edit permission, fewer non-deleted rows than
        // WorkSheetControlUtils.MaxRowNum, and isSunRowCanAdd. With a count equal to MaxRowNum,
        // the block is hidden.
        mLlAddRecord.setVisibility(hasPermissionEdit && tempSunRowSize < WorkSheetControlUtils.MaxRowNum && mControl.isSunRowCanAdd() ? View.VISIBLE : View.GONE);
        // With both single add and batch ids, both entries appear side by side with the split view
        // between them, and the single entry uses the text_33 color instead of blue.
        if (taskCustomControl.isEnableSingleAdd() && taskCustomControl.hasSunRowBatchid()) {
            //都展示
            mViewAddRecordSplit.setVisibility(View.VISIBLE);
            mIvAddRecordSingle.setImageResource(R.drawable.btn_add_blue_text_75);
            mTvAddRecord.setTextColor(ResUtil.getColorRes(R.color.text_33));
            mLlAddRecordSingle.setVisibility(View.VISIBLE);
            mLlAddRecordBatch.setVisibility(View.VISIBLE);
        } else if (taskCustomControl.hasSunRowBatchid()) {
            if (taskCustomControl.isEnableSingleAdd()) {
                mViewAddRecordSplit.setVisibility(View.GONE);
                mIvAddRecordSingle.setImageResource(R.drawable.btn_add_blue);
                mTvAddRecord.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mLlAddRecordSingle.setVisibility(View.VISIBLE);
                mLlAddRecordBatch.setVisibility(View.GONE);
            } else {
                // Only the batch entry is shown in this branch, with no split view.
                mViewAddRecordSplit.setVisibility(View.GONE);
                mIvAddRecordSingle.setImageResource(R.drawable.btn_add_blue);
                mTvAddRecord.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mLlAddRecordSingle.setVisibility(View.GONE);
                mLlAddRecordBatch.setVisibility(View.VISIBLE);
            }
        } else {
            // Without batch ids, only the single add entry is shown, whatever isEnableSingleAdd
            // returns.
            mViewAddRecordSplit.setVisibility(View.GONE);
            mIvAddRecordSingle.setImageResource(R.drawable.btn_add_blue);
            mTvAddRecord.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mLlAddRecordSingle.setVisibility(View.VISIBLE);
            mLlAddRecordBatch.setVisibility(View.GONE);
        }

        //处理查看全部的展示
        mTvLookAll.setText(ResUtil.getStringRes(R.string.look_all_d_sunrow, tempSunRowSize));
        // The link text always carries the non-deleted row count, but the link appears only from
        // 10 rows up. With 9 rows it is gone; with 12 it is visible and shows 12.
        mTvLookAll.setVisibility(tempSunRowSize >= 10 ? View.VISIBLE : View.GONE);

        //处理描述的展示
        mIvDesc.setVisibility(TextUtils.isEmpty(taskCustomControl.mDesc) ? View.GONE : View.VISIBLE);

        //处理批量添加子记录展示的名称
        if (taskCustomControl.hasSunRowBatchid()) {
            try {
                Gson gson = new Gson();
                // batchcids holds a JSON array of control ids, and only its first id names the
                // batch button. Malformed JSON, a null result or an empty array makes the code
                // below throw, which falls through to the catch and the default label.
                ArrayList<String> batchids = gson.fromJson(taskCustomControl.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                }.getType());
                String bathcId = batchids.get(0);
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(taskCustomControl.relationControls, bathcId);
                String defaultValue = ResUtil.getStringRes(R.string.choose_sunrow_name, ResUtil.getStringRes(R.string.work_sheet_row));
                String finalValue = defaultValue;
                // A missing control or an empty mControlName keeps the default label built from
                // work_sheet_row.
                if (control != null) {
                    if (!TextUtils.isEmpty(control.mControlName)) {
                        finalValue = ResUtil.getStringRes(R.string.choose_sunrow_name, control.mControlName);
                    }
                }
                mTvAddRecordBatch.setText(finalValue);
            } catch (Exception e) {
                String defaultValue = ResUtil.getStringRes(R.string.choose_sunrow_name, ResUtil.getStringRes(R.string.work_sheet_row));
                mTvAddRecordBatch.setText(defaultValue);
                e.printStackTrace();
            }

        } else {
            String defaultValue = ResUtil.getStringRes(R.string.choose_sunrow_name, ResUtil.getStringRes(R.string.work_sheet_row));
            mTvAddRecordBatch.setText(defaultValue);
        }

        if (taskCustomControl != null && taskCustomControl.relationControls != null && taskCustomControl.relationControls.size() > 0) {
            // ArrayList.clone gives a shallow copy, so the removals below change only tempList and
            // leave the control's own relationControls intact.
            ArrayList<WorksheetTemplateControl> tempList = (ArrayList<WorksheetTemplateControl>) taskCustomControl.relationControls.clone();
            WorkSheetControlUtils.removeSunRowOtherShowControls(taskCustomControl, tempList);
            WorkSheetControlUtils.removeSunRowRelevanceRowControls(tempList);
            // distinct drops equal controls using equals, then limit keeps the first three. With
            // five distinct remaining columns, the title adapter receives only the first three.
            Observable.from(tempList)
                    .distinct()
                    .limit(3)
                    .toList()
                    .subscribe(new Action1<List<WorksheetTemplateControl>>() {
                        @Override
                        public void call(List<WorksheetTemplateControl> worksheetTemplateControls) {
                            mTitleAdapter.setDataList((ArrayList<WorksheetTemplateControl>) worksheetTemplateControls);
                        }
                    });
        }

        // A list of rows that are all deleted still enters this branch. Such rows are filtered out
        // below, so the table shows with no rows and both separator lines hidden.
        if (taskCustomControl.mSunRows != null && taskCustomControl.mSunRows.size() > 0) {
            mIvControlNameRightAction.setVisibility(View.VISIBLE);
            mRecyclerViewTitle.setVisibility(View.VISIBLE);
            mRecyclerViewRow.setVisibility(View.VISIBLE);
            mViewTitleEmpty.setVisibility(View.VISIBLE);
            mLlLeftContainer.setVisibility(View.VISIBLE);
            // The Rx callbacks need an effectively final copy, because hasPermissionEdit may have
            // been reassigned above.
            final boolean finalHasPermissionEdit = hasPermissionEdit;
            Observable.just(taskCustomControl.mSunRows)
                    .flatMap(new Func1<ArrayList<SunRowData>, Observable<ArrayList<SunRowData>>>() {
                        @Override
                        public Observable<ArrayList<SunRowData>> call(ArrayList<SunRowData> sunRowData) {
                            // Builds a fresh SunRowData for each non-deleted row and copies the
                            // flags. The original mSunRows entries stay untouched apart from
                            // sharing their mControls list.
                            ArrayList<SunRowData> list = new ArrayList<>();
                            for (SunRowData data : sunRowData) {
                                if (!data.isDelete) {
                                    SunRowData tempData = new SunRowData();
                                    // A row with null or empty mControls gets no
                                    // mTableShowControls, so null is what goes into the row
                                    // adapter's list for that row.
                                    if (data.mControls != null && data.mControls.size() > 0) {
                                        tempData.mControls = data.mControls;
                                        // Filtering works on a clone so the column filtering and
                                        // rule-based field handling do not alter the row's stored
                                        // controls.
                                        ArrayList<WorksheetTemplateControl> tempList = (ArrayList<WorksheetTemplateControl>) data.mControls.clone();
                                        WorkSheetControlUtils.removeSunRowOtherShowControls(taskCustomControl, tempList);
                                        WorkSheetControlUtils.removeSunRowRelevanceRowControls(tempList);
                                        WorkSheetControlUtils.handleSunrowRuleShowFileds(taskCustomControl, tempList);
                                        tempData.mTableShowControls = tempList;
                                    }
                                    tempData.mRowId = data.mRowId;
                                    tempData.isDelete = data.isDelete;
                                    tempData.isEdit = data.isEdit;
                                    tempData.isNewAdd = data.isNewAdd;
                                    tempData.isDefaultSunRow = data.isDefaultSunRow;
                                    tempData.isSelected = data.isSelected;
                                    list.add(tempData);
                                }
                            }
                            return Observable.just(list);
                        }
                    })
                    .subscribe(new Action1<ArrayList<SunRowData>>() {
                        @Override
                        public void call(ArrayList<SunRowData> sunRowData) {
                            mLine1.setVisibility(sunRowData != null && sunRowData.size() > 0 ? View.VISIBLE : View.GONE);
                            mLine2.setVisibility(sunRowData != null && sunRowData.size() > 0 ? View.VISIBLE : View.GONE);
                            // The two lists are built in step: index i of list and of rowlist
                            // describe the same row, in the same order as the filtered sub-rows.
                            ArrayList<ArrayList<WorksheetTemplateControl>> list = new ArrayList<>();
                            ArrayList<String> rowlist = new ArrayList<>();
                            for (SunRowData data : sunRowData) {
                                list.add(data.mTableShowControls);
                                rowlist.add(data.mRowId);
                            }
                            mRowAdapter.setDataRowIdList(rowlist);
                            // position is the index passed in by the caller for this control. The
                            // row and index adapters both receive it along with the same filtered
                            // rows and permission, so their numbering lines up.
                            mRowAdapter.setSunRowOutPosition(position, sunRowData, finalHasPermissionEdit);
                            mRowAdapter.setData(list);
                            mSunRowIndexAdapter.setSunRowOutPosition(position, sunRowData, finalHasPermissionEdit);
                        }
                    });
        } else {
            // With no sub-rows, the full-screen icon and the whole table area are hidden, while
            // the add block keeps the visibility worked out above.
            mIvControlNameRightAction.setVisibility(View.GONE);
            mRecyclerViewTitle.setVisibility(View.GONE);
            mRecyclerViewRow.setVisibility(View.GONE);
            mViewTitleEmpty.setVisibility(View.GONE);
            mLlLeftContainer.setVisibility(View.GONE);
        }
    }

}
