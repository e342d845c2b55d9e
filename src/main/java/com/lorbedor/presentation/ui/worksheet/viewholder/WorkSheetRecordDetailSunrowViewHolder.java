/*
 * Shows one sub-table control inside the worksheet record detail list: a header with the control
 * name, buttons for adding rows, a horizontal strip of column titles, the list of rows and a
 * column of row indexes. The constructor inflates the layout, binds the views, creates the three
 * adapters and sends clicks to the listeners it was given. Those handlers read mControl when the
 * click happens, so each click acts on the control bound most recently. bind runs once per
 * position and sets button visibility from edit permission, row count and the add settings. It
 * also builds the batch button label, gives the title adapter up to three columns and passes the
 * rows not marked deleted to the row and index adapters; updateRequired styles the header text.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class WorkSheetRecordDetailSunrowViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by bind and read by the click handlers; a click that happens before the first bind
     * passes null.
     */
    private WorksheetTemplateControl mControl;

    /**
     * Package-private rather than private because the generated binder assigns these view fields
     * directly.
     */
    TextView mTvControlName;
    ImageView mIvDesc;
    ImageView mIvFullScreen;
    RecyclerView mRecyclerViewTitle;
    RecyclerView mRecyclerViewRow;
    TextView mTvAddRecord;
    LinearLayout mLlAddRecord;

    LinearLayout mLlContainer;
    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    CustomLayout mCustomLayout;

    TextView mTvLookAll;
    RecyclerView mRecyclerViewSunRowIndexTitle;
    View mViewTitleEmpty;
    LinearLayout mLlLeftContainer;
    View mLine1;
    View mLine2;
    TextView mTvAddRecordBatch;
    LinearLayout mLlAddRecordBatch;
    View mViewAddRecordSplit;
    ImageView mIvAddRecordSingle;
    LinearLayout mLlAddRecordSingle;

    private final Context mContext;
    private final WorkSheetTableViewTableTitleAdapter mTitleAdapter;
    private final WorkSheetSunRowIndexAdapter mSunRowIndexAdapter;
    private final WorkSheetTableViewAdapter mRowAdapter;
    /**
     * The adapter position of the bound control, stored by bind.
     */
    private int mControlPosition;

    public WorkSheetRecordDetailSunrowViewHolder(ViewGroup parent,
                                                 WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener,
                                                 final WorkSheetRecordDetailControlAdapter.OnSunRelevanceActionListener onSunRelevanceActionListener,
                                                 final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener clickListener) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_sun_relevace_row_control, parent, false));

        // Has to run before any of the view fields below are used, since until then they are null.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // Column titles scroll sideways, one title per item.
        mRecyclerViewTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is turned off on both inner lists so that scrolling is left to the
        // outer scrolling parent.
        mRecyclerViewRow.setNestedScrollingEnabled(false);
        mRecyclerViewTitle.setNestedScrollingEnabled(false);

        mTitleAdapter = new WorkSheetTableViewTableTitleAdapter(true);
        DividerItemDecoration dividerItem = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        dividerItem.setDrawable(ResUtil.getDrawableRes(R.drawable.drawable_table_view_title_divider));
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        mRecyclerViewRow.setLayoutManager(new LinearLayoutManager(mContext));
        mRowAdapter = new WorkSheetTableViewAdapter(mContext,
                false,
                true,
                onSunRowItemClickListener,mControl);
        mRecyclerViewRow.setAdapter(mRowAdapter);
        // bind gives the adapter every displayed row in one call, so incremental loading is
        // switched off.
        mRowAdapter.setCanLoading(false);
        mRowAdapter.setLoadMoreEnable(false);

        mRecyclerViewSunRowIndexTitle.setLayoutManager(new LinearLayoutManager(mContext));
        mSunRowIndexAdapter = new WorkSheetSunRowIndexAdapter(mContext);
        mRecyclerViewSunRowIndexTitle.setAdapter(mSunRowIndexAdapter);
        // This handler and the four below do nothing when their listener is null; both add
        // callbacks receive the current mControl and false.
        RxViewUtil.clicks(mLlAddRecordSingle)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != onSunRelevanceActionListener) {
                            onSunRelevanceActionListener.onAddSunRelevanceRowClick(mControl, false);
                        }
                    }
                });

        RxViewUtil.clicks(mLlAddRecordBatch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != onSunRelevanceActionListener) {
                            onSunRelevanceActionListener.onAddSunRelevanceRowClickBatch(mControl, false);
                        }
                    }
                });

        // The full-screen icon and the look-all text call the same onFullClick with the holder's
        // current layout position.
        RxViewUtil.clicks(mIvFullScreen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != onSunRelevanceActionListener) {
                            onSunRelevanceActionListener.onFullClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.clicks(mTvLookAll)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != onSunRelevanceActionListener) {
                            onSunRelevanceActionListener.onFullClick(getLayoutPosition());
                        }
                    }
                });

        // The description click passes itemView along with the position and the bound control.
        RxViewUtil.clicks(mIvDesc)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != clickListener) {
                            clickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                        }
                    }
                });

    }


    /**
     * Must be called again whenever the holder is recycled for another control, because every
     * visibility, text and adapter list is rewritten from taskCustomControl.
     */
    public void bind(final WorksheetTemplateControl taskCustomControl, boolean hasPermissionEdit,
                     final int position) {

        mControlPosition = position;
        mControl = taskCustomControl;

        // A control whose mType is 30 is always shown read-only, whatever permission the caller
        // passed.
        if (taskCustomControl.mType == 30) {
            hasPermissionEdit = false;
        }
        int sunRowCount = 0;
        int mSunRowNum = WorkSheetControlUtils.MaxRowNum;
        if (null != taskCustomControl.mSunRows) {
            // Only rows not marked deleted are counted; when mSunRows is null the count stays 0.
            sunRowCount = WorkSheetControlUtils.getAllNotDeleteSunRowSize(taskCustomControl.mSunRows);
        }

        // The add area needs three things: edit permission, a count below MaxRowNum and
        // isSunRowCanAdd. A count equal to MaxRowNum hides it even when editing is allowed.
        if (hasPermissionEdit && sunRowCount < mSunRowNum) {
            if (mControl.isSunRowCanAdd()) {
                mLlAddRecord.setVisibility(View.VISIBLE);
            } else {
                mLlAddRecord.setVisibility(View.GONE);
            }
        } else {
            mLlAddRecord.setVisibility(View.GONE);
        }


        // With both single add and a batch id, both buttons appear, separated by the split view,
        // and the single button switches to the text-style icon and dark text colour.
        if (taskCustomControl.isEnableSingleAdd() && taskCustomControl.hasSunRowBatchid()) {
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
                // Batch id without single add: only the batch button is shown.
                mViewAddRecordSplit.setVisibility(View.GONE);
                mIvAddRecordSingle.setImageResource(R.drawable.btn_add_blue);
                mTvAddRecord.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mLlAddRecordSingle.setVisibility(View.GONE);
                mLlAddRecordBatch.setVisibility(View.VISIBLE);
            }


        } else {
            // Without a batch id, only the single-add button is shown, whether or not
            // isEnableSingleAdd is set.
            mViewAddRecordSplit.setVisibility(View.GONE);
            mIvAddRecordSingle.setImageResource(R.drawable.btn_add_blue);
            mTvAddRecord.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mLlAddRecordSingle.setVisibility(View.VISIBLE);
            mLlAddRecordBatch.setVisibility(View.GONE);

        }

        // The look-all text carries the count of rows not deleted and is shown only from 10 rows
        // up, so 9 rows hide it and 10 show it.
        mTvLookAll.setText(ResUtil.getStringRes(R.string.look_all_d_sunrow, sunRowCount));
        mTvLookAll.setVisibility(sunRowCount >= 10 ? View.VISIBLE : View.GONE);

        // Can clear mShowMustInputError on the control itself as a side effect.
        updateRequired(taskCustomControl);

        mIvDesc.setVisibility(TextUtils.isEmpty(taskCustomControl.mDesc) ? View.GONE : View.VISIBLE);

        String defaultButtonName="";

        // The batch label comes from batchcids, a JSON array of ids: the first id is looked up
        // among relationControls, and that control's name goes into the label. For example,
        // batchcids ["a","b"] means the control with id "a" is looked up.
        if (taskCustomControl.hasSunRowBatchid()) {
            try {
                Gson gson = new Gson();
                List<String> tmp = gson.fromJson(taskCustomControl.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                }.getType());
                String controlIdStr = tmp.get(0);
                WorksheetTemplateControl worksheetTemplateControl = WorkSheetControlUtils.getControlById(taskCustomControl.relationControls, controlIdStr);
                 // The generic row label is set before the lookup, so an unknown id or an empty
                 // control name keeps it.
                 defaultButtonName = ResUtil.getStringRes(R.string.choose_sunrow_name,ResUtil.getStringRes(R.string.work_sheet_row));

                if (null != worksheetTemplateControl&&!TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                    defaultButtonName = ResUtil.getStringRes(R.string.choose_sunrow_name, worksheetTemplateControl.mControlName);
                }
                mTvAddRecordBatch.setText(defaultButtonName);

            } catch (Exception e) {
                defaultButtonName = ResUtil.getStringRes(R.string.choose_sunrow_name,ResUtil.getStringRes(R.string.work_sheet_row));
                mTvAddRecordBatch.setText(defaultButtonName);

                e.printStackTrace();
            }

        } else {
            defaultButtonName = ResUtil.getStringRes(R.string.choose_sunrow_name,ResUtil.getStringRes(R.string.work_sheet_row));
            mTvAddRecordBatch.setText(defaultButtonName);
        }

        // Builds the column titles. The list is cloned so the removals below do not change the
        // control's own relationControls, and distinct plus limit(3) keep the first three unique
        // columns in order.
        if (null != taskCustomControl && null != taskCustomControl.relationControls && taskCustomControl.relationControls.size() > 0) {
            final List<WorksheetTemplateControl> mTableShowControls = (ArrayList) taskCustomControl.relationControls.clone();
            WorkSheetControlUtils.removeSunRowOtherShowControls(taskCustomControl, mTableShowControls);//移除掉子表中忽略的字段
            WorkSheetControlUtils.removeSunRowRelevanceRowControls(mTableShowControls);
            // No scheduler is given, so this runs synchronously before bind goes on.
            Observable.from(mTableShowControls)
                    .distinct()
                    .limit(3)
                    .toList()
                    .subscribe(new Action1<List<WorksheetTemplateControl>>() {
                        @Override
                        public void call(List<WorksheetTemplateControl> mTableShowControls) {
                            mTitleAdapter.setDataList((ArrayList<WorksheetTemplateControl>) mTableShowControls);
                        }
                    });
        }

        // Tests the raw list size, deleted rows included; if every row is deleted, the table views
        // are shown but get an empty list, and the divider lines are hidden below.
        if (null != taskCustomControl.mSunRows && taskCustomControl.mSunRows.size() > 0) {
            mIvFullScreen.setVisibility(View.VISIBLE);

            mRecyclerViewTitle.setVisibility(View.VISIBLE);
            mRecyclerViewRow.setVisibility(View.VISIBLE);
            mViewTitleEmpty.setVisibility(View.VISIBLE);
            mLlLeftContainer.setVisibility(View.VISIBLE);


            // A final copy is needed because hasPermissionEdit may have been reassigned above and
            // the anonymous class can only capture effectively final values.
            final boolean finalHasPermissionEdit = hasPermissionEdit;
            Observable.just(taskCustomControl.mSunRows)
                    .flatMap(new Func1<ArrayList<SunRowData>, Observable<ArrayList<SunRowData>>>() {
                        @Override
                        public Observable<ArrayList<SunRowData>> call(ArrayList<SunRowData> sunRowDatas) {

                            // Builds fresh SunRowData objects for rows not marked deleted only.
                            // mControls is shared with the source row, while mTableShowControls is
                            // a trimmed clone; rows without controls keep both fields null.
                            ArrayList<SunRowData> finalSunRowDatas = new ArrayList<SunRowData>();
                            for (SunRowData rowData : sunRowDatas) {
                                if (!rowData.isDelete) {
                                    SunRowData sunRowData = new SunRowData();
                                    if (null != rowData.mControls && rowData.mControls.size() > 0) {
                                        sunRowData.mControls = rowData.mControls;
                                        // The clone is shallow: the list is new but the control
                                        // objects are the same, so the removals and rule handling
                                        // below change only which controls are listed.
                                        List<WorksheetTemplateControl> mTableShowControls = (ArrayList) rowData.mControls.clone();
                                        WorkSheetControlUtils.removeSunRowOtherShowControls(taskCustomControl, mTableShowControls);//移除掉子表中忽略的字段
                                        WorkSheetControlUtils.removeSunRowRelevanceRowControls(mTableShowControls);
                                        WorkSheetControlUtils.handleSunrowRuleShowFileds(taskCustomControl, mTableShowControls);

                                        sunRowData.mTableShowControls = (ArrayList<WorksheetTemplateControl>) mTableShowControls;
                                    }
                                    // Copies the row id and every state flag so the adapters see
                                    // the same row state as the source row.
                                    sunRowData.mRowId = rowData.mRowId;
                                    sunRowData.isDelete = rowData.isDelete;
                                    sunRowData.isEdit = rowData.isEdit;
                                    sunRowData.isNewAdd = rowData.isNewAdd;
                                    sunRowData.isDefaultSunRow = rowData.isDefaultSunRow;
                                    sunRowData.isSelected = rowData.isSelected;
                                    finalSunRowDatas.add(sunRowData);
                                }
                            }
                            return Observable.just(finalSunRowDatas);
                        }
                    })
                    .subscribe(new Action1<ArrayList<SunRowData>>() {
                        @Override
                        public void call(ArrayList<SunRowData> sunRowDatas) {
                            // The divider lines are shown only when at least one row is not
                            // deleted.
                            mLine1.setVisibility(null != sunRowDatas && sunRowDatas.size() > 0 ? View.VISIBLE : View.GONE);
                            mLine2.setVisibility(null != sunRowDatas && sunRowDatas.size() > 0 ? View.VISIBLE : View.GONE);
                            // Two parallel lists in the order of sunRowDatas: mData at index i
                            // holds the columns of row i, and mDataRowIdList at index i holds that
                            // row's id.
                            ArrayList<ArrayList<WorksheetTemplateControl>> mData = new ArrayList<ArrayList<WorksheetTemplateControl>>();
                            ArrayList<String> mDataRowIdList = new ArrayList<String>();
                            for (SunRowData sunRowData : sunRowDatas) {
                                mData.add(sunRowData.mTableShowControls);
                                mDataRowIdList.add(sunRowData.mRowId);
                            }

                            mRowAdapter.setDataRowIdList(mDataRowIdList);
                            mRowAdapter.setSunRowOutPosition(position, sunRowDatas, finalHasPermissionEdit);
                            mRowAdapter.setData(mData);
                            // The index adapter gets the same rows, position and permission as the
                            // row adapter, so the index column lines up with the rows.
                            mSunRowIndexAdapter.setSunRowOutPosition(position, sunRowDatas, finalHasPermissionEdit);
                        }
                    });
        } else {
            // With no rows at all, only the table parts are hidden; the add buttons were already
            // decided above.
            mIvFullScreen.setVisibility(View.GONE);
            mRecyclerViewTitle.setVisibility(View.GONE);
            mRecyclerViewRow.setVisibility(View.GONE);
            mViewTitleEmpty.setVisibility(View.GONE);
            mLlLeftContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header text. A required control with its error flag set shows the name plus the
     * not-empty text, all in red. A required control without that flag, or any control that is not
     * required, shows ruleErrMsg in red if there is one, and otherwise the name. An empty name
     * leaves the header text as it was.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        // Any non-empty value other than "[]" clears the error flag, so an empty JSON array still
        // counts as no input.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {

                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    // 0xffff0000 is opaque red in ARGB, applied over the whole text.
                    stringBuilder.setSpan(new ForegroundColorSpan(0xffff0000), 0, stringBuilder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(stringBuilder);
                } else {
                    if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(customControl.ruleErrMsg);
                        stringBuilder.setSpan(new ForegroundColorSpan(0xffff0000), 0, stringBuilder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(stringBuilder);
                    } else {
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(customControl.mControlName);
                        stringBuilder.setSpan(new ForegroundColorSpan(0xffff0000), stringBuilder.length(), stringBuilder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(stringBuilder);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(customControl.ruleErrMsg);
                    stringBuilder.setSpan(new ForegroundColorSpan(0xffff0000), 0, stringBuilder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(stringBuilder);
                } else {
                    mTvControlName.setText(customControl.mControlName);
                }
            }
        }

        // Runs for every control, even one with an empty name, and receives the header view after
        // its text has been set.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);

    }
}
