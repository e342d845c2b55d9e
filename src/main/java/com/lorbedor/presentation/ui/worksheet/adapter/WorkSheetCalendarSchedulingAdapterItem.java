/*
 * Renders one worksheet record in the scheduling list: its title, a card that is hidden for
 * entries without a row id, and, depending on page type, a date header and a nested list of time
 * configs. Page type 1 shows this record's own time config. Its header is chosen by comparing the
 * record's start day with that of the previous record. Page type 0 hides the header and lists the
 * view's configs that have a usable start, and any other page type hides both. The nested list
 * gets its layout manager in setViews and a new WorkSheetSchedulingAllTimeConfigAdapter on each
 * bind.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class WorkSheetCalendarSchedulingAdapterItem extends BaseAdapterItem<WorksheetRecordListEntityVM> {
    private final WorkSheetView mWorkSheetView;
    /**
     * The values 1 and 0 select the two layouts handled in bind; any other value hides the header
     * and the nested list.
     */
    private final int mPageType;

    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;

    @BindView(R.id.card)
    CardView mCard;

    @BindView(R.id.tv_header_date)
    TextView mTvHeaderDate;

    @BindView(R.id.recycler_view_time_and_tag)
    RecyclerView mRecyclerViewTimeAndTag;

    /**
     * Replaced on every bind, so only the latest adapter is kept.
     */
    private WorkSheetSchedulingAllTimeConfigAdapter mScheduledAllAdapter;

    public WorkSheetCalendarSchedulingAdapterItem(WorkSheetView workSheetView, int pageType) {
        mWorkSheetView = workSheetView;
        mPageType = pageType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_worksheet_calendar_scheduling;
    }

    @Override
    public void setViews() {
        // The layout manager is set here once; bind only swaps adapters on the nested list.
        mRecyclerViewTimeAndTag.setLayoutManager(new LinearLayoutManager(mView.getContext()));
    }

    @Override
    public void bind(List<WorksheetRecordListEntityVM> data, WorksheetRecordListEntityVM vm, int position) {
        WorksheetRecordListEntity entity = vm.getData();
        // The formatted title is written back onto the entity, so other readers of it see the same
        // text; an empty result shows the unnamed string instead.
        entity.formatTitle = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mView.getContext());
        String title = TextUtils.isEmpty(entity.formatTitle) ? ResUtil.getStringRes(R.string.unnamed) : entity.formatTitle;
        mTvTitle.setText(title);
        boolean isNoRow = TextUtils.isEmpty(entity.getRowId());
        // Entries with no row id are placeholders that show no card; on page type 1 they show the
        // today header.
        mCard.setVisibility(isNoRow ? View.GONE : View.VISIBLE);
        if (mPageType == 1) {
            if (TextUtils.isEmpty(entity.getRowId())) {
                mTvHeaderDate.setVisibility(View.VISIBLE);
                mTvHeaderDate.setText(R.string.today);
            } else {
                // The first record always gets a header: today by default, or its own start day
                // when the view has advanced settings and the start control holds a value.
                if (position == 0) {
                    mTvHeaderDate.setVisibility(View.VISIBLE);
                    mTvHeaderDate.setText(R.string.today);
                    if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                        if (entity.calendarTimeConfig != null && !TextUtils.isEmpty(entity.calendarTimeConfig.begin)) {
                            WorksheetTemplateControl startControl = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.begin);
                            // A missing start control leaves the header as today.
                            if (startControl != null && !TextUtils.isEmpty(startControl.value)) {
                                // Start values are parsed as year-month-day hour:minute; a start
                                // on the current day still reads as today, and any other day shows
                                // the full date.
                                Date startDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
                                if (DateUtil.isToday(startDate)) {
                                    mTvHeaderDate.setText(R.string.today);
                                } else {
                                    mTvHeaderDate.setText(DateUtil.getStr(startDate, "yyyy年MM月dd日"));
                                }
                            }
                        }
                    }
                } else {
                    // Later records compare their start day with the previous entry's to decide
                    // whether a new header is needed.
                    if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                        if (entity.calendarTimeConfig != null && !TextUtils.isEmpty(entity.calendarTimeConfig.begin)) {
                            WorksheetTemplateControl startControl = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.begin);
                            Date startDate = null;
                            if (startControl != null && !TextUtils.isEmpty(startControl.value)) {
                                startDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
                            }
                            // position is at least 1 here, so index position - 1 names the
                            // previous entry in data.
                            WorksheetRecordListEntity entity2 = data.get(position - 1).getData();
                            if (startDate == null) {
                                // Without a start date there is no day to head.
                                mTvHeaderDate.setVisibility(View.GONE);
                            } else if (TextUtils.isEmpty(entity2.getRowId())) {
                                // After a placeholder, the header is shown with the full date,
                                // even when the start is today.
                                mTvHeaderDate.setVisibility(View.VISIBLE);
                                mTvHeaderDate.setText(DateUtil.getStr(startDate, "yyyy年MM月dd日"));
                            } else {
                                // Without a time config on the previous record, no start control is found.
                                WorksheetTemplateControl startControl2 = entity2.calendarTimeConfig == null ? null : WorkSheetControlUtils.getControlById(entity2.mAllControls, entity2.calendarTimeConfig.begin);
                                // With no previous start control, startDate2 stays null, and the
                                // header ends up visible, set by the branch below.
                                if (startControl2 == null) {
                                    mTvHeaderDate.setVisibility(View.VISIBLE);
                                    mTvHeaderDate.setText(DateUtil.getStr(startDate, "yyyy年MM月dd日"));
                                }
                                Date startDate2 = null;
                                if (startControl2 != null && !TextUtils.isEmpty(startControl2.value))
                                    startDate2 = DateUtil.getDate(startControl2.value, "yyyy-MM-dd HH:mm");
                                // Same-day neighbours share one header: a previous start at 09:00
                                // and this one at 14:00 on the same day hide it, while a start on
                                // the next day shows it.
                                if (startDate2 != null && DateUtil.isSameDay(startDate2, startDate)) {
                                    mTvHeaderDate.setVisibility(View.GONE);
                                } else {
                                    mTvHeaderDate.setVisibility(View.VISIBLE);
                                    if (DateUtil.isToday(startDate)) {
                                        mTvHeaderDate.setText(R.string.today);
                                    } else {
                                        mTvHeaderDate.setText(DateUtil.getStr(startDate, "yyyy年MM月dd日"));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            mRecyclerViewTimeAndTag.setVisibility(View.VISIBLE);
            // The single-element list holds this record's own time config; an exception while
            // building the adapter is printed and leaves the old adapter in place.
            try {
                ArrayList<WorkSheetCalendarViewTimeConfig> configs = new ArrayList<>();
                configs.add(entity.calendarTimeConfig);
                mScheduledAllAdapter = new WorkSheetSchedulingAllTimeConfigAdapter(configs, entity.mAllControls);
                mRecyclerViewTimeAndTag.setAdapter(mScheduledAllAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mPageType == 0) {
            mTvHeaderDate.setVisibility(View.GONE);
            mRecyclerViewTimeAndTag.setVisibility(View.VISIBLE);
            try {
                // Configs that are end-only, or whose begin control is missing or empty, are
                // dropped; a config with an empty begin that is not end-only stays. For example,
                // end-only A, B whose start control has no value, and C with no begin leave only
                // C.
                ArrayList<WorkSheetCalendarViewTimeConfig> configs = mWorkSheetView.getCalendarTimeConfigs();
                //过滤掉开始日期为空的数据、过滤掉只配置结束时间的
                Iterator<WorkSheetCalendarViewTimeConfig> iterator = configs.iterator();
                while (iterator.hasNext()) {
                    WorkSheetCalendarViewTimeConfig config = iterator.next();
                    if (config.isEndOnly()) {
                        iterator.remove();
                    } else if (!TextUtils.isEmpty(config.begin)) {
                        WorksheetTemplateControl startControl = WorkSheetControlUtils.getControlById(entity.mAllControls, config.begin);
                        if (startControl == null || TextUtils.isEmpty(startControl.value)) {
                            iterator.remove();
                        }
                    }
                }
                mScheduledAllAdapter = new WorkSheetSchedulingAllTimeConfigAdapter(configs, entity.mAllControls);
                mRecyclerViewTimeAndTag.setAdapter(mScheduledAllAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other page type shows only the title and the card.
            mTvHeaderDate.setVisibility(View.GONE);
            mRecyclerViewTimeAndTag.setVisibility(View.GONE);
        }
    }
}
